package app.anim;

import com.ixlevik.axon.devicemanager.R;

/** The pair of animations passed to overridePendingTransition when a screen opens or closes. */
public final class ActivityTransition {
  public final int enterAnim;
  public final int exitAnim;

  private ActivityTransition(int enterAnim, int exitAnim) {
    this.enterAnim = enterAnim;
    this.exitAnim = exitAnim;
  }

  /** The new screen slides in from the bottom over the one below. */
  public static ActivityTransition enter() {
    return new ActivityTransition(R.anim.abc_slide_in_bottom, R.anim.do_nothing);
  }

  /** The closing screen slides out to the bottom. */
  public static ActivityTransition exit() {
    return new ActivityTransition(R.anim.do_nothing, R.anim.abc_slide_out_bottom);
  }
}
