/*
 * Wraps one inflated offer-count item, rooted at a ConstraintLayout, and exposes its five count
 * cards, four guidelines, six icons and nine text views as public final fields, so callers can
 * fill in text and images without repeating lookups. Callers get an instance from inflate, which
 * inflates the item layout and hands its root to bind, or from bind directly with a view they
 * already hold. bind resolves every child by its ViewIds identifier, throws at the first one that
 * is absent, casts the root and passes everything to the private constructor. After that the
 * object only holds references, and getRoot returns the view bind received.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/**
 * The private constructor leaves bind as the only way to build an instance, so every instance
 * holds a full set of non-null child views found under one root.
 */
public final class AllOfferCountBinding implements ViewBinding {
    /**
     * Arguments are positional and many share a type, so this order must match the call at the end
     * of bind; swapping two CardView or two AppCompatTextView arguments still compiles but ties
     * each field to the wrong widget.
     */
    private AllOfferCountBinding(
            ConstraintLayout rootView,
            CardView cvComboCount,
            CardView cvCouponCount,
            CardView cvReferralCount,
            CardView cvScratchCount,
            CardView cvValueCount,
            Guideline glv20,
            Guideline glv40,
            Guideline glv60,
            Guideline glv80,
            AppCompatImageView ivComboOffer,
            AppCompatImageView ivCoupons,
            AppCompatImageView ivReferral,
            AppCompatImageView ivReferralCount,
            AppCompatImageView ivScratchCard,
            AppCompatImageView ivValueOffer,
            AppCompatTextView tvComboCount,
            AppCompatTextView tvComboOffer,
            AppCompatTextView tvCouponCount,
            AppCompatTextView tvCoupons,
            AppCompatTextView tvReferral,
            AppCompatTextView tvScratchCard,
            AppCompatTextView tvScratchCount,
            AppCompatTextView tvValueCount,
            AppCompatTextView tvValueOffer) {
        // Each field is final and assigned once here, so the references stay fixed after bind
        // returns even if the view tree later changes; a view removed from the layout afterwards
        // is still held by its field.
        this.root = rootView;
        this.comboCountCard = cvComboCount;
        this.couponCountCard = cvCouponCount;
        this.referralCountCard = cvReferralCount;
        this.scratchCountCard = cvScratchCount;
        this.valueCountCard = cvValueCount;
        this.guideline20 = glv20;
        this.guideline40 = glv40;
        this.guideline60 = glv60;
        this.guideline80 = glv80;
        this.comboOfferIcon = ivComboOffer;
        this.couponsIcon = ivCoupons;
        this.referralIcon = ivReferral;
        this.referralCountIcon = ivReferralCount;
        this.scratchCardIcon = ivScratchCard;
        this.valueOfferIcon = ivValueOffer;
        this.comboCountText = tvComboCount;
        this.comboOfferText = tvComboOffer;
        this.couponCountText = tvCouponCount;
        this.couponsText = tvCoupons;
        this.referralText = tvReferral;
        this.scratchCardText = tvScratchCard;
        this.scratchCountText = tvScratchCount;
        this.valueCountText = tvValueCount;
        this.valueOfferText = tvValueOffer;
    }

    // Root view
    private final ConstraintLayout root;

    // CardView
    public final CardView comboCountCard;
    public final CardView couponCountCard;
    public final CardView referralCountCard;
    public final CardView scratchCountCard;
    public final CardView valueCountCard;

    // Guideline
    public final Guideline guideline20;
    /**
     * Guideline is a View subclass, which is why findViewById returns it like any other child;
     * exposing it lets code read or move it, for example with setGuidelinePercent.
     */
    public final Guideline guideline40;
    public final Guideline guideline60;
    public final Guideline guideline80;

    // ImageViews
    public final AppCompatImageView comboOfferIcon;
    public final AppCompatImageView couponsIcon;
    public final AppCompatImageView referralIcon;
    /**
     * referralIcon and referralCountIcon come from two different ids, so updating one leaves the
     * other untouched.
     */
    public final AppCompatImageView referralCountIcon;
    public final AppCompatImageView scratchCardIcon;
    public final AppCompatImageView valueOfferIcon;

    // TextViews
    public final AppCompatTextView comboCountText;
    /**
     * Five label texts but only four count texts are bound; referral has tvReferral as its label
     * and no count text field, only the separate referralCountIcon.
     */
    public final AppCompatTextView comboOfferText;
    public final AppCompatTextView couponCountText;
    public final AppCompatTextView couponsText;
    public final AppCompatTextView referralText;
    public final AppCompatTextView scratchCardText;
    public final AppCompatTextView scratchCountText;
    public final AppCompatTextView valueCountText;
    public final AppCompatTextView valueOfferText;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the inflated item root itself, never the parent passed to inflate, so it is the
        // view to place in a container.
        return root;
    }

    /**
     * Looks up each child under rootView in a fixed order and throws at the first missing id, so
     * when several are missing only the first is reported. rootView must be this item's root,
     * because every lookup searches only its subtree and ids such as glv20 are also used by
     * SocialMediaChooserBinding.
     */
    @NonNull
    public static AllOfferCountBinding bind(@NonNull View rootView) {
        CardView cvComboCount;
        CardView cvCouponCount;
        CardView cvReferralCount;
        CardView cvScratchCount;
        CardView cvValueCount;
        Guideline glv20;
        Guideline glv40;
        Guideline glv60;
        Guideline glv80;
        AppCompatImageView ivComboOffer;
        AppCompatImageView ivCoupons;
        AppCompatImageView ivReferral;
        AppCompatImageView ivReferralCount;
        AppCompatImageView ivScratchCard;
        AppCompatImageView ivValueOffer;
        AppCompatTextView tvComboCount;
        AppCompatTextView tvComboOffer;
        AppCompatTextView tvCouponCount;
        AppCompatTextView tvCoupons;
        AppCompatTextView tvReferral;
        AppCompatTextView tvScratchCard;
        AppCompatTextView tvScratchCount;
        AppCompatTextView tvValueCount;
        AppCompatTextView tvValueOffer;

        // findViewById checks rootView itself and then its descendants depth-first, returning the
        // first match, so if two views share an id only the first is bound. The generic result is
        // cast to the local's declared type at this assignment, so a view of another class under
        // the id throws ClassCastException here instead of the NullPointerException below.
        if ((cvComboCount = rootView.findViewById(ViewIds.cvComboCount)) == null) {
            // The message appends the full resource name in package:type/entry form;
            // getResourceName itself throws Resources.NotFoundException if the id does not resolve
            // to a resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cvComboCount)));
        }

        if ((cvCouponCount = rootView.findViewById(ViewIds.cvCouponCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cvCouponCount)));
        }

        if ((cvReferralCount = rootView.findViewById(ViewIds.cvReferralCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cvReferralCount)));
        }

        if ((cvScratchCount = rootView.findViewById(ViewIds.cvScratchCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cvScratchCount)));
        }

        if ((cvValueCount = rootView.findViewById(ViewIds.cvValueCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cvValueCount)));
        }

        // The four guidelines are as mandatory as the cards: a layout that drops any of them makes
        // bind throw, although they only position other views.
        if ((glv20 = rootView.findViewById(ViewIds.glv20)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv20)));
        }

        if ((glv40 = rootView.findViewById(ViewIds.glv40)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv40)));
        }

        if ((glv60 = rootView.findViewById(ViewIds.glv60)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv60)));
        }

        if ((glv80 = rootView.findViewById(ViewIds.glv80)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv80)));
        }

        if ((ivComboOffer = rootView.findViewById(ViewIds.ivComboOffer)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivComboOffer)));
        }

        if ((ivCoupons = rootView.findViewById(ViewIds.ivCoupons)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivCoupons)));
        }

        if ((ivReferral = rootView.findViewById(ViewIds.ivReferral)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivReferral)));
        }

        if ((ivReferralCount = rootView.findViewById(ViewIds.ivReferralCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivReferralCount)));
        }

        if ((ivScratchCard = rootView.findViewById(ViewIds.ivScratchCard)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivScratchCard)));
        }

        if ((ivValueOffer = rootView.findViewById(ViewIds.ivValueOffer)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivValueOffer)));
        }

        if ((tvComboCount = rootView.findViewById(ViewIds.tvComboCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvComboCount)));
        }

        if ((tvComboOffer = rootView.findViewById(ViewIds.tvComboOffer)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvComboOffer)));
        }

        if ((tvCouponCount = rootView.findViewById(ViewIds.tvCouponCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvCouponCount)));
        }

        if ((tvCoupons = rootView.findViewById(ViewIds.tvCoupons)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvCoupons)));
        }

        if ((tvReferral = rootView.findViewById(ViewIds.tvReferral)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvReferral)));
        }

        if ((tvScratchCard = rootView.findViewById(ViewIds.tvScratchCard)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvScratchCard)));
        }

        if ((tvScratchCount = rootView.findViewById(ViewIds.tvScratchCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvScratchCount)));
        }

        if ((tvValueCount = rootView.findViewById(ViewIds.tvValueCount)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvValueCount)));
        }

        if ((tvValueOffer = rootView.findViewById(ViewIds.tvValueOffer)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvValueOffer)));
        }

        // The cast runs only after all twenty-four children were found, so a root that is not a
        // ConstraintLayout throws ClassCastException here, and no partly filled binding is ever
        // returned.
        return new AllOfferCountBinding((ConstraintLayout) rootView,
                cvComboCount, cvCouponCount, cvReferralCount, cvScratchCount, cvValueCount,
                glv20, glv40, glv60, glv80,
                ivComboOffer, ivCoupons, ivReferral, ivReferralCount, ivScratchCard, ivValueOffer,
                tvComboCount, tvComboOffer, tvCouponCount, tvCoupons, tvReferral, tvScratchCard,
                tvScratchCount, tvValueCount, tvValueOffer);
    }

    /**
     * parent supplies layout parameters for the item even when attachToRoot is false; attachToRoot
     * true requires a non-null parent.
     */
    @NonNull
    public static AllOfferCountBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToRoot) {
        // Passing false keeps the return value as the item root; with true and a non-null parent,
        // LayoutInflater returns the parent instead, and bind would then search the parent's tree
        // and cast the parent.
        View root = inflater.inflate(LayoutIds.item_all_offer_count, parent, false);
        if (attachToRoot) {
            // Adding here gives the same result as attaching during inflation while keeping the
            // item root in hand; with a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after addView, so a missing child throws only once the item is already
        // inside parent.
        return bind(root);
    }
}
