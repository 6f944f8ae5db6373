/*
 * Receives either a result paired with the command that produced it, or an error.
 */
package app.ble.camera;

public interface ResponseCallback<C, R> {

    void onResult(R result, C command);

    void onError(Throwable throwable);

}
