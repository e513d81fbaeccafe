/*
 * Declares a binder interface with one call, send(int, Bundle), together with its sending and
 * receiving sides. Stub.asInterface returns the local object when the binder lives in this
 * process; otherwise it wraps the binder in Proxy. Proxy writes the arguments into a Parcel and
 * makes one-way transaction 1. Stub.onTransact reads them back in the same order and calls send.
 * Both sides must use the same descriptor string.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
	public abstract class Stub extends Binder implements IResultReceiver {
		private static class Proxy implements IResultReceiver {
			/**
			 * Fallback receiver, read through getDefaultImpl.
			 */
			public static IResultReceiver defaultImpl;
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public void send(int i, Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					// Written first so that enforceInterface on the receiving side can check it.
					data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
					data.writeInt(i);
					// Null-flag encoding: send(5, null) writes 5 and then 0, while send(5, bundle)
					// writes 5, then 1, then the bundle.
					if (bundle != null) {
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// FLAG_ONEWAY makes the call one-way, so there is no reply parcel. The default
					// implementation is tried only when transact returns false.
					if (this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
						return;
					}
					Stub.getDefaultImpl().send(i, bundle);
				} finally {
					// Recycled in finally so the parcel goes back to the pool even when transact
					// throws.
					data.recycle();
				}
			}
		}

		public Stub() {
			// Registers the descriptor so that queryLocalInterface in the same process finds this
			// stub, and local calls skip parceling.
			attachInterface(this, "android.support.v4.os.IResultReceiver");
		}

		public static IResultReceiver asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
			// The instanceof check keeps a local interface of some other type from being cast.
			return (localInterface == null || !(localInterface instanceof IResultReceiver)) ? new Proxy(binder) : (IResultReceiver) localInterface;
		}

		public static IResultReceiver getDefaultImpl() {
			return Proxy.defaultImpl;
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// Code 1 is send, the only method.
			if (code != 1) {
				if (code != IBinder.INTERFACE_TRANSACTION) {
					return super.onTransact(code, data, reply, flags);
				}
				reply.writeString("android.support.v4.os.IResultReceiver");
				return true;
			}
			// Throws SecurityException when the token written by the caller differs.
			data.enforceInterface("android.support.v4.os.IResultReceiver");
			// Reads must mirror the writes in Proxy.send: code, then flag, then the Bundle only if
			// the flag is non-zero.
			send(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
			return true;
		}
	}

	void send(int i, Bundle bundle) throws RemoteException;
}
