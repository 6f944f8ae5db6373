/*
 * Camera registration request: the constructor stores the device id and key and builds a
 * description of this app and device once, keeping it in a static holder shared by later requests.
 * execute wraps these in a register command and queues it on the CallClient with this object as
 * listener; ResponseCallback then routes the reply to onSuccess or fail.
 */
package registration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import camf.ClientCommand;
import camf.ClientInformation;
import camf.ClientResponse;
import camf.RegisterCmd;

import app.util.PackageUtils;

import okio.ByteString;

import app.ble.camera.AbstractAxonClient;
import app.ble.camera.AxonCallImpl;
import app.ble.camera.CameraException;
import app.ble.camera.DataRedactor;
import app.ble.camera.RequestException;
import app.protocol.ClientInfoHolder;
import app.protocol.ProtocolConstants;
import client.CallClient;

public class RegisterRequest extends ResponseCallback {

    public final String deviceId;
    /**
     * The key string is stored as its UTF-8 bytes and later sent as registerJwt.
     */
    public final ByteString signingKey;
    public ClientInformation clientInfo;

    public RegisterRequest(String deviceId, String key, CallClient client, Context context) {
        super(client);

        this.deviceId = deviceId;
        this.signingKey = ByteString.encodeUtf8(key);

        // Client information is built only while the holder is null, so later instances reuse the
        // first one.
        if (ClientInfoHolder.clientInfo == null) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                applicationInfo = null;
            }
            // If the package lookup fails the app name is "Unknown" instead of the label.
            final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Unknown");
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context);
            final ClientInformation.Builder clientInfo = new ClientInformation.Builder();
            clientInfo.os = "Android";
            // The OS version is the SDK level as text, e.g. 33 becomes "33".
            clientInfo.osVersion = "" + Build.VERSION.SDK_INT;
            clientInfo.model = Build.MODEL;
            clientInfo.app = applicationName;
            // The app version joins name and code with a dash, e.g. "2.1" and 45 give "2.1-45".
            clientInfo.appVersion = packageInfo.versionName + "-" + packageInfo.versionCode;
            clientInfo.protocolVersion = ProtocolConstants.version;

            ClientInfoHolder.clientInfo = clientInfo.build();
        }

        // Each instance reads the shared holder, including one built by an earlier request.
        this.clientInfo = ClientInfoHolder.clientInfo;
    }

    @Override
    public void onSuccess(ClientResponse response, ClientCommand command) {
        // A success status is not enough; the reply must carry a register_request message or the
        // request fails.
        if (response.register_request != null) {
            log.info("success() for " + RegisterRequest.class.getSimpleName());
            finish(true, null);
        } else {
            fail(new RequestException("Empty register response message"));
        }
    }

    @Override
    public void execute() {
        final ClientCommand.ClientCommandBuilder commandBuilder = new ClientCommand.ClientCommandBuilder();
        final RegisterCmd.Builder registerCommand = new RegisterCmd.Builder();
        // The device id is sent as username and the key bytes as registerJwt, together with the
        // shared client information.
        registerCommand.registerJwt = signingKey;
        registerCommand.username = deviceId;
        registerCommand.clientInfo = clientInfo;
        commandBuilder.registerRequest = new RegisterCmd(registerCommand.clientInfo, registerCommand.username,
                registerCommand.registerJwt, registerCommand.buildUnknownFields());
        ClientCommand command = new ClientCommand(commandBuilder, commandBuilder.buildUnknownFields());
        // The call uses the 6000 ms timeout from ResponseCallback; 5 is passed through unchanged.
        AxonCallImpl call = new AxonCallImpl<>(timeoutMillis, 5, command);
        try {
            CallClient callClient = this.client;
            // A closed client is reported as a CameraException, which the catch turns into fail.
            if (callClient.isClosed()) {
                throw new CameraException("cannot submit to closed client");
            }
            callClient.log.trace("submitted call {}", DataRedactor.redact(call));
            // This object is queued as the listener, so onResult and onError come back here.
            callClient.commandQueue.offer(new AbstractAxonClient.PrioritizedCommand(call, this));
        } catch (CameraException e) {
            // Failure is reported through the same fail path as reply errors, so callers see one
            // kind of outcome.
            fail(e);
        }
    }
}
