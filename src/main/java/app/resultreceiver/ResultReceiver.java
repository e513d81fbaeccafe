/*
 * Parcelable handle for a result callback that can cross processes as a binder. writeToParcel
 * lazily creates a ReceiverStub and writes its binder. The parcel constructor turns the binder it
 * reads back into an IResultReceiver. Because handler is fixed at null, ReceiverStub calls
 * onReceiveResult directly on whichever thread delivers send.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
	public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
		public ResultReceiver createFromParcel(Parcel parcel) {
			return new ResultReceiver(parcel);
		}

		public ResultReceiver[] newArray(int i) {
			return new ResultReceiver[i];
		}
	};
	final Handler handler = null;
	IResultReceiver receiver;

	class ReceiverStub extends IResultReceiver.Stub {
		@Override
		public void send(int resultCode, Bundle resultData) {
		ResultReceiver resultReceiver = ResultReceiver.this;
		Handler handler = resultReceiver.handler;
		if (handler != null) {
			handler.post(resultReceiver.new ResultRunnable(resultCode, resultData));
		} else {
			resultReceiver.onReceiveResult(resultCode, resultData);
		}
		}
	}

	class ResultRunnable implements Runnable {
		final int resultCode;
		final Bundle resultData;

		ResultRunnable(int resultCode, Bundle resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
		}

		public void run() {
			ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
		}
	}

	ResultReceiver(Parcel parcel) {
		// asInterface yields the local stub in the same process, a proxy otherwise, and null when
		// the parcel held no binder.
		this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
	}

	// Empty by default; subclasses override it to react to results.
	protected void onReceiveResult(int i, Bundle bundle) {
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		// Locked so that concurrent writes create only one stub; a receiver read from a parcel
		// writes the same remote binder back out.
		synchronized (this) {
			if (this.receiver == null) {
				this.receiver = new ReceiverStub();
			}
			parcel.writeStrongBinder(this.receiver.asBinder());
		}
	}
}
