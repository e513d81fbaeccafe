/*
 * Wraps a ConstraintLayout-rooted layout holding a MaterialButton, a ProgressBar, a RecyclerView
 * and a text view. inflate uses LayoutIds.fragment_cancel_order_bottom_sheet and passes the result
 * to bind. bind resolves the four ids in order and either constructs the binding or throws, naming
 * the first id it did not find. Nothing here sets content or adapters; everything beyond holding
 * references is left to callers.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class CancelOrderSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final ProgressBar progress;

    /**
     * Only the view reference is held; nothing in this class sets an adapter on it.
     */
    @NonNull
    public final RecyclerView rcReasons;

    @NonNull
    public final AppCompatTextView txtHint;

    private CancelOrderSheetBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton btnCancel, @NonNull ProgressBar progress,
                                    @NonNull RecyclerView rcReasons,
                                    @NonNull AppCompatTextView txtHint) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.progress = progress;
        this.rcReasons = rcReasons;
        this.txtHint = txtHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, parent only supplies layout parameters and the caller places
     * getRoot() wherever it is needed; with true, parent must be non-null.
     */
    @NonNull
    public static CancelOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_cancel_order_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelOrderSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order: btnCancel, progress, rcReasons, txtHint. If progress and
            // txtHint were both absent, the message would name only progress, because the block
            // exits at the first failure.
            id = ViewIds.btnCancel;
            MaterialButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = ViewIds.rcReasons;
            RecyclerView rcReasons = rootView.findViewById(id);
            if (rcReasons == null) {
                break missingId;
            }

            id = ViewIds.txtHint;
            AppCompatTextView txtHint = rootView.findViewById(id);
            if (txtHint == null) {
                break missingId;
            }

            // The ConstraintLayout cast needs the root of the given tree to be of that type
            // itself; containing these four views is not enough.
            return new CancelOrderSheetBinding((ConstraintLayout) rootView, btnCancel, progress,
                    rcReasons, txtHint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
