/*
 * Empty generic marker interface with no members, parameterized by a type C.
 */
package app.ble.camera;

public interface CallTag<C> {

}
