/*
 * A marker interface with no methods; AbstractAxonClient implements it and AbstractConnector holds
 * one as its transport.
 */
package app.ble.camera;

public interface Transport<T> {

}
