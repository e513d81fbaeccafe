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
	// Always null, so results are delivered on the calling binder thread rather than posted.
	final Handler a_4 = null;
	IResultReceiver b;

	class b_2 extends IResultReceiver.Stub {
		@Override
		public void Z1(int resultCode, Bundle resultData) {
		ResultReceiver resultReceiver = ResultReceiver.this;
		Handler handler = resultReceiver.a_4;
		if (handler != null) {
			handler.post(resultReceiver.new c_2(resultCode, resultData));
		} else {
			resultReceiver.onReceiveResult(resultCode, resultData);
		}
		}
	}

	class c_2 implements Runnable {
		final int a;
		final Bundle b;

		c_2(int i, Bundle bundle) {
			this.a = i;
			this.b = bundle;
		}

		public void run() {
			ResultReceiver.this.onReceiveResult(this.a, this.b);
		}
	}

	ResultReceiver(Parcel parcel) {
		this.b = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
	}

	protected void onReceiveResult(int i, Bundle bundle) {
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		// Synchronized so concurrent writes create only one stub, and every parcel carries the
		// same binder.
		synchronized (this) {
			// An instance read from a parcel keeps the sender's binder, so writing it again passes
			// results back to the original sender.
			if (this.b == null) {
				this.b = new b_2();
			}
			parcel.writeStrongBinder(this.b.asBinder());
		}
	}
}
