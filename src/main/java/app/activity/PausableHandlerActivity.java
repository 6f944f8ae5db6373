/*
 * Lets subclasses hold back UI work until the activity is in the foreground. Runnables added to
 * pendingRunnables are posted to the handler in onPostResume. Pausing throws away both the queue
 * and anything already posted, and the resumed and destroyed flags follow the lifecycle so callers
 * can check state first.
 */
package app.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides alternative handler for posting UI actions on activity pausable events.
 */
public class PausableHandlerActivity extends AppCompatActivity  {

  public Handler handler;
  public boolean resumed = false;
  public boolean destroyed = false;
  public boolean restoring = false;

  public List<Runnable> pendingRunnables = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new Handler();
    destroyed = false;
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    destroyed = true;
  }

  @Override
  public void onPause(){
    super.onPause();
    pendingRunnables.clear();
    // Passing null removes every callback and message on this handler, so work posted before the
    // pause never runs.
    handler.removeCallbacksAndMessages(null);
    resumed = false;
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    for (Runnable r : pendingRunnables) {
      handler.post(r);
    }
    pendingRunnables.clear();
  }

  @Override
  public void onResume(){
    super.onResume();
    resumed = true;
  }
}
