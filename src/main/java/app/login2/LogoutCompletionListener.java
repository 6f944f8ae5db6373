package app.login2;

import com.tellevel.mobile.auth.api.error.RequestError;
import com.tellevel.mobile.auth.login.LoginService;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;

import qc.i_2;

import java.util.List;

/**
 * Called once per logout request, with a counter shared by all of them. The all-done step runs
 * once every token has answered.
 */
public final class LogoutCompletionListener implements LoginService.AuthType {
  public final SignOnHelper loginManager;

  public final qc.k_2 completed;

  public final List tokensToLogOut;

  public final SignOnHelper.SignOnListener callback;

  public final void onLogoutComplete(boolean success, RequestError error) {
    SignOnHelper loginManager = this.loginManager;
    qc.k_2 completed = this.completed;
    List tokensToLogOut = this.tokensToLogOut;
    SignOnHelper.SignOnListener callback = this.callback;
    i_2.e(loginManager, "this$0");
    i_2.e(completed, "$completed");
    i_2.e(tokensToLogOut, "$tokensToLogOut");
    i_2.e(callback, "$callback");
    // A failed logout is only logged, and it still counts toward completion.
    if (!success) {
      loginManager.logger.h("failed to logout user", error);
    }
    int previousCount = completed.a;
    int count = previousCount + 1;
    completed.a = count;
    // Equality, not >=, so this runs only on the call that brings the count to exactly the list
    // size.
    if (count == tokensToLogOut.size()) {
      loginManager.authManager.onAllLogoutsComplete();
      int initialState = DeviceManagerApplication.INITIAL_STATE;
    }
  }

  public LogoutCompletionListener(SignOnHelper loginManager, qc.k_2 completed, List list, SignOnHelper.SignOnListener signOnListener) {
    this.loginManager = loginManager;
    this.completed = completed;
    this.tokensToLogOut = list;
    this.callback = signOnListener;
  }
}
