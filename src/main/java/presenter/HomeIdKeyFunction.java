/*
 * Maps a device home to its id in lower case, giving a key that ignores case; one shared INSTANCE
 * is enough because the function keeps no state.
 */
package presenter;

import com.ixlevik.axon.devicemanager.model.DeviceHome;

import org.slf4j.Logger;

import java.util.function.Function;

public final class HomeIdKeyFunction implements Function {

  public static final HomeIdKeyFunction INSTANCE = new HomeIdKeyFunction();

  @Override
  public final Object apply(Object object) {
    DeviceHome home = (DeviceHome)object;
    Logger logger = DeviceBulkActionPresenter.logger;
    return home.id.toLowerCase();
  }
}
