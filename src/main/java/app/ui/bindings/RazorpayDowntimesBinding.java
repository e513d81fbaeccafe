/*
 * Binds a small row with a dot image and three text views, rooted at a ConstraintLayout, to public
 * final fields. inflate inflates the row with the parent's layout parameters, adds it to the
 * parent when asked and passes the row root to bind, which resolves the four children by id,
 * throws at the first missing one and hands them to the private constructor.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class RazorpayDowntimesBinding implements ViewBinding {
    private RazorpayDowntimesBinding(
            ConstraintLayout rootView,
            AppCompatImageView imgDot,
            AppCompatTextView txtDash,
            AppCompatTextView txtMethod,
            AppCompatTextView txtValues) {
        this.root = rootView;
        this.dotImage = imgDot;
        this.dashText = txtDash;
        this.methodText = txtMethod;
        this.valuesText = txtValues;
    }

    // Root view
    private final ConstraintLayout root;

    // Views
    public final AppCompatImageView dotImage;
    public final AppCompatTextView dashText;
    public final AppCompatTextView methodText;
    public final AppCompatTextView valuesText;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RazorpayDowntimesBinding bind(@NonNull View rootView) {
        AppCompatImageView imgDot;
        AppCompatTextView txtDash;
        AppCompatTextView txtMethod;
        AppCompatTextView txtValues;

        // Lookups run in this order and stop at the first missing id; the message carries that
        // id's full resource name, and a view of the wrong class throws ClassCastException at the
        // assignment.
        if ((imgDot = rootView.findViewById(ViewIds.imgDot)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.imgDot)));
        }

        if ((txtDash = rootView.findViewById(ViewIds.txtDash)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtDash)));
        }

        if ((txtMethod = rootView.findViewById(ViewIds.txtMethod)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtMethod)));
        }

        if ((txtValues = rootView.findViewById(ViewIds.txtValues)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtValues)));
        }

        // The root cast comes last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after all four children were found.
        return new RazorpayDowntimesBinding((ConstraintLayout) rootView,
                imgDot, txtDash, txtMethod, txtValues);
    }

    @NonNull
    public static RazorpayDowntimesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // false keeps the returned view as the row root rather than the parent; attachToRoot true
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.item_rezorpay_downtimes, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // Binding after addView means a missing child throws once the row is already in parent.
        return bind(root);
    }
}
