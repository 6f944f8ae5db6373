package bluetooth;

import client.CallClient;

/**
 * Told when a camera connection is ready for requests.
 */
public interface ConnectionListener {
    void onConnected(CallClient client);
}
