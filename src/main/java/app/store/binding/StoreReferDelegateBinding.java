/*
 * Binds a card layout whose MaterialCardView root holds a button, a guideline, an image and a text
 * view. inflate builds the tree from its layout resource and passes the root to bind. bind checks
 * the four children in a fixed order and throws on the first one missing, so every field of a
 * returned binding is non-null.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreReferDelegateBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, so the final cast in bind requires the inflated root to be that
     * card type.
     */
    private final MaterialCardView rootView;

    public final AppCompatButton btnLetUsKnow;

    public final Guideline guideline;

    public final AppCompatImageView imgTop;

    public final AppCompatTextView tvLabelFavourite;

    /**
     * Private, so only bind creates instances, and it does so only after all four lookups succeed.
     */
    private StoreReferDelegateBinding(MaterialCardView rootView, AppCompatButton btnLetUsKnow,
                                      Guideline guideline, AppCompatImageView imgTop,
                                      AppCompatTextView tvLabelFavourite) {
        this.rootView = rootView;
        this.btnLetUsKnow = btnLetUsKnow;
        this.guideline = guideline;
        this.imgTop = imgTop;
        this.tvLabelFavourite = tvLabelFavourite;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static StoreReferDelegateBinding bind(View rootView) {
        // Set to each ID just before that ID's lookup, so after a break it names the absent view.
        // For example, a tree with btnLetUsKnow and guideline but no imgTop leaves id equal to
        // ViewIds.imgTop, and tvLabelFavourite is never searched for.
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

            // The MaterialCardView cast happens only after all four lookups succeed. A wrong root
            // type therefore surfaces as ClassCastException rather than as the missing-view
            // message.
            return new StoreReferDelegateBinding((MaterialCardView) rootView, btnLetUsKnow, guideline,
                    imgTop, tvLabelFavourite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoreReferDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false keeps the returned view the card root itself. When attachToParent is true,
        // the root is added to parent before bind runs, so a bind failure still leaves it
        // attached.
        View root = inflater.inflate(LayoutIds.store_refer_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
