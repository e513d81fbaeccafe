/*
 * Binds a layout with a LinearLayout root holding a ConstraintLayout, a Space, an image and two
 * text views, and exposes them as typed fields. inflate builds the tree from its layout resource
 * and calls bind. bind resolves the five children in order and throws on the first absent one, so
 * a returned binding never holds a null view.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreStickerBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind's final cast requires the inflated root to be a LinearLayout
     * or a subclass of it.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout cvStore;

    public final Space flSpace;

    public final AppCompatImageView ivRatingImage;

    public final AppCompatTextView tvRatingName;

    public final AppCompatTextView tvRatingValue;

    /**
     * Private, so instances come only from bind, after all five lookups have succeeded.
     */
    private StoreStickerBinding(LinearLayout rootView, ConstraintLayout cvStore, Space flSpace,
                                AppCompatImageView ivRatingImage, AppCompatTextView tvRatingName,
                                AppCompatTextView tvRatingValue) {
        this.rootView = rootView;
        this.cvStore = cvStore;
        this.flSpace = flSpace;
        this.ivRatingImage = ivRatingImage;
        this.tvRatingName = tvRatingName;
        this.tvRatingValue = tvRatingValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoreStickerBinding bind(View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break leaves the failing view's ID
        // there. If, say, flSpace is absent, id equals ViewIds.flSpace and the image and both text
        // views are never looked up.
        missingId: {
            id = ViewIds.cvStore;
            ConstraintLayout cvStore = rootView.findViewById(id);
            if (cvStore == null) {
                break missingId;
            }

            id = ViewIds.flSpace;
            Space flSpace = rootView.findViewById(id);
            if (flSpace == null) {
                break missingId;
            }

            id = ViewIds.ivRatingImage;
            AppCompatImageView ivRatingImage = rootView.findViewById(id);
            if (ivRatingImage == null) {
                break missingId;
            }

            id = ViewIds.tvRatingName;
            AppCompatTextView tvRatingName = rootView.findViewById(id);
            if (tvRatingName == null) {
                break missingId;
            }

            id = ViewIds.tvRatingValue;
            AppCompatTextView tvRatingValue = rootView.findViewById(id);
            if (tvRatingValue == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all five lookups, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new StoreStickerBinding((LinearLayout) rootView, cvStore, flSpace,
                    ivRatingImage, tvRatingName, tvRatingValue);
        }
        // Turns the missing integer ID into its resource name so the thrown message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoreStickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the returned view is the sticker root itself rather than
        // parent. When attachToParent is true, the root is added before bind, so a bind failure
        // leaves it attached. A null parent is accepted only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.item_store_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
