/*
 * Wraps a ConstraintLayout-rooted layout with two MaterialButtons and two TextViews. inflate uses
 * LayoutIds.dialog_shop_pick_up_distance_warning. bind resolves btn_cancel, btn_continue,
 * tv_noteMessage and tv_please_note in that order. Its ids are snake_case while its fields are
 * camelCase, so the mapping between them is visible only in bind. An instance exists only when all
 * four views were found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ShopPickUpWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ViewIds.btn_cancel, an id distinct from ViewIds.btnCancel, which
     * CancelOrderSheetBinding reads.
     */
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Declared as a plain TextView; the declared type only has to be a supertype of whatever view
     * carries the id.
     */
    @NonNull
    public final TextView noteMessage;

    @NonNull
    public final TextView pleaseNote;

    private ShopPickUpWarningBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton cancelButton,
                                     @NonNull MaterialButton continueButton,
                                     @NonNull TextView noteMessage,
                                     @NonNull TextView pleaseNote) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.noteMessage = noteMessage;
        this.pleaseNote = pleaseNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPickUpWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent true adds the inflated root to parent, so parent must be non-null in that
        // case.
        View root = inflater.inflate(LayoutIds.dialog_shop_pick_up_distance_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPickUpWarningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this first lookup fails, no other id is searched, and the exception names
            // ViewIds.btn_cancel.
            id = ViewIds.btn_cancel;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.btn_continue;
            MaterialButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.tv_noteMessage;
            TextView noteMessage = rootView.findViewById(id);
            if (noteMessage == null) {
                break missingId;
            }

            id = ViewIds.tv_please_note;
            TextView pleaseNote = rootView.findViewById(id);
            if (pleaseNote == null) {
                break missingId;
            }

            // The ConstraintLayout cast applies to rootView itself and throws ClassCastException
            // if the root has another type.
            return new ShopPickUpWarningBinding((ConstraintLayout) rootView, cancelButton,
                    continueButton, noteMessage, pleaseNote);
        }
        // Reached only through a break, so id holds the first of the four lookups that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
