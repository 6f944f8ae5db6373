/*
 * Tracks a transport's connection state and enforces a connect timeout. setState arms the timeout
 * whenever the state becomes CONNECTING and cancels it on any other change. If the timer fires
 * while the state is not DISCONNECTED, a timeout error is reported through the same path as a
 * disconnect. Every disconnect report is posted to the handler as a PresenterTask.
 */
package app.ble.camera;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.devicemanager.register.PresenterTask;
import bluetooth.ConnectionListener;

public abstract class AbstractConnector<T> {

	public final Logger log = LoggerFactory.getLogger("AbstractConnector");

	public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
	public final int connectTimeoutMs;

	public volatile ConnectionState state;
	public final Handler handler;

	public Transport<T> transport;
	public String address;

	public boolean pending;
	public ConnectionListener listener;
	public Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			// Skips the report when a disconnect already moved the state to DISCONNECTED before
			// the timer ran.
			if (state != ConnectionState.DISCONNECTED) {
				onTransportDisconnected(createTimeoutError());
			}
		}
	};

	public AbstractConnector() {
		this(CONNECT_TIMEOUT_MS, new Handler());
	}

	public AbstractConnector(int connectTimeoutMs, Handler handler) {
		this.connectTimeoutMs = connectTimeoutMs;
		this.handler = handler;
	}

	public RequestException createTimeoutError() {
		return new RequestException.TimeoutError("failed to connect in time");
	}

	public boolean isConnected() {
		return state == ConnectionState.CONNECTED;
	}

	public boolean isConnecting() {
		return state == ConnectionState.CONNECTING;
	}


	public abstract void closeTransport();

	/**
	 * Releases the transport and the link without telling the listener.
	 */
	public abstract void close();

	public void onTransportDisconnected(Throwable error) {
		log.debug("onTransportDisconnected()", error);
		// Posting rather than calling directly makes the report run on the handler's thread,
		// whether it comes from the timeout or from disconnect.
		handler.post(new PresenterTask(this, error));
	}

	public void disconnect() {
		log.debug("disconnect()");
		// A second disconnect only logs a warning, so no second PresenterTask is posted.
		if (state != ConnectionState.DISCONNECTED) {
			if (transport != null) {
				closeTransport();
			}
			setState(ConnectionState.DISCONNECTED);
			// A null error marks a requested disconnect; the timeout path passes a TimeoutError
			// instead.
			onTransportDisconnected(null);
		} else {
			log.warn("already closed");
		}
	}

	public final void setState(final ConnectionState state) {
		// Setting the current state again does nothing, so a repeated CONNECTING does not restart
		// the timer.
		if (this.state != state) {
			this.state = state;
			if (this.state == ConnectionState.CONNECTING) {
				int connectTimeout = this.connectTimeoutMs;
				log.trace("resetConnectionTimeout({})", connectTimeout);
				// Removing first keeps at most one timeout pending.
				handler.removeCallbacks(timeoutTask);
				handler.postDelayed(timeoutTask, connectTimeout);
			} else {
				handler.removeCallbacks(timeoutTask);
			}
		}
	}
}
