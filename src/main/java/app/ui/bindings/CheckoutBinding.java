/*
 * Inflates the checkout layout named by LayoutIds.activity_checkout, or takes a root that is
 * already inflated, and looks up each required child view once into a final field. Control runs
 * from either inflate overload into bind. bind looks up each view by its ViewIds constant in a
 * fixed order and passes the results to the private constructor. Two entries, brandBanner and
 * errorHolder, are wrapped in their own binding types instead of being kept as bare views. Every
 * field is final and set once, and getRoot returns the RelativeLayout the lookups started from. A
 * layout lacking any required id makes bind throw a NullPointerException naming that id's
 * resource, so a partly filled binding is never returned.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.menu.LayoutIds;
import app.menu.ViewIds;
import app.ui.binding2.BrandBannerBinding;
import app.ui.binding2.ErrorStateBinding;

/**
 * View binding for the {@code activity_checkout} layout.
 */
public final class CheckoutBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind casts the view it was given to
     * RelativeLayout, so a layout whose top view is another class fails with ClassCastException
     * before any instance exists.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * Nested binding built from the view whose id is ViewIds.brandBannerTop, not an id called
     * brandBanner. The field name and the id differ, so renaming one does not rename the other.
     * Children of the banner are reached through this object rather than through fields of this
     * class.
     */
    @androidx.annotation.NonNull
    public final BrandBannerBinding brandBanner;
    @androidx.annotation.NonNull
    public final MaterialButton btnExploreCart;
    /**
     * Typed as AppCompatTextView although its name starts like the button fields. bind's
     * assignment casts to this type, so the layout element with this id must be an
     * AppCompatTextView or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView btnHomeDeliverySelectedChange;
    @androidx.annotation.NonNull
    public final MaterialButton btnLogin;
    @androidx.annotation.NonNull
    public final AppCompatTextView btnPickupSelectedChange;
    /**
     * Like btnSelectPickUpStore, this is a MaterialButton. bind requires both to be present even
     * when only one delivery choice is shown at a time.
     */
    @androidx.annotation.NonNull
    public final MaterialButton btnSelectHomeDelivery;
    @androidx.annotation.NonNull
    public final MaterialButton btnSelectPickUpStore;
    @androidx.annotation.NonNull
    public final MaterialCardView cardAppExclusiveOffer;
    @androidx.annotation.NonNull
    public final MaterialCardView cardCoupons;
    @androidx.annotation.NonNull
    public final MaterialCardView cardReferral;
    /**
     * clAppliedCoupon and clApplyCoupon are separate ids with near-identical names. Because both
     * are ConstraintLayout, passing one in place of the other would compile, so keep them apart
     * when editing the constructor call.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clAppliedCoupon;
    @androidx.annotation.NonNull
    public final ConstraintLayout clApplyCoupon;
    @androidx.annotation.NonNull
    public final ConstraintLayout clDeliveryOptions;
    @androidx.annotation.NonNull
    public final ConstraintLayout clHomeDeliverySelected;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMemberData;
    @androidx.annotation.NonNull
    public final ConstraintLayout clNoDeliveryOptionSelected;
    @androidx.annotation.NonNull
    public final ConstraintLayout clPickupStoreSelected;
    @androidx.annotation.NonNull
    public final ConstraintLayout clTotalBillAmount;
    /**
     * Declared as plain View, so any view class under this id satisfies the lookup; bind only
     * checks that it is present.
     */
    @androidx.annotation.NonNull
    public final View dividerPayment;
    @androidx.annotation.NonNull
    public final TextInputEditText edtLastName;
    @androidx.annotation.NonNull
    public final TextInputEditText edtMail;
    @androidx.annotation.NonNull
    public final TextInputEditText edtName;
    /**
     * Unlike edtName, edtMail and edtLastName, which are TextInputEditText, this field is an
     * AppCompatEditText. The layout element must match that class or subclass it.
     */
    @androidx.annotation.NonNull
    public final AppCompatEditText edtReferral;
    @androidx.annotation.NonNull
    public final ConstraintLayout emptyCartRoot;
    /**
     * Nested ErrorStateBinding made by ErrorStateBinding.bind from the view found under
     * ViewIds.errorHolder. Callers reach that view's children through this object.
     */
    @androidx.annotation.NonNull
    public final ErrorStateBinding errorHolder;
    /**
     * A ConstraintLayout Guideline only positions other views and is not drawn. It is still
     * required here, so deleting it from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final Guideline glv5NoDelivery;
    /**
     * A ConstraintLayout Group passes its visibility to every view it references, so changing this
     * one view shows or hides a whole set together. The list of referenced ids is kept in the
     * layout, not in this class.
     */
    @androidx.annotation.NonNull
    public final Group groupReferralSubmit;
    @androidx.annotation.NonNull
    public final Group groupTotalBillAmount;
    /**
     * A Group distinct from groupTotalBillAmount. Both are Group instances, so their positions in
     * the constructor call must not be swapped.
     */
    @androidx.annotation.NonNull
    public final Group groupTotalBillAmountGuestControls;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivAppExclusive;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivApplyCoupon;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivApplyCouponCodeIcon;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivCouponCode;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivDiscardAppExclusive;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivDiscardCoupon;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivHomeDeliverySelected;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivPickupStoreySelected;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivReferralApplied;
    @androidx.annotation.NonNull
    public final AppCompatImageView ivReferralCancel;
    /**
     * bind only stores the reference and loads or plays no animation. The class comes from the
     * Lottie library, which must be on the classpath for the cast to resolve.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView lottieHome;
    /**
     * The NestedScrollView is kept so callers can scroll it, for example to bring a field into
     * view; the binding itself never scrolls.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView nsvCheckout;
    @androidx.annotation.NonNull
    public final ProgressBar progress;
    @androidx.annotation.NonNull
    public final RelativeLayout relTotalAmtSaved;
    /**
     * The binding sets neither an adapter nor a layout manager. A RecyclerView lays out no rows
     * until the caller supplies both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView rvStores;
    /**
     * A MaterialTextView, not a button, despite acting as the referral submit control in name.
     * Click handling is left to the caller.
     */
    @androidx.annotation.NonNull
    public final MaterialTextView submitReferral;
    @androidx.annotation.NonNull
    public final TextInputLayout tilMail;
    @androidx.annotation.NonNull
    public final TextInputLayout tilName;
    @androidx.annotation.NonNull
    public final MaterialTextView tvAppExclusive;
    @androidx.annotation.NonNull
    public final MaterialTextView tvAppExclusiveLabel;
    @androidx.annotation.NonNull
    public final MaterialTextView tvApplyCouponCode;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvBottomCartTotalSavingAmt;
    /**
     * Typed as MaterialButton although its name starts with tv. bind's lookup for
     * ViewIds.tvCheckoutTitle casts to the same class.
     */
    @androidx.annotation.NonNull
    public final MaterialButton tvCheckoutTitle;
    @androidx.annotation.NonNull
    public final MaterialTextView tvCouponCode;
    @androidx.annotation.NonNull
    public final MaterialTextView tvCouponCodeTextLabel;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvEmptyCart;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvEmptyCartSubtitle;
    @androidx.annotation.NonNull
    public final MaterialTextView tvErrReferral;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvGuestModeSubtitle;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvGuestModeTitle;
    @androidx.annotation.NonNull
    public final MaterialTextView tvMailOptional;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvOnlinePaymentCouponInfo;
    @androidx.annotation.NonNull
    public final MaterialTextView tvReferralApplied;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvReferralTitle;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvSubTitleHomeDeliverySelected;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvSubTitlePickupStoreSelected;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitleHomeDeliverySelected;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitlePickupStoreSelected;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitleSelectDelivery;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTotalAmount;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvTotalAmountTitle;
    /**
     * A TextInputLayout like tilName and tilMail, despite its txt prefix. edtLastName is the
     * separate TextInputEditText field.
     */
    @androidx.annotation.NonNull
    public final TextInputLayout txtLastName;
    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Arguments are matched by position, and many share a type, such as the ConstraintLayout and
     * AppCompatTextView runs. Swapping two of them in bind's final call would compile and silently
     * attach the wrong views to fields.
     */
    private CheckoutBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull BrandBannerBinding brandBanner,
            @androidx.annotation.NonNull MaterialButton btnExploreCart,
            @androidx.annotation.NonNull AppCompatTextView btnHomeDeliverySelectedChange,
            @androidx.annotation.NonNull MaterialButton btnLogin,
            @androidx.annotation.NonNull AppCompatTextView btnPickupSelectedChange,
            @androidx.annotation.NonNull MaterialButton btnSelectHomeDelivery,
            @androidx.annotation.NonNull MaterialButton btnSelectPickUpStore,
            @androidx.annotation.NonNull MaterialCardView cardAppExclusiveOffer,
            @androidx.annotation.NonNull MaterialCardView cardCoupons,
            @androidx.annotation.NonNull MaterialCardView cardReferral,
            @androidx.annotation.NonNull ConstraintLayout clAppliedCoupon,
            @androidx.annotation.NonNull ConstraintLayout clApplyCoupon,
            @androidx.annotation.NonNull ConstraintLayout clDeliveryOptions,
            @androidx.annotation.NonNull ConstraintLayout clHomeDeliverySelected,
            @androidx.annotation.NonNull ConstraintLayout clMemberData,
            @androidx.annotation.NonNull ConstraintLayout clNoDeliveryOptionSelected,
            @androidx.annotation.NonNull ConstraintLayout clPickupStoreSelected,
            @androidx.annotation.NonNull ConstraintLayout clTotalBillAmount,
            @androidx.annotation.NonNull View dividerPayment,
            @androidx.annotation.NonNull TextInputEditText edtLastName,
            @androidx.annotation.NonNull TextInputEditText edtMail,
            @androidx.annotation.NonNull TextInputEditText edtName,
            @androidx.annotation.NonNull AppCompatEditText edtReferral,
            @androidx.annotation.NonNull ConstraintLayout emptyCartRoot,
            @androidx.annotation.NonNull ErrorStateBinding errorHolder,
            @androidx.annotation.NonNull Guideline glv5NoDelivery,
            @androidx.annotation.NonNull Group groupReferralSubmit,
            @androidx.annotation.NonNull Group groupTotalBillAmount,
            @androidx.annotation.NonNull Group groupTotalBillAmountGuestControls,
            @androidx.annotation.NonNull AppCompatImageView ivAppExclusive,
            @androidx.annotation.NonNull AppCompatImageView ivApplyCoupon,
            @androidx.annotation.NonNull AppCompatImageView ivApplyCouponCodeIcon,
            @androidx.annotation.NonNull AppCompatImageView ivCouponCode,
            @androidx.annotation.NonNull AppCompatImageView ivDiscardAppExclusive,
            @androidx.annotation.NonNull AppCompatImageView ivDiscardCoupon,
            @androidx.annotation.NonNull AppCompatImageView ivHomeDeliverySelected,
            @androidx.annotation.NonNull AppCompatImageView ivPickupStoreySelected,
            @androidx.annotation.NonNull AppCompatImageView ivReferralApplied,
            @androidx.annotation.NonNull AppCompatImageView ivReferralCancel,
            @androidx.annotation.NonNull LottieAnimationView lottieHome,
            @androidx.annotation.NonNull NestedScrollView nsvCheckout,
            @androidx.annotation.NonNull ProgressBar progress,
            @androidx.annotation.NonNull RelativeLayout relTotalAmtSaved,
            @androidx.annotation.NonNull RecyclerView rvStores,
            @androidx.annotation.NonNull MaterialTextView submitReferral,
            @androidx.annotation.NonNull TextInputLayout tilMail,
            @androidx.annotation.NonNull TextInputLayout tilName,
            @androidx.annotation.NonNull MaterialTextView tvAppExclusive,
            @androidx.annotation.NonNull MaterialTextView tvAppExclusiveLabel,
            @androidx.annotation.NonNull MaterialTextView tvApplyCouponCode,
            @androidx.annotation.NonNull AppCompatTextView tvBottomCartTotalSavingAmt,
            @androidx.annotation.NonNull MaterialButton tvCheckoutTitle,
            @androidx.annotation.NonNull MaterialTextView tvCouponCode,
            @androidx.annotation.NonNull MaterialTextView tvCouponCodeTextLabel,
            @androidx.annotation.NonNull AppCompatTextView tvEmptyCart,
            @androidx.annotation.NonNull AppCompatTextView tvEmptyCartSubtitle,
            @androidx.annotation.NonNull MaterialTextView tvErrReferral,
            @androidx.annotation.NonNull AppCompatTextView tvGuestModeSubtitle,
            @androidx.annotation.NonNull AppCompatTextView tvGuestModeTitle,
            @androidx.annotation.NonNull MaterialTextView tvMailOptional,
            @androidx.annotation.NonNull AppCompatTextView tvOnlinePaymentCouponInfo,
            @androidx.annotation.NonNull MaterialTextView tvReferralApplied,
            @androidx.annotation.NonNull AppCompatTextView tvReferralTitle,
            @androidx.annotation.NonNull AppCompatTextView tvSubTitleHomeDeliverySelected,
            @androidx.annotation.NonNull AppCompatTextView tvSubTitlePickupStoreSelected,
            @androidx.annotation.NonNull AppCompatTextView tvTitleHomeDeliverySelected,
            @androidx.annotation.NonNull AppCompatTextView tvTitlePickupStoreSelected,
            @androidx.annotation.NonNull AppCompatTextView tvTitleSelectDelivery,
            @androidx.annotation.NonNull AppCompatTextView tvTotalAmount,
            @androidx.annotation.NonNull AppCompatTextView tvTotalAmountTitle,
            @androidx.annotation.NonNull TextInputLayout txtLastName
    ) {
        // Plain assignments with no checks. The NonNull annotations document the contract but are
        // not enforced at run time, so non-null fields depend on bind being the only caller.
        this.rootView = rootView;
        this.brandBanner = brandBanner;
        this.btnExploreCart = btnExploreCart;
        this.btnHomeDeliverySelectedChange = btnHomeDeliverySelectedChange;
        this.btnLogin = btnLogin;
        this.btnPickupSelectedChange = btnPickupSelectedChange;
        this.btnSelectHomeDelivery = btnSelectHomeDelivery;
        this.btnSelectPickUpStore = btnSelectPickUpStore;
        this.cardAppExclusiveOffer = cardAppExclusiveOffer;
        this.cardCoupons = cardCoupons;
        this.cardReferral = cardReferral;
        this.clAppliedCoupon = clAppliedCoupon;
        this.clApplyCoupon = clApplyCoupon;
        this.clDeliveryOptions = clDeliveryOptions;
        this.clHomeDeliverySelected = clHomeDeliverySelected;
        this.clMemberData = clMemberData;
        this.clNoDeliveryOptionSelected = clNoDeliveryOptionSelected;
        this.clPickupStoreSelected = clPickupStoreSelected;
        this.clTotalBillAmount = clTotalBillAmount;
        this.dividerPayment = dividerPayment;
        this.edtLastName = edtLastName;
        this.edtMail = edtMail;
        this.edtName = edtName;
        this.edtReferral = edtReferral;
        this.emptyCartRoot = emptyCartRoot;
        // Stores the nested binding, not the raw view, so getRoot on errorHolder is the way back
        // to the underlying view.
        this.errorHolder = errorHolder;
        this.glv5NoDelivery = glv5NoDelivery;
        this.groupReferralSubmit = groupReferralSubmit;
        this.groupTotalBillAmount = groupTotalBillAmount;
        this.groupTotalBillAmountGuestControls = groupTotalBillAmountGuestControls;
        this.ivAppExclusive = ivAppExclusive;
        this.ivApplyCoupon = ivApplyCoupon;
        this.ivApplyCouponCodeIcon = ivApplyCouponCodeIcon;
        this.ivCouponCode = ivCouponCode;
        this.ivDiscardAppExclusive = ivDiscardAppExclusive;
        this.ivDiscardCoupon = ivDiscardCoupon;
        this.ivHomeDeliverySelected = ivHomeDeliverySelected;
        this.ivPickupStoreySelected = ivPickupStoreySelected;
        this.ivReferralApplied = ivReferralApplied;
        this.ivReferralCancel = ivReferralCancel;
        this.lottieHome = lottieHome;
        this.nsvCheckout = nsvCheckout;
        this.progress = progress;
        this.relTotalAmtSaved = relTotalAmtSaved;
        this.rvStores = rvStores;
        this.submitReferral = submitReferral;
        this.tilMail = tilMail;
        this.tilName = tilName;
        this.tvAppExclusive = tvAppExclusive;
        this.tvAppExclusiveLabel = tvAppExclusiveLabel;
        this.tvApplyCouponCode = tvApplyCouponCode;
        this.tvBottomCartTotalSavingAmt = tvBottomCartTotalSavingAmt;
        this.tvCheckoutTitle = tvCheckoutTitle;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponCodeTextLabel = tvCouponCodeTextLabel;
        this.tvEmptyCart = tvEmptyCart;
        this.tvEmptyCartSubtitle = tvEmptyCartSubtitle;
        this.tvErrReferral = tvErrReferral;
        this.tvGuestModeSubtitle = tvGuestModeSubtitle;
        this.tvGuestModeTitle = tvGuestModeTitle;
        this.tvMailOptional = tvMailOptional;
        this.tvOnlinePaymentCouponInfo = tvOnlinePaymentCouponInfo;
        this.tvReferralApplied = tvReferralApplied;
        this.tvReferralTitle = tvReferralTitle;
        this.tvSubTitleHomeDeliverySelected = tvSubTitleHomeDeliverySelected;
        this.tvSubTitlePickupStoreSelected = tvSubTitlePickupStoreSelected;
        this.tvTitleHomeDeliverySelected = tvTitleHomeDeliverySelected;
        this.tvTitlePickupStoreSelected = tvTitlePickupStoreSelected;
        this.tvTitleSelectDelivery = tvTitleSelectDelivery;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalAmountTitle = tvTotalAmountTitle;
        // Last assignment. After it returns, every field is final, so the object never changes; a
        // new layout needs a new binding.
        this.txtLastName = txtLastName;
    }

    /**
     * Returns the same view bind received, with the return type narrowed from View to
     * RelativeLayout. Each call gives that one instance, for example for setContentView.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater creates no
     * layout params for the root, so the caller must attach getRoot itself and its layout_
     * attributes take effect only once a container adds it.
     */
    @androidx.annotation.NonNull
    public static CheckoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to LayoutInflater only so the root gets layout params suited to that
     * container. attachToRoot is always false here, and any attaching is done by hand afterwards.
     */
    @androidx.annotation.NonNull
    public static CheckoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {

        // Passing false keeps the returned view the layout's own root. With true, inflate would
        // return parent instead, and bind would search from the wrong view.
        View root = inflater.inflate(LayoutIds.activity_checkout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so the lookups search the same subtree either way. If
        // bind then throws, root stays added to parent.
        return bind(root);
    }

    /**
     * Works on any inflated tree whose top view is a RelativeLayout. findViewById searches
     * rootView and all its descendants and returns the first match, so an id repeated below, for
     * example by two includes, binds to whichever one the search reaches first.
     */
    @androidx.annotation.NonNull
    public static CheckoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, for naming in the exception.
        int id;
        // Every view is required; the first one not found is reported by its resource name.
        missingId: {
        // Each step sets id before searching; that is what carries the failing id out of the
        // block. A lookup added without updating id first would report the previous view's
        // resource name. This first lookup uses the brandBannerTop id for the brandBanner field.
        id = ViewIds.brandBannerTop;
        View view_brandBanner;
        // The variable is a plain View, so no cast happens here. The typed wrapper is built only
        // after the null check.
        view_brandBanner = rootView.findViewById(id);
        // Null is the only failure tested. The break skips every later lookup and the constructor
        // call and goes straight to building the message.
        if (view_brandBanner == null) {
            break missingId;
        }
        BrandBannerBinding binding_brandBanner;
        // Reached only after the null check, so BrandBannerBinding.bind always receives a view
        // that is present.
        binding_brandBanner = BrandBannerBinding.bind(view_brandBanner)
        ;

        id = ViewIds.btnExploreCart;
        MaterialButton btnExploreCart;
        // findViewById's generic return type is taken from the variable. A view of a different
        // class under this id throws ClassCastException at this assignment rather than the
        // NullPointerException at the end.
        btnExploreCart = rootView.findViewById(id);
        if (btnExploreCart == null) {
            break missingId;
        }

        id = ViewIds.btnHomeDeliverySelectedChange;
        AppCompatTextView btnHomeDeliverySelectedChange;
        btnHomeDeliverySelectedChange = rootView.findViewById(id);
        if (btnHomeDeliverySelectedChange == null) {
            break missingId;
        }

        // Worked case: if the layout lacks btnLogin, id holds ViewIds.btnLogin when this check
        // breaks. The message then names btnLogin's resource, and none of the lookups from
        // btnPickupSelectedChange onward run.
        id = ViewIds.btnLogin;
        MaterialButton btnLogin;
        btnLogin = rootView.findViewById(id);
        if (btnLogin == null) {
            break missingId;
        }

        id = ViewIds.btnPickupSelectedChange;
        AppCompatTextView btnPickupSelectedChange;
        btnPickupSelectedChange = rootView.findViewById(id);
        if (btnPickupSelectedChange == null) {
            break missingId;
        }

        id = ViewIds.btnSelectHomeDelivery;
        MaterialButton btnSelectHomeDelivery;
        btnSelectHomeDelivery = rootView.findViewById(id);
        if (btnSelectHomeDelivery == null) {
            break missingId;
        }

        id = ViewIds.btnSelectPickUpStore;
        MaterialButton btnSelectPickUpStore;
        btnSelectPickUpStore = rootView.findViewById(id);
        if (btnSelectPickUpStore == null) {
            break missingId;
        }

        id = ViewIds.cardAppExclusiveOffer;
        MaterialCardView cardAppExclusiveOffer;
        cardAppExclusiveOffer = rootView.findViewById(id);
        if (cardAppExclusiveOffer == null) {
            break missingId;
        }

        id = ViewIds.cardCoupons;
        MaterialCardView cardCoupons;
        cardCoupons = rootView.findViewById(id);
        if (cardCoupons == null) {
            break missingId;
        }

        id = ViewIds.cardReferral;
        MaterialCardView cardReferral;
        cardReferral = rootView.findViewById(id);
        if (cardReferral == null) {
            break missingId;
        }

        id = ViewIds.clAppliedCoupon;
        ConstraintLayout clAppliedCoupon;
        clAppliedCoupon = rootView.findViewById(id);
        if (clAppliedCoupon == null) {
            break missingId;
        }

        id = ViewIds.clApplyCoupon;
        ConstraintLayout clApplyCoupon;
        clApplyCoupon = rootView.findViewById(id);
        if (clApplyCoupon == null) {
            break missingId;
        }

        id = ViewIds.clDeliveryOptions;
        ConstraintLayout clDeliveryOptions;
        clDeliveryOptions = rootView.findViewById(id);
        if (clDeliveryOptions == null) {
            break missingId;
        }

        id = ViewIds.clHomeDeliverySelected;
        ConstraintLayout clHomeDeliverySelected;
        clHomeDeliverySelected = rootView.findViewById(id);
        if (clHomeDeliverySelected == null) {
            break missingId;
        }

        id = ViewIds.clMemberData;
        ConstraintLayout clMemberData;
        clMemberData = rootView.findViewById(id);
        if (clMemberData == null) {
            break missingId;
        }

        id = ViewIds.clNoDeliveryOptionSelected;
        ConstraintLayout clNoDeliveryOptionSelected;
        clNoDeliveryOptionSelected = rootView.findViewById(id);
        if (clNoDeliveryOptionSelected == null) {
            break missingId;
        }

        id = ViewIds.clPickupStoreSelected;
        ConstraintLayout clPickupStoreSelected;
        clPickupStoreSelected = rootView.findViewById(id);
        if (clPickupStoreSelected == null) {
            break missingId;
        }

        id = ViewIds.clTotalBillAmount;
        ConstraintLayout clTotalBillAmount;
        clTotalBillAmount = rootView.findViewById(id);
        if (clTotalBillAmount == null) {
            break missingId;
        }

        id = ViewIds.dividerPayment;
        View dividerPayment;
        // With a View variable this lookup cannot fail on type; only a missing id can stop bind
        // here.
        dividerPayment = rootView.findViewById(id);
        if (dividerPayment == null) {
            break missingId;
        }

        id = ViewIds.edtLastName;
        TextInputEditText edtLastName;
        edtLastName = rootView.findViewById(id);
        if (edtLastName == null) {
            break missingId;
        }

        id = ViewIds.edtMail;
        TextInputEditText edtMail;
        edtMail = rootView.findViewById(id);
        if (edtMail == null) {
            break missingId;
        }

        id = ViewIds.edtName;
        TextInputEditText edtName;
        edtName = rootView.findViewById(id);
        if (edtName == null) {
            break missingId;
        }

        id = ViewIds.edtReferral;
        AppCompatEditText edtReferral;
        edtReferral = rootView.findViewById(id);
        if (edtReferral == null) {
            break missingId;
        }

        id = ViewIds.emptyCartRoot;
        ConstraintLayout emptyCartRoot;
        emptyCartRoot = rootView.findViewById(id);
        if (emptyCartRoot == null) {
            break missingId;
        }

        id = ViewIds.errorHolder;
        View view_errorHolder;
        // Found by ViewIds.errorHolder and, as with the banner, wrapped only after its null check.
        view_errorHolder = rootView.findViewById(id);
        if (view_errorHolder == null) {
            break missingId;
        }
        ErrorStateBinding binding_errorHolder;
        // The wrapper, not view_errorHolder, is passed on to the constructor, matching the
        // ErrorStateBinding field type.
        binding_errorHolder = ErrorStateBinding.bind(view_errorHolder)
        ;

        id = ViewIds.glv5NoDelivery;
        Guideline glv5NoDelivery;
        glv5NoDelivery = rootView.findViewById(id);
        if (glv5NoDelivery == null) {
            break missingId;
        }

        // Groups are looked up like ordinary views. A Group missing from the layout stops bind
        // even though the views it references may all be present.
        id = ViewIds.groupReferralSubmit;
        Group groupReferralSubmit;
        groupReferralSubmit = rootView.findViewById(id);
        if (groupReferralSubmit == null) {
            break missingId;
        }

        id = ViewIds.groupTotalBillAmount;
        Group groupTotalBillAmount;
        groupTotalBillAmount = rootView.findViewById(id);
        if (groupTotalBillAmount == null) {
            break missingId;
        }

        id = ViewIds.groupTotalBillAmountGuestControls;
        Group groupTotalBillAmountGuestControls;
        groupTotalBillAmountGuestControls = rootView.findViewById(id);
        if (groupTotalBillAmountGuestControls == null) {
            break missingId;
        }

        id = ViewIds.ivAppExclusive;
        AppCompatImageView ivAppExclusive;
        ivAppExclusive = rootView.findViewById(id);
        if (ivAppExclusive == null) {
            break missingId;
        }

        id = ViewIds.ivApplyCoupon;
        AppCompatImageView ivApplyCoupon;
        ivApplyCoupon = rootView.findViewById(id);
        if (ivApplyCoupon == null) {
            break missingId;
        }

        id = ViewIds.ivApplyCouponCodeIcon;
        AppCompatImageView ivApplyCouponCodeIcon;
        ivApplyCouponCodeIcon = rootView.findViewById(id);
        if (ivApplyCouponCodeIcon == null) {
            break missingId;
        }

        id = ViewIds.ivCouponCode;
        AppCompatImageView ivCouponCode;
        ivCouponCode = rootView.findViewById(id);
        if (ivCouponCode == null) {
            break missingId;
        }

        id = ViewIds.ivDiscardAppExclusive;
        AppCompatImageView ivDiscardAppExclusive;
        ivDiscardAppExclusive = rootView.findViewById(id);
        if (ivDiscardAppExclusive == null) {
            break missingId;
        }

        id = ViewIds.ivDiscardCoupon;
        AppCompatImageView ivDiscardCoupon;
        ivDiscardCoupon = rootView.findViewById(id);
        if (ivDiscardCoupon == null) {
            break missingId;
        }

        id = ViewIds.ivHomeDeliverySelected;
        AppCompatImageView ivHomeDeliverySelected;
        ivHomeDeliverySelected = rootView.findViewById(id);
        if (ivHomeDeliverySelected == null) {
            break missingId;
        }

        id = ViewIds.ivPickupStoreySelected;
        AppCompatImageView ivPickupStoreySelected;
        ivPickupStoreySelected = rootView.findViewById(id);
        if (ivPickupStoreySelected == null) {
            break missingId;
        }

        id = ViewIds.ivReferralApplied;
        AppCompatImageView ivReferralApplied;
        ivReferralApplied = rootView.findViewById(id);
        if (ivReferralApplied == null) {
            break missingId;
        }

        id = ViewIds.ivReferralCancel;
        AppCompatImageView ivReferralCancel;
        ivReferralCancel = rootView.findViewById(id);
        if (ivReferralCancel == null) {
            break missingId;
        }

        id = ViewIds.lottieHome;
        LottieAnimationView lottieHome;
        // Cast to LottieAnimationView on assignment, so the layout element must be that class or a
        // subclass of it.
        lottieHome = rootView.findViewById(id);
        if (lottieHome == null) {
            break missingId;
        }

        id = ViewIds.nsvCheckout;
        NestedScrollView nsvCheckout;
        nsvCheckout = rootView.findViewById(id);
        if (nsvCheckout == null) {
            break missingId;
        }

        id = ViewIds.progress;
        ProgressBar progress;
        progress = rootView.findViewById(id);
        if (progress == null) {
            break missingId;
        }

        id = ViewIds.relTotalAmtSaved;
        RelativeLayout relTotalAmtSaved;
        relTotalAmtSaved = rootView.findViewById(id);
        if (relTotalAmtSaved == null) {
            break missingId;
        }

        id = ViewIds.rvStores;
        RecyclerView rvStores;
        // Only its presence is checked; bind attaches no adapter.
        rvStores = rootView.findViewById(id);
        if (rvStores == null) {
            break missingId;
        }

        id = ViewIds.submitReferral;
        MaterialTextView submitReferral;
        submitReferral = rootView.findViewById(id);
        if (submitReferral == null) {
            break missingId;
        }

        id = ViewIds.tilMail;
        TextInputLayout tilMail;
        tilMail = rootView.findViewById(id);
        if (tilMail == null) {
            break missingId;
        }

        id = ViewIds.tilName;
        TextInputLayout tilName;
        tilName = rootView.findViewById(id);
        if (tilName == null) {
            break missingId;
        }

        id = ViewIds.tvAppExclusive;
        MaterialTextView tvAppExclusive;
        tvAppExclusive = rootView.findViewById(id);
        if (tvAppExclusive == null) {
            break missingId;
        }

        id = ViewIds.tvAppExclusiveLabel;
        MaterialTextView tvAppExclusiveLabel;
        tvAppExclusiveLabel = rootView.findViewById(id);
        if (tvAppExclusiveLabel == null) {
            break missingId;
        }

        id = ViewIds.tvApplyCouponCode;
        MaterialTextView tvApplyCouponCode;
        tvApplyCouponCode = rootView.findViewById(id);
        if (tvApplyCouponCode == null) {
            break missingId;
        }

        id = ViewIds.tvBottomCartTotalSavingAmt;
        AppCompatTextView tvBottomCartTotalSavingAmt;
        tvBottomCartTotalSavingAmt = rootView.findViewById(id);
        if (tvBottomCartTotalSavingAmt == null) {
            break missingId;
        }

        id = ViewIds.tvCheckoutTitle;
        MaterialButton tvCheckoutTitle;
        // The lookup type matches the field's MaterialButton type; changing the layout element to
        // a plain text view would fail this cast.
        tvCheckoutTitle = rootView.findViewById(id);
        if (tvCheckoutTitle == null) {
            break missingId;
        }

        id = ViewIds.tvCouponCode;
        MaterialTextView tvCouponCode;
        tvCouponCode = rootView.findViewById(id);
        if (tvCouponCode == null) {
            break missingId;
        }

        id = ViewIds.tvCouponCodeTextLabel;
        MaterialTextView tvCouponCodeTextLabel;
        tvCouponCodeTextLabel = rootView.findViewById(id);
        if (tvCouponCodeTextLabel == null) {
            break missingId;
        }

        id = ViewIds.tvEmptyCart;
        AppCompatTextView tvEmptyCart;
        tvEmptyCart = rootView.findViewById(id);
        if (tvEmptyCart == null) {
            break missingId;
        }

        id = ViewIds.tvEmptyCartSubtitle;
        AppCompatTextView tvEmptyCartSubtitle;
        tvEmptyCartSubtitle = rootView.findViewById(id);
        if (tvEmptyCartSubtitle == null) {
            break missingId;
        }

        id = ViewIds.tvErrReferral;
        MaterialTextView tvErrReferral;
        tvErrReferral = rootView.findViewById(id);
        if (tvErrReferral == null) {
            break missingId;
        }

        id = ViewIds.tvGuestModeSubtitle;
        AppCompatTextView tvGuestModeSubtitle;
        tvGuestModeSubtitle = rootView.findViewById(id);
        if (tvGuestModeSubtitle == null) {
            break missingId;
        }

        id = ViewIds.tvGuestModeTitle;
        AppCompatTextView tvGuestModeTitle;
        tvGuestModeTitle = rootView.findViewById(id);
        if (tvGuestModeTitle == null) {
            break missingId;
        }

        id = ViewIds.tvMailOptional;
        MaterialTextView tvMailOptional;
        tvMailOptional = rootView.findViewById(id);
        if (tvMailOptional == null) {
            break missingId;
        }

        id = ViewIds.tvOnlinePaymentCouponInfo;
        AppCompatTextView tvOnlinePaymentCouponInfo;
        tvOnlinePaymentCouponInfo = rootView.findViewById(id);
        if (tvOnlinePaymentCouponInfo == null) {
            break missingId;
        }

        id = ViewIds.tvReferralApplied;
        MaterialTextView tvReferralApplied;
        tvReferralApplied = rootView.findViewById(id);
        if (tvReferralApplied == null) {
            break missingId;
        }

        id = ViewIds.tvReferralTitle;
        AppCompatTextView tvReferralTitle;
        tvReferralTitle = rootView.findViewById(id);
        if (tvReferralTitle == null) {
            break missingId;
        }

        id = ViewIds.tvSubTitleHomeDeliverySelected;
        AppCompatTextView tvSubTitleHomeDeliverySelected;
        tvSubTitleHomeDeliverySelected = rootView.findViewById(id);
        if (tvSubTitleHomeDeliverySelected == null) {
            break missingId;
        }

        id = ViewIds.tvSubTitlePickupStoreSelected;
        AppCompatTextView tvSubTitlePickupStoreSelected;
        tvSubTitlePickupStoreSelected = rootView.findViewById(id);
        if (tvSubTitlePickupStoreSelected == null) {
            break missingId;
        }

        id = ViewIds.tvTitleHomeDeliverySelected;
        AppCompatTextView tvTitleHomeDeliverySelected;
        tvTitleHomeDeliverySelected = rootView.findViewById(id);
        if (tvTitleHomeDeliverySelected == null) {
            break missingId;
        }

        id = ViewIds.tvTitlePickupStoreSelected;
        AppCompatTextView tvTitlePickupStoreSelected;
        tvTitlePickupStoreSelected = rootView.findViewById(id);
        if (tvTitlePickupStoreSelected == null) {
            break missingId;
        }

        id = ViewIds.tvTitleSelectDelivery;
        AppCompatTextView tvTitleSelectDelivery;
        tvTitleSelectDelivery = rootView.findViewById(id);
        if (tvTitleSelectDelivery == null) {
            break missingId;
        }

        id = ViewIds.tvTotalAmount;
        AppCompatTextView tvTotalAmount;
        tvTotalAmount = rootView.findViewById(id);
        if (tvTotalAmount == null) {
            break missingId;
        }

        id = ViewIds.tvTotalAmountTitle;
        AppCompatTextView tvTotalAmountTitle;
        tvTotalAmountTitle = rootView.findViewById(id);
        if (tvTotalAmountTitle == null) {
            break missingId;
        }

        // Final lookup. Falling through it means every required view was found and the block's
        // normal exit, the return below, is taken.
        id = ViewIds.txtLastName;
        TextInputLayout txtLastName;
        txtLastName = rootView.findViewById(id);
        if (txtLastName == null) {
            break missingId;
        }

        // rootView is cast to RelativeLayout only here, after all lookups succeed, so a wrong root
        // class shows up as ClassCastException only when every id has resolved. The argument order
        // matches the constructor's parameter order one for one.
        return new CheckoutBinding((RelativeLayout) rootView, binding_brandBanner, btnExploreCart, btnHomeDeliverySelectedChange, btnLogin, btnPickupSelectedChange, btnSelectHomeDelivery, btnSelectPickUpStore, cardAppExclusiveOffer, cardCoupons, cardReferral, clAppliedCoupon, clApplyCoupon, clDeliveryOptions, clHomeDeliverySelected, clMemberData, clNoDeliveryOptionSelected, clPickupStoreSelected, clTotalBillAmount, dividerPayment, edtLastName, edtMail, edtName, edtReferral, emptyCartRoot, binding_errorHolder, glv5NoDelivery, groupReferralSubmit, groupTotalBillAmount, groupTotalBillAmountGuestControls, ivAppExclusive, ivApplyCoupon, ivApplyCouponCodeIcon, ivCouponCode, ivDiscardAppExclusive, ivDiscardCoupon, ivHomeDeliverySelected, ivPickupStoreySelected, ivReferralApplied, ivReferralCancel, lottieHome, nsvCheckout, progress, relTotalAmtSaved, rvStores, submitReferral, tilMail, tilName, tvAppExclusive, tvAppExclusiveLabel, tvApplyCouponCode, tvBottomCartTotalSavingAmt, tvCheckoutTitle, tvCouponCode, tvCouponCodeTextLabel, tvEmptyCart, tvEmptyCartSubtitle, tvErrReferral, tvGuestModeSubtitle, tvGuestModeTitle, tvMailOptional, tvOnlinePaymentCouponInfo, tvReferralApplied, tvReferralTitle, tvSubTitleHomeDeliverySelected, tvSubTitlePickupStoreSelected, tvTitleHomeDeliverySelected, tvTitlePickupStoreSelected, tvTitleSelectDelivery, tvTotalAmount, tvTotalAmountTitle, txtLastName);
        }

        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id has no resource entry. The local variable shares the label's name, which Java permits
        // because labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block, and both inflate
        // overloads let it pass through unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
