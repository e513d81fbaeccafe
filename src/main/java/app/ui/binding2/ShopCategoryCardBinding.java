/*
 * Resolves the child views of an already inflated card layout into typed final fields, and exposes
 * only bind, so the caller owns inflation. bind looks up twenty-four child ids in field order: the
 * same ids that ProductCardBinding2 resolves, plus ivShareIcon and txtShopCategory. The first id
 * not found ends binding through missingId with a NullPointerException naming that id. Only when
 * every child exists is the root cast to ConstraintLayout and the private constructor called. The
 * instance then holds fixed references and does no further lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ShopCategoryCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed ConstraintLayout because bind casts the supplied view to that
     * class.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so callers can read the views
     * but cannot swap them.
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
    /**
     * ivShareIcon and txtShopCategory are the two ids ProductCardBinding2 does not look up, so a
     * layout without them can be bound there but fails here.
     */
    public final AppCompatImageView ivShareIcon;
    public final AppCompatImageView ivShareTag;
    public final AppCompatTextView txtAddress;
    public final AppCompatTextView txtDeliveryTime;
    public final AppCompatTextView txtKm;
    public final AppCompatTextView txtOfferText;
    public final AppCompatTextView txtRating;
    public final AppCompatTextView txtShopCategory;
    public final AppCompatTextView txtStoreName;

    /**
     * Private and called only from bind. Many parameters share a type, so a swapped argument in
     * bind would still compile but would wire the wrong view into a field; the argument order
     * there must match this parameter order.
     */
    private ShopCategoryCardBinding(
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
            AppCompatImageView ivShareIcon,
            AppCompatImageView ivShareTag,
            AppCompatTextView txtAddress,
            AppCompatTextView txtDeliveryTime,
            AppCompatTextView txtKm,
            AppCompatTextView txtOfferText,
            AppCompatTextView txtRating,
            AppCompatTextView txtShopCategory,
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
        this.ivShareIcon = ivShareIcon;
        this.ivShareTag = ivShareTag;
        this.txtAddress = txtAddress;
        this.txtDeliveryTime = txtDeliveryTime;
        this.txtKm = txtKm;
        this.txtOfferText = txtOfferText;
        this.txtRating = txtRating;
        this.txtShopCategory = txtShopCategory;
        this.txtStoreName = txtStoreName;
    }

    /**
     * A covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is non-null and is the root of a layout that contains all twenty-four
     * ids; a null rootView throws NullPointerException at the first findViewById.
     */
    public static ShopCategoryCardBinding bind(View rootView) {
        int id = ViewIds.conBottom;
        // findViewById is generic and casts to the declared type, so a view of another class under
        // this id throws ClassCastException instead of failing the null check.
        ConstraintLayout conBottom = rootView.findViewById(id);
        // Binding stops at the first missing id, so with several ids absent only the earliest in
        // this order is reported.
        if (conBottom == null) throw missingId(rootView, id);

        id = ViewIds.conEnd;
        ConstraintLayout conEnd = rootView.findViewById(id);
        if (conEnd == null) throw missingId(rootView, id);

        id = ViewIds.conKmBottom;
        ConstraintLayout conKmBottom = rootView.findViewById(id);
        if (conKmBottom == null) throw missingId(rootView, id);

        id = ViewIds.conOffer;
        ConstraintLayout conOffer = rootView.findViewById(id);
        if (conOffer == null) throw missingId(rootView, id);

        id = ViewIds.conTop;
        ConstraintLayout conTop = rootView.findViewById(id);
        if (conTop == null) throw missingId(rootView, id);

        id = ViewIds.conTopClick;
        ConstraintLayout conTopClick = rootView.findViewById(id);
        if (conTopClick == null) throw missingId(rootView, id);

        id = ViewIds.conVerified;
        ConstraintLayout conVerified = rootView.findViewById(id);
        if (conVerified == null) throw missingId(rootView, id);

        id = ViewIds.imgBike;
        AppCompatImageView imgBike = rootView.findViewById(id);
        if (imgBike == null) throw missingId(rootView, id);

        id = ViewIds.imgDot1;
        AppCompatImageView imgDot1 = rootView.findViewById(id);
        if (imgDot1 == null) throw missingId(rootView, id);

        id = ViewIds.imgDot2;
        AppCompatImageView imgDot2 = rootView.findViewById(id);
        if (imgDot2 == null) throw missingId(rootView, id);

        id = ViewIds.imgOfferIcon;
        AppCompatImageView imgOfferIcon = rootView.findViewById(id);
        if (imgOfferIcon == null) throw missingId(rootView, id);

        id = ViewIds.imgPremium;
        AppCompatImageView imgPremium = rootView.findViewById(id);
        if (imgPremium == null) throw missingId(rootView, id);

        id = ViewIds.imgProduct;
        AppCompatImageView imgProduct = rootView.findViewById(id);
        if (imgProduct == null) throw missingId(rootView, id);

        id = ViewIds.imgRating;
        AppCompatImageView imgRating = rootView.findViewById(id);
        if (imgRating == null) throw missingId(rootView, id);

        id = ViewIds.imgVerified;
        AppCompatImageView imgVerified = rootView.findViewById(id);
        if (imgVerified == null) throw missingId(rootView, id);

        // This lookup sits between imgVerified and ivShareTag, so when both share views are absent
        // the exception names ivShareIcon.
        id = ViewIds.ivShareIcon;
        AppCompatImageView ivShareIcon = rootView.findViewById(id);
        if (ivShareIcon == null) throw missingId(rootView, id);

        id = ViewIds.ivShareTag;
        AppCompatImageView ivShareTag = rootView.findViewById(id);
        if (ivShareTag == null) throw missingId(rootView, id);

        id = ViewIds.txtAddress;
        AppCompatTextView txtAddress = rootView.findViewById(id);
        if (txtAddress == null) throw missingId(rootView, id);

        id = ViewIds.txtDeliveryTime;
        AppCompatTextView txtDeliveryTime = rootView.findViewById(id);
        if (txtDeliveryTime == null) throw missingId(rootView, id);

        id = ViewIds.txtKm;
        AppCompatTextView txtKm = rootView.findViewById(id);
        if (txtKm == null) throw missingId(rootView, id);

        id = ViewIds.txtOfferText;
        AppCompatTextView txtOfferText = rootView.findViewById(id);
        if (txtOfferText == null) throw missingId(rootView, id);

        id = ViewIds.txtRating;
        AppCompatTextView txtRating = rootView.findViewById(id);
        if (txtRating == null) throw missingId(rootView, id);

        // txtShopCategory is checked before txtStoreName, so a layout missing both reports
        // txtShopCategory.
        id = ViewIds.txtShopCategory;
        AppCompatTextView txtShopCategory = rootView.findViewById(id);
        if (txtShopCategory == null) throw missingId(rootView, id);

        id = ViewIds.txtStoreName;
        AppCompatTextView txtStoreName = rootView.findViewById(id);
        if (txtStoreName == null) throw missingId(rootView, id);

        // Reached only after all twenty-four checks pass. The root cast comes last, so a wrong
        // root class shows up as ClassCastException, not as a missing-id error.
        return new ShopCategoryCardBinding(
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
                ivShareIcon,
                ivShareTag,
                txtAddress,
                txtDeliveryTime,
                txtKm,
                txtOfferText,
                txtRating,
                txtShopCategory,
                txtStoreName);
    }

    /**
     * Returns the exception for bind to throw. getResourceName supplies a package:type/entry name
     * for the message, and it throws Resources.NotFoundException instead if the id is not in
     * rootView's resources.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
