/*
 * The connector's three link states; only a change to CONNECTING arms the connect timeout.
 */
package app.ble.camera;

public enum ConnectionState {
	DISCONNECTED,
	CONNECTING,
	CONNECTED
}
