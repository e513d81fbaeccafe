/*
 * Holds typed references to the views of the item_value_offer_delegate layout, which has the same
 * seven child IDs and view classes as SpendOfferSingleDelegateBinding. inflate creates the layout,
 * optionally attaches it, and hands the root to bind. bind resolves each child by ID in a fixed
 * order and throws on the first one absent, so a binding object exists only when every view is
 * present.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.feature.offer.LayoutIds;
import app.resources3.ViewIds;

public final class ValueOfferDelegateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnApply;

    /**
     * Bound from the glV20 ID.
     */
    public final Guideline guideline;
    public final AppCompatImageView ivSpecialOfferProductImage;
    public final AppCompatImageView ivUnavailableInfo;
    public final AppCompatTextView tvError;
    public final AppCompatTextView tvSpecialOffer;
    public final AppCompatTextView tvTag;

    private ValueOfferDelegateBinding(ConstraintLayout rootView,
                                      MaterialButton btnApply, Guideline guideline,
                                      AppCompatImageView ivSpecialOfferProductImage, AppCompatImageView ivUnavailableInfo, AppCompatTextView tvError,
                                      AppCompatTextView tvSpecialOffer, AppCompatTextView tvTag) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.guideline = guideline;
        this.ivSpecialOfferProductImage = ivSpecialOfferProductImage;
        this.ivUnavailableInfo = ivUnavailableInfo;
        this.tvError = tvError;
        this.tvSpecialOffer = tvSpecialOffer;
        this.tvTag = tvTag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ValueOfferDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater generate layout parameters
        // from the parent without attaching; the optional attach follows.
        View root = inflater.inflate(LayoutIds.item_value_offer_delegate, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view leaves the root attached when the
        // exception is thrown.
        return bind(root);
    }

    public static ValueOfferDelegateBinding bind(View rootView) {
        // Tracks the ID being looked up so the failure message can name the first view that was
        // not found.
        int id;
        missingId: {
            id = ViewIds.btnApply;
            // A view under this ID that is not a MaterialButton fails the implicit cast with
            // ClassCastException rather than being reported as missing.
            MaterialButton btnApply = rootView.findViewById(id);
            if (btnApply != null) {
                id = ViewIds.glV20;
                Guideline guideline = rootView.findViewById(id);
                if (guideline != null) {
                    id = ViewIds.ivSpecialOfferProductImage;
                    AppCompatImageView ivSpecialOfferProductImage = rootView.findViewById(id);
                    if (ivSpecialOfferProductImage != null) {
                        id = ViewIds.ivUnavailableInfo;
                        AppCompatImageView ivUnavailableInfo = rootView.findViewById(id);
                        if (ivUnavailableInfo != null) {
                            id = ViewIds.tvError;
                            AppCompatTextView tvError = rootView.findViewById(id);
                            if (tvError != null) {
                                id = ViewIds.tvSpecialOffer;
                                AppCompatTextView tvSpecialOffer = rootView.findViewById(id);
                                if (tvSpecialOffer != null) {
                                    id = ViewIds.tvTag;
                                    AppCompatTextView tvTag = rootView.findViewById(id);
                                    if (tvTag != null) {
                                        // Reached only when all seven lookups succeeded; the root
                                        // cast still throws ClassCastException if the root is not
                                        // a ConstraintLayout.
                                        return new ValueOfferDelegateBinding((ConstraintLayout) rootView,
                                                btnApply, guideline, ivSpecialOfferProductImage,
                                                ivUnavailableInfo, tvError, tvSpecialOffer, tvTag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed null check arrives here; for example, when tvError is absent, id holds
            // tvError and the message names it.
            break missingId;
        }
        // Converts the ID into its resource name for the NullPointerException message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
