/*
 * Binds a layout with a ConstraintLayout root containing a button, a guideline, an image and a
 * text view, and exposes them as final fields. inflate creates the tree from its layout resource
 * and hands the root to bind. bind looks the children up in a fixed order and throws at the first
 * absent one. The private constructor is reached only after every lookup has succeeded.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreReferLightDelegateBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so the cast in bind rejects any other root type with
     * ClassCastException, but only once all four children have been found.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnLetUsKnow;

    public final Guideline guideline;

    public final AppCompatImageView imgTop;

    public final AppCompatTextView tvLabelFavourite;

    private StoreReferLightDelegateBinding(ConstraintLayout rootView, AppCompatButton btnLetUsKnow,
                                           Guideline guideline, AppCompatImageView imgTop,
                                           AppCompatTextView tvLabelFavourite) {
        this.rootView = rootView;
        this.btnLetUsKnow = btnLetUsKnow;
        this.guideline = guideline;
        this.imgTop = imgTop;
        this.tvLabelFavourite = tvLabelFavourite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StoreReferLightDelegateBinding bind(View rootView) {
        // Updated to each ID before that ID's lookup, so at a break it identifies the absent
        // child. If only tvLabelFavourite is missing, the first three lookups succeed and id ends
        // as ViewIds.tvLabelFavourite.
        int id;
        missingId: {
            id = ViewIds.btnLetUsKnow;
            AppCompatButton btnLetUsKnow = rootView.findViewById(id);
            if (btnLetUsKnow == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.imgTop;
            AppCompatImageView imgTop = rootView.findViewById(id);
            if (imgTop == null) {
                break missingId;
            }

            id = ViewIds.tvLabelFavourite;
            AppCompatTextView tvLabelFavourite = rootView.findViewById(id);
            if (tvLabelFavourite == null) {
                break missingId;
            }

            // Reached only when no lookup returned null. The root cast is the last check before
            // construction.
            return new StoreReferLightDelegateBinding((ConstraintLayout) rootView, btnLetUsKnow,
                    guideline, imgTop, tvLabelFavourite);
        }
        // Converts the integer ID into its resource name so the NullPointerException message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoreReferLightDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated with attachToRoot false so LayoutInflater returns this layout's root, with
        // layout parameters derived from parent. parent may be null only when attachToParent is
        // false, since addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.store_refer_light_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
