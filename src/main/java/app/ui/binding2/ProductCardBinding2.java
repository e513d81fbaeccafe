/*
 * Resolves the child views of an already inflated card layout into typed final fields. It offers
 * only bind, so the caller must inflate the layout and pass its root. bind looks up each of the
 * twenty-two child ids in field order and throws through missingId at the first one not found.
 * Only when all are present does it cast the root to ConstraintLayout and call the private
 * constructor. The resulting object keeps these references and performs no further lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable2.ViewIds;

public final class ProductCardBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * The root reference returned by getRoot; it is typed ConstraintLayout because bind casts the
     * passed view to that type.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field is final and assigned once in the constructor, so callers can use the
     * views but cannot point the fields at other views.
     */
    public final ConstraintLayout conBottom;
    public final ConstraintLayout conEnd;
    public final ConstraintLayout conKmBottom;
    public final ConstraintLayout conOffer;
    public final ConstraintLayout conTop;
    public final ConstraintLayout conTopClick;
    public final ConstraintLayout conVerified;
    public final AppCompatImageView imgBike;
    public final AppCompatImageView imgDot1;
    public final AppCompatImageView imgDot2;
    public final AppCompatImageView imgOfferIcon;
    public final AppCompatImageView imgPremium;
    public final AppCompatImageView imgProduct;
    public final AppCompatImageView imgRating;
    public final AppCompatImageView imgVerified;
    public final AppCompatImageView ivShareTag;
    public final AppCompatTextView txtAddress;
    public final AppCompatTextView txtDeliveryTime;
    public final AppCompatTextView txtKm;
    public final AppCompatTextView txtOfferText;
    public final AppCompatTextView txtRating;
    public final AppCompatTextView txtStoreName;

    /**
     * Private, and bind is its only caller, so every field of a constructed instance is non-null.
     */
    private ProductCardBinding2(
            ConstraintLayout rootView,
            ConstraintLayout conBottom,
            ConstraintLayout conEnd,
            ConstraintLayout conKmBottom,
            ConstraintLayout conOffer,
            ConstraintLayout conTop,
            ConstraintLayout conTopClick,
            ConstraintLayout conVerified,
            AppCompatImageView imgBike,
            AppCompatImageView imgDot1,
            AppCompatImageView imgDot2,
            AppCompatImageView imgOfferIcon,
            AppCompatImageView imgPremium,
            AppCompatImageView imgProduct,
            AppCompatImageView imgRating,
            AppCompatImageView imgVerified,
            AppCompatImageView ivShareTag,
            AppCompatTextView txtAddress,
            AppCompatTextView txtDeliveryTime,
            AppCompatTextView txtKm,
            AppCompatTextView txtOfferText,
            AppCompatTextView txtRating,
            AppCompatTextView txtStoreName) {
        this.rootView = rootView;
        this.conBottom = conBottom;
        this.conEnd = conEnd;
        this.conKmBottom = conKmBottom;
        this.conOffer = conOffer;
        this.conTop = conTop;
        this.conTopClick = conTopClick;
        this.conVerified = conVerified;
        this.imgBike = imgBike;
        this.imgDot1 = imgDot1;
        this.imgDot2 = imgDot2;
        this.imgOfferIcon = imgOfferIcon;
        this.imgPremium = imgPremium;
        this.imgProduct = imgProduct;
        this.imgRating = imgRating;
        this.imgVerified = imgVerified;
        this.ivShareTag = ivShareTag;
        this.txtAddress = txtAddress;
        this.txtDeliveryTime = txtDeliveryTime;
        this.txtKm = txtKm;
        this.txtOfferText = txtOfferText;
        this.txtRating = txtRating;
        this.txtStoreName = txtStoreName;
    }

    /**
     * A covariant override of ViewBinding.getRoot, so callers can use ConstraintLayout methods
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is non-null and is the root of the matching card layout; a null
     * rootView fails with NullPointerException on the first findViewById call. findViewById checks
     * rootView's own id before its descendants, so an id set on the root itself would also satisfy
     * a lookup.
     */
    public static ProductCardBinding2 bind(View rootView) {
        int id = ViewIds.conBottom;
        // The generic findViewById casts to the declared type, so a view of another class under
        // this id throws ClassCastException before the null check is reached.
        ConstraintLayout conBottom = rootView.findViewById(id);
        // A null result means the id is absent under rootView. Throwing here skips every later
        // lookup, so a layout missing both conBottom and txtStoreName reports only conBottom.
        if (conBottom == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conEnd;
        ConstraintLayout conEnd = rootView.findViewById(id);
        if (conEnd == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conKmBottom;
        ConstraintLayout conKmBottom = rootView.findViewById(id);
        if (conKmBottom == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conOffer;
        ConstraintLayout conOffer = rootView.findViewById(id);
        if (conOffer == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conTop;
        ConstraintLayout conTop = rootView.findViewById(id);
        if (conTop == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conTopClick;
        ConstraintLayout conTopClick = rootView.findViewById(id);
        if (conTopClick == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.conVerified;
        ConstraintLayout conVerified = rootView.findViewById(id);
        if (conVerified == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgBike;
        AppCompatImageView imgBike = rootView.findViewById(id);
        if (imgBike == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgDot1;
        AppCompatImageView imgDot1 = rootView.findViewById(id);
        if (imgDot1 == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgDot2;
        AppCompatImageView imgDot2 = rootView.findViewById(id);
        if (imgDot2 == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgOfferIcon;
        AppCompatImageView imgOfferIcon = rootView.findViewById(id);
        if (imgOfferIcon == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgPremium;
        AppCompatImageView imgPremium = rootView.findViewById(id);
        if (imgPremium == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgProduct;
        AppCompatImageView imgProduct = rootView.findViewById(id);
        if (imgProduct == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgRating;
        AppCompatImageView imgRating = rootView.findViewById(id);
        if (imgRating == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.imgVerified;
        AppCompatImageView imgVerified = rootView.findViewById(id);
        if (imgVerified == null) {
            throw missingId(rootView, id);
        }

        // ivShareTag is required like the rest, so a layout without it fails binding even if no
        // caller ever reads the field.
        id = ViewIds.ivShareTag;
        AppCompatImageView ivShareTag = rootView.findViewById(id);
        if (ivShareTag == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtAddress;
        AppCompatTextView txtAddress = rootView.findViewById(id);
        if (txtAddress == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtDeliveryTime;
        AppCompatTextView txtDeliveryTime = rootView.findViewById(id);
        if (txtDeliveryTime == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtKm;
        AppCompatTextView txtKm = rootView.findViewById(id);
        if (txtKm == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtOfferText;
        AppCompatTextView txtOfferText = rootView.findViewById(id);
        if (txtOfferText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.txtRating;
        AppCompatTextView txtRating = rootView.findViewById(id);
        if (txtRating == null) {
            throw missingId(rootView, id);
        }

        // This is the last lookup, so reaching the constructor call below means all twenty-two
        // children were found.
        id = ViewIds.txtStoreName;
        AppCompatTextView txtStoreName = rootView.findViewById(id);
        if (txtStoreName == null) {
            throw missingId(rootView, id);
        }

        // The root cast happens only after all child checks, so a wrong root type surfaces as
        // ClassCastException rather than as a missing-id error.
        return new ProductCardBinding2(
                (ConstraintLayout) rootView,
                conBottom,
                conEnd,
                conKmBottom,
                conOffer,
                conTop,
                conTopClick,
                conVerified,
                imgBike,
                imgDot1,
                imgDot2,
                imgOfferIcon,
                imgPremium,
                imgProduct,
                imgRating,
                imgVerified,
                ivShareTag,
                txtAddress,
                txtDeliveryTime,
                txtKm,
                txtOfferText,
                txtRating,
                txtStoreName);
    }

    /**
     * Builds the exception but does not throw it, which leaves the throw to bind. getResourceName
     * yields a package:type/entry string for the message. For an id unknown to rootView's
     * resources it throws Resources.NotFoundException, which then replaces the intended
     * NullPointerException.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
