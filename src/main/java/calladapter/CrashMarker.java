package calladapter;

import android.util.Log;

import measurement.FileStore;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;

/**
 * Holds either a Retrofit call with its executor, or the name of a crash marker file with the
 * file store the marker is created in.
 *
 * @param <D> Specifies the type of result for the call invocation.
 */
public class CrashMarker<D> implements EcomCall<D> {
  /**
   * Which pair is held depends on the constructor: Executor and Call, or FileStore and String
   * name. The casts in createMarker and getMarkerFile hold only for the second.
   */
  public final Object executorOrStore;
  public final Object callOrName;

  public CrashMarker(Executor executor, Call call) {
    this.executorOrStore = executor;
    this.callOrName = call;
  }

  /**
   * Creates crash marker file.
   */
  public boolean createMarker() {
    boolean result = false;

    File markerFile = getMarkerFile();

    try {
      // createNewFile returns false when the file already exists, so false means either an
      // existing marker or a logged I/O failure.
      result = markerFile.createNewFile();
    } catch (IOException ioe) {
      Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) callOrName, ioe);
    }

    return result;
  }

  public File getMarkerFile() {
    return new File(((FileStore) executorOrStore).getDirectory(), (String) callOrName);
  }

  public CrashMarker(String name, FileStore store) {
    this.callOrName = name;
    this.executorOrStore = store;
  }

}
