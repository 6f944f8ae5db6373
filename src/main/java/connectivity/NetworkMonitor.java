package connectivity;

import android.net.ConnectivityManager;

import auth.OkHttpClientCreator;

/**
 * The device's network state, for screens that check it before going online.
 */
public class NetworkMonitor {

    public final ConnectivityManager connectivityManager;
    public final OkHttpClientCreator clientCreator;

    public NetworkMonitor(ConnectivityManager connectivityManager, OkHttpClientCreator clientCreator) {
        this.connectivityManager = connectivityManager;
        this.clientCreator = clientCreator;
    }
}
