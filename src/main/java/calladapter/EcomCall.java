package calladapter;

/**
 * Return type handled by {@link EcomCallAdapterFactory}.
 *
 * Implemented by CrashMarker.
 *
 */
public interface EcomCall<D> {

}
