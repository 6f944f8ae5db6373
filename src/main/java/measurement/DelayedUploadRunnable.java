/*
 * Delayed task that makes sure the upload service is ready, logs the start, and then asks the
 * session tracker to begin an upload. Its dependencies are passed to DelayedTask.
 */
package measurement;

public final class DelayedUploadRunnable extends DelayedTask {

  public final UploadService uploadService;
  public final SessionTracker sessionTracker;

  public DelayedUploadRunnable(
      UploadService uploadService, MeasurementDependencies dependencies,
      SessionTracker sessionTracker) {
    super(dependencies);
    this.uploadService = uploadService;
    this.sessionTracker = sessionTracker;
  }

  @Override
  public final void runTask() {
    uploadService.ensureReady();
    uploadService.getLogger().info.log("Starting upload from DelayedRunnable");
    sessionTracker.startUpload();
  }
}
