package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderProxy;
import binder.BinderStub;

/**
 * Binder interface for a wrapped object.
 */
public interface ObjectWrapper extends IInterface {

	class Stub extends BinderStub implements ObjectWrapper {

		/**
		 * Identifies the interface at the binder level.
		 */
		private static final String DESCRIPTOR="com.google.android.gms.dynamic.IObjectWrapper";

		public Stub() {
			super(DESCRIPTOR);
		}

		/**
		 * Converts an {@link android.os.IBinder} to an {@link ObjectWrapper}
		 * interface instance if possible, otherwise instantiates a proxy.
		 * @param b the binder to extract the interface from.
		 * @return an {@link ObjectWrapper} that can be used to communicate
		 * with the binder.
		 */
		public static ObjectWrapper asInterface(IBinder b) {
			// A null binder gives a null interface.
			if(b == null) {
				return null;
			}

			// A same-process object is returned directly. Otherwise calls go through a Proxy over
			// the binder.
			IInterface iin = b.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof ObjectWrapper) {
				return (ObjectWrapper) iin;
			}

			return new Proxy(b);
		}

		/**
		 * Proxy for a remote binder implementing this interface.
		 */
		public static final class Proxy extends BinderProxy implements ObjectWrapper {

			public Proxy(IBinder b) {
				super(b, DESCRIPTOR);
			}
		}
	}
}
