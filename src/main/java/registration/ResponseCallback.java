/*
 * Base for camera requests that checks each reply: a null reply or a status other than success
 * becomes a failure with a ClientException, and only a successful reply reaches the subclass's
 * onSuccess. Errors from the transport are passed to fail unchanged.
 */
package registration;

import camf.ClientCommand;
import camf.ClientResponse;
import camf.ResponseStatus;

import java.util.concurrent.TimeUnit;

import app.ble.camera.RequestException;
import client.CallClient;
import client.ClientException;
import sequence.AbstractCallback;

public abstract class ResponseCallback extends AbstractCallback implements app.ble.camera.ResponseCallback {

    /**
     * Six seconds as milliseconds, i.e. 6000, used as the call timeout.
     */
    public static final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(6L);

    public final CallClient client;

    public ResponseCallback(CallClient client) {
        this.client = client;
    }

    @Override
    public void onResult(Object result, Object request) {
        ClientResponse response = (ClientResponse) result;
        ClientCommand command = (ClientCommand) request;
        ResponseStatus status = ResponseStatus.STATUS_NOT_SET;
        // A null reply fails at once with a RequestException, before any status is read.
        if (response == null) {
            fail(new RequestException("null response not expected"));
        } else if (response.status != ResponseStatus.STATUS_SUCCESS) {
            // A null status means the status field was not decoded, so the raw unknown fields are
            // read instead.
            if (response.status == null) {
                // a leading 8 in the unknown fields is followed by the raw status byte
                if (response.unknownFields().size() >= 2) {
                    // Example: unknown fields 8 then 3 give status fromValue(3) and
                    // ClientException(status, 3); other bytes or fewer than two keep
                    // STATUS_NOT_SET with code 0.
                    int code = response.unknownFields().getByte(0);
                    if (code == 8) {
                        byte value = response.unknownFields().getByte(1);
                        status = ResponseStatus.fromValue(value);
                        fail(new ClientException(status, value));
                    } else {
                        fail(new ClientException(status, 0));
                    }
                } else {
                    fail(new ClientException(status, 0));
                }
            } else {
                // A decoded status that is not success fails with that status and its numeric
                // value.
                status = response.status;
                ResponseStatus reported = status != null ? status : ClientException.fallbackStatus;
                fail(new ClientException(reported, reported.value));
            }
        } else {
            // Only STATUS_SUCCESS reaches the subclass, which gets both the reply and the command
            // it answers.
            onSuccess(response, command);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        fail(throwable);
    }

    /**
     * Subclasses decide whether a successful reply carries what they need and then call finish or
     * fail.
     */
    public abstract void onSuccess(ClientResponse response, ClientCommand command);
}
