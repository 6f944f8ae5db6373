/*
 * Marker type for responses that adds nothing to Headers2.
 */
package app.http;

public interface Response2 extends Headers2 {
}
