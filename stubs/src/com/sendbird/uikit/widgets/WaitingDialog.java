// Stand-in for the SendBird UIKit's waiting dialog (not served by a public registry): a spinner in
// a dialog that cannot be cancelled, one at a time.
package com.sendbird.uikit.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class WaitingDialog {
    private static Dialog dialog;

    private WaitingDialog() {
    }

    public static void show(Context context) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
