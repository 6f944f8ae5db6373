/*
 * Counts completions of a batch of per-token logout requests. Each onLogoutComplete call adds one
 * to a counter held in the passed Ref.IntRef, so listeners built with the same IntRef share one
 * count. Failures are logged as warnings but still counted. When the count equals the size of
 * tokensToLogOut, the auth manager's session is cleared.
 */
package app.login2;

import com.tellevel.mobile.auth.api.error.RequestError;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class LogoutCompletionListener implements LoginService.AuthType {
  public final SignOnHelper loginManager;

  /**
   * Must start at zero for the size comparison to line up with the number of completed requests.
   */
  public final Ref.IntRef completed;

  public final List tokensToLogOut;

  public final SignOnHelper.SignOnListener callback;

  public final void onLogoutComplete(boolean success, RequestError error) {
    SignOnHelper loginManager = this.loginManager;
    Ref.IntRef completed = this.completed;
    List tokensToLogOut = this.tokensToLogOut;
    SignOnHelper.SignOnListener callback = this.callback;
    Intrinsics.checkNotNullParameter(loginManager, "this$0");
    Intrinsics.checkNotNullParameter(completed, "$completed");
    Intrinsics.checkNotNullParameter(tokensToLogOut, "$tokensToLogOut");
    Intrinsics.checkNotNullParameter(callback, "$callback");
    if (!success) {
      loginManager.logger.warn("failed to logout user", error);
    }
    // Example: with three tokens, the third call raises the count from 2 to 3 and clears the
    // session. A fourth call would reach 4 and not clear again.
    int previousCount = completed.element;
    int count = previousCount + 1;
    completed.element = count;
    // With an empty token list the count starts at 1 after the first call, so this equality never
    // holds.
    if (count == tokensToLogOut.size()) {
      loginManager.authManager.clearSession();
      int initialState = DeviceManagerApplication.INITIAL_STATE;
    }
  }

  public LogoutCompletionListener(SignOnHelper loginManager, Ref.IntRef completed, List list, SignOnHelper.SignOnListener signOnListener) {
    this.loginManager = loginManager;
    this.completed = completed;
    this.tokensToLogOut = list;
    this.callback = signOnListener;
  }
}
