/*
 * The start command's host (README "Start"): starts the stand-ins on loopback, boots the app under
 * Robolectric as a phone with NFC (the Application, then the launcher activity the manifest names),
 * prints what the screen shows and saves a picture of it as target/start-screen.png. Surefire runs
 * it only when named: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
import static org.robolectric.Shadows.shadowOf;

import agencyserver.AgencyServer;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  private static AgencyServer server;

  @BeforeClass
  public static void startStandIns() throws Exception {
    // Port 0 asks for any free port, and the address it got is what the property carries.
    server = AgencyServer.start(0);
    System.setProperty("agency.server", server.address());
    System.out.println("agency server stand-in on " + server.address());
  }

  @AfterClass
  public static void stopStandIns() {
    server.stop();
    System.clearProperty("agency.server");
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // NFC is set before launching, so any feature check the app makes while starting sees NFC
    // present.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume, and makes it visible.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Runs posted work, such as dialogs shown after resume, so what is printed is the settled
    // screen.
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("application: " + app.getClass().getName());
    System.out.println("screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
    View root = activity.getWindow().getDecorView();
    // Prints only the app's content view, not the rest of the decor window.
    print(root.findViewById(android.R.id.content));
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("dialog:");
      root = dialog.getWindow().getDecorView();
      print(root);
    }
    File picture = new File("target", "start-screen.png");
    picture.getParentFile().mkdirs();
    // The size comes from the root's layout, and createBitmap throws if the width or height is
    // zero.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(picture)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("picture: " + picture.getAbsolutePath());
  }

  /**
   * Walks the tree depth first in child order, and a view that is not VISIBLE is skipped with its
   * whole subtree. Only TextViews with text are printed, tagged as buttons when they are Buttons
   * or clickable.
   */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String kind = view instanceof Button || view.isClickable() ? "  [button] " : "  ";
      System.out.println(kind + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
