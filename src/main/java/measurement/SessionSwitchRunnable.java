/*
 * Runnable that makes the host's nextParams its currentParams, using the value
 * SessionStartRunnable stores for app-initiated screens.
 */
package measurement;

public final class SessionSwitchRunnable implements Runnable {
   public final MeasurementHost host;

   public SessionSwitchRunnable(MeasurementHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      MeasurementHost host = this.host;
      host.currentParams = host.nextParams;
   }
}
