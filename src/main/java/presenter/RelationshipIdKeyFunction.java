/*
 * Maps a user to their id in lower case, giving a key that ignores case; one shared INSTANCE is
 * enough because the function keeps no state.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.User;

import org.slf4j.Logger;

import java.util.function.Function;

public final class RelationshipIdKeyFunction implements Function {

  public static final RelationshipIdKeyFunction INSTANCE = new RelationshipIdKeyFunction();

  @Override
  public final Object apply(Object object) {
    User user = (User)object;
    Logger logger = DeviceBulkActionPresenter.logger;
    return user.id.toLowerCase();
  }
}
