/*
 * Abstract binder stub tied to the ISignInCallbacks descriptor string; subclasses implement b_2.
 */
package gms.signin.parcel;

import binder.BinderStub;

public abstract class SignInCallbacksStub extends BinderStub implements com.google.android.gms.signin.internal.b_2 {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
}
