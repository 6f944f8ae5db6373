package calladapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter factory for service methods declared to return {@link EcomCall}; each call is
 * wrapped in a {@link CrashMarker} together with the callback executor.
 *
 */
public class EcomCallAdapterFactory extends CallAdapter.Factory {

  public final Executor callbackExecutor;

  /**
   * Provide executor to be used.
   */
  public EcomCallAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override
  public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {

    // Returning null lets Retrofit ask the next registered factory, so only service methods
    // returning EcomCall are handled here.
    if (CallAdapter.Factory.getRawType(type) != EcomCall.class) {
      return null;
    }
    // A raw EcomCall has no type argument to take the body type from, so it fails when the service
    // method is first set up.
    if (!(type instanceof ParameterizedType)) {
      throw new IllegalStateException(
          "EcomCall return type must be parameterized "
              + "as EcomCall<Foo> or EcomCall<? extends Foo>");
    }
    // The upper bound of the first type argument becomes the body type; EcomCall<? extends Foo>
    // gives Foo.
    final Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);

    return new CallAdapter<Object, EcomCall<Object>>() {
      @Override
      public Type responseType() {
        return responseType;
      }

      @Override
      public EcomCall<Object> adapt(Call<Object> call) {
        return new CrashMarker<>(callbackExecutor, call);
      }
    };
  }

}
