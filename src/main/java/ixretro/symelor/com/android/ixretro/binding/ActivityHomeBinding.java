/*
 * Holds typed references to the views of the activity_home layout that screen code needs. inflate
 * builds the layout and hands its root to bind. bind looks up each required id in turn, recording
 * the id in i before each lookup, so that the first missing view is named in the exception thrown
 * at the end. Four of the found views are wrapped in their own binding classes during the same
 * pass. Only when all 37 lookups succeed does bind call the private constructor, which just stores
 * the results.
 */
package ixretro.symelor.com.android.ixretro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ixretro.symelor.com.android.ixretro.R;

import app.ui.binding2.BottomSheetFeedbackBinding;
import app.ui.binding2.MovOfferCardBinding;
import app.ui.binding2.ReviewFormBinding;
import app.ui.binding2.ToolbarTitleBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symelor.sharedui.views.viewpager.CustomSingleLoadViewPager;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * From R.id.bn_home, the first id checked, so a layout missing it fails naming bn_home.
     */
    public final BottomNavigationView bottomNavigation;
    /**
     * From R.id.ivBottomCartArrow.
     */
    public final AppCompatImageView cartArrow;
    /**
     * From R.id.tvBottomCartCountAndAmount.
     */
    public final AppCompatTextView cartCountAndAmount;
    /**
     * From R.id.cartDivider; its type is plain View, so any view class with that id is accepted.
     */
    public final View cartDivider;
    /**
     * From R.id.ivBottomCartIcon.
     */
    public final AppCompatImageView cartIcon;
    /**
     * From R.id.clBottomCartLabel.
     */
    public final ConstraintLayout cartLabel;
    /**
     * From R.id.cvAnchoredBottomBar.
     */
    public final CardView anchoredBottomBar;
    /**
     * Never looked up: bind casts the root itself, so this is the same object that getRoot
     * returns.
     */
    public final CoordinatorLayout coordinator;
    /**
     * From R.id.ivBottomDisputeOrderIcon.
     */
    public final AppCompatImageView disputeOrderIcon;
    /**
     * From R.id.tvBottomDisputeOrderCount.
     */
    public final AppCompatTextView disputeOrderCount;
    /**
     * From R.id.tvBottomDisputeOrderShopName.
     */
    public final AppCompatTextView disputeOrderShopName;
    /**
     * From R.id.tvBottomDisputeOrderTitle.
     */
    public final AppCompatTextView disputeOrderTitle;
    /**
     * From R.id.clBottomDisputeOrdersLabel.
     */
    public final ConstraintLayout disputeOrdersLabel;
    /**
     * Binding built by BottomSheetFeedbackBinding.bind from the view with R.id.feedBackSheet,
     * during the same bind pass.
     */
    public final BottomSheetFeedbackBinding feedBackSheet;
    /**
     * From R.id.ivHelp.
     */
    public final AppCompatImageView helpIcon;
    /**
     * From R.id.flHomeContainer; the view in the layout must be this class or a subclass.
     */
    public final CustomSingleLoadViewPager homeContainer;
    /**
     * From R.id.lottieFreeDelivery.
     */
    public final LottieAnimationView freeDeliveryAnimation;
    /**
     * From R.id.tvBottomGoToCart.
     */
    public final AppCompatTextView goToCart;
    /**
     * From R.id.tvBottomGoToOrder.
     */
    public final AppCompatTextView goToOrder;
    /**
     * From R.id.tvDisputeNoReceived.
     */
    public final AppCompatTextView disputeNoReceived;
    /**
     * From R.id.tvDisputeYesReceived.
     */
    public final AppCompatTextView disputeYesReceived;
    /**
     * From R.id.orderDisputeDivider; its type is plain View.
     */
    public final View orderDisputeDivider;
    /**
     * From R.id.orderDivider; its type is plain View.
     */
    public final View orderDivider;
    /**
     * From R.id.tvBottomOrderCountAndAmount.
     */
    public final AppCompatTextView orderCountAndAmount;
    /**
     * From R.id.ivBottomOrderArrow.
     */
    public final AppCompatImageView orderArrow;
    /**
     * From R.id.ivBottomOrderIcon.
     */
    public final AppCompatImageView orderIcon;
    /**
     * From R.id.clBottomOrdersLabel.
     */
    public final ConstraintLayout ordersLabel;
    /**
     * From R.id.tvBottomOrderShopTitle.
     */
    public final AppCompatTextView orderShopTitle;
    /**
     * From R.id.tvBottomOrderStatus.
     */
    public final AppCompatTextView orderStatus;
    /**
     * From R.id.rootDimView; its type is plain View.
     */
    public final View rootDimView;
    /**
     * The inflated root, private and exposed only through getRoot; it holds the same object as
     * coordinator.
     */
    private final CoordinatorLayout rootView;
    /**
     * Binding built by ReviewFormBinding.bind from the view with R.id.inc_review_form.
     */
    public final ReviewFormBinding reviewForm;

    /**
     * From R.id.clSupport.
     */
    public final ConstraintLayout supportLabel;
    /**
     * From R.id.tvTotalCartItems, the last id checked.
     */
    public final AppCompatTextView tvTotalCartItems;
    /**
     * From R.id.relTotalAmtSaved.
     */
    public final RelativeLayout totalAmtSavedLayout;
    /**
     * From R.id.tvBottomCartTotalSavingAmt.
     */
    public final AppCompatTextView cartTotalSavingAmount;
    /**
     * Binding built by ToolbarTitleBinding.bind from the view with R.id.inc_toolBar.
     */
    public final ToolbarTitleBinding toolBar;
    /**
     * Binding built by MovOfferCardBinding.bind from the view with R.id.labelValueOffer.
     */
    public final MovOfferCardBinding valueOfferLabel;
    /**
     * From R.id.flParentValueHighLight.
     */
    public final FrameLayout valueHighlight;

    /**
     * Parameters follow bind's lookup order, with the root first and coordinator placed where its
     * cast happens, not the field order. With thirteen AppCompatTextView, six AppCompatImageView
     * and four ConstraintLayout parameters, a swapped argument still compiles, so any change here
     * must be mirrored in the call inside bind.
     */
    private ActivityHomeBinding(CoordinatorLayout rootView, BottomNavigationView bottomNavigation, View cartDivider,
                                ConstraintLayout cartLabel, ConstraintLayout disputeOrdersLabel, ConstraintLayout ordersLabel,
                                ConstraintLayout supportLabel, CoordinatorLayout coordinator, CardView anchoredBottomBar,
                                BottomSheetFeedbackBinding feedBackSheet, CustomSingleLoadViewPager homeContainer,
                                FrameLayout valueHighlight, ReviewFormBinding reviewForm, ToolbarTitleBinding toolBar,
                                AppCompatImageView cartArrow, AppCompatImageView cartIcon,
                                AppCompatImageView disputeOrderIcon, AppCompatImageView orderArrow, AppCompatImageView orderIcon,
                                AppCompatImageView helpIcon, MovOfferCardBinding valueOfferLabel,
                                LottieAnimationView freeDeliveryAnimation, View orderDisputeDivider, View orderDivider,
                                RelativeLayout totalAmtSavedLayout, View rootDimView, AppCompatTextView cartCountAndAmount,
                                AppCompatTextView cartTotalSavingAmount, AppCompatTextView disputeOrderCount,
                                AppCompatTextView disputeOrderShopName, AppCompatTextView disputeOrderTitle,
                                AppCompatTextView goToCart, AppCompatTextView goToOrder, AppCompatTextView orderCountAndAmount,
                                AppCompatTextView orderShopTitle, AppCompatTextView orderStatus,
                                AppCompatTextView disputeNoReceived, AppCompatTextView disputeYesReceived,
                                AppCompatTextView tvTotalCartItems) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.cartDivider = cartDivider;
        this.cartLabel = cartLabel;
        this.disputeOrdersLabel = disputeOrdersLabel;
        this.ordersLabel = ordersLabel;
        this.supportLabel = supportLabel;
        this.coordinator = coordinator;
        this.anchoredBottomBar = anchoredBottomBar;
        this.feedBackSheet = feedBackSheet;
        this.homeContainer = homeContainer;
        this.valueHighlight = valueHighlight;
        this.reviewForm = reviewForm;
        this.toolBar = toolBar;
        this.cartArrow = cartArrow;
        this.cartIcon = cartIcon;
        this.disputeOrderIcon = disputeOrderIcon;
        this.orderArrow = orderArrow;
        this.orderIcon = orderIcon;
        this.helpIcon = helpIcon;
        this.valueOfferLabel = valueOfferLabel;
        this.freeDeliveryAnimation = freeDeliveryAnimation;
        this.orderDisputeDivider = orderDisputeDivider;
        this.orderDivider = orderDivider;
        this.totalAmtSavedLayout = totalAmtSavedLayout;
        this.rootDimView = rootDimView;
        this.cartCountAndAmount = cartCountAndAmount;
        this.cartTotalSavingAmount = cartTotalSavingAmount;
        this.disputeOrderCount = disputeOrderCount;
        this.disputeOrderShopName = disputeOrderShopName;
        this.disputeOrderTitle = disputeOrderTitle;
        this.goToCart = goToCart;
        this.goToOrder = goToOrder;
        this.orderCountAndAmount = orderCountAndAmount;
        this.orderShopTitle = orderShopTitle;
        this.orderStatus = orderStatus;
        this.disputeNoReceived = disputeNoReceived;
        this.disputeYesReceived = disputeYesReceived;
        this.tvTotalCartItems = tvTotalCartItems;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, which bind needs for its CoordinatorLayout cast; attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Expects the root of activity_home: every id must exist somewhere under rootView, and
     * rootView itself must be a CoordinatorLayout. Each call returns a new binding.
     */
    public static ActivityHomeBinding bind(View rootView) {
        // Each step sets i to the id about to be looked up; on any null the nesting falls through
        // to the throw at the end with i still naming that id. Example: if clSupport is missing, i
        // holds R.id.clSupport when the exception is built. Ids are checked in alphabetical order
        // of their names, so the reported id is the alphabetically first missing one.
        int i = R.id.bn_home;
        // findViewById searches the whole tree under rootView. Its generic result is cast to the
        // local's type, so a view of another class with this id fails with ClassCastException
        // rather than the missing-view exception.
        BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bn_home);
        if (bottomNavigation != null) {
            i = R.id.cartDivider;
            View cartDivider = rootView.findViewById(R.id.cartDivider);
            if (cartDivider != null) {
                i = R.id.clBottomCartLabel;
                ConstraintLayout cartLabel = rootView.findViewById(R.id.clBottomCartLabel);
                if (cartLabel != null) {
                    i = R.id.clBottomDisputeOrdersLabel;
                    ConstraintLayout disputeOrdersLabel = rootView.findViewById(R.id.clBottomDisputeOrdersLabel);
                    if (disputeOrdersLabel != null) {
                        i = R.id.clBottomOrdersLabel;
                        ConstraintLayout ordersLabel = rootView.findViewById(R.id.clBottomOrdersLabel);
                        if (ordersLabel != null) {
                            i = R.id.clSupport;
                            ConstraintLayout supportLabel = rootView.findViewById(R.id.clSupport);
                            if (supportLabel != null) {
                                // The root is cast rather than looked up, so i is not updated; a
                                // root of another class throws ClassCastException, and only after
                                // the six earlier lookups have succeeded.
                                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                                i = R.id.cvAnchoredBottomBar;
                                CardView anchoredBottomBar = rootView.findViewById(R.id.cvAnchoredBottomBar);
                                if (anchoredBottomBar != null) {
                                    i = R.id.feedBackSheet;
                                    // Found as a plain View and passed to its own binding's bind,
                                    // which does its own checks; a failure there surfaces from
                                    // that binding, not from the exception at the end of this
                                    // method.
                                    View feedBackSheet = rootView.findViewById(R.id.feedBackSheet);
                                    if (feedBackSheet != null) {
                                        BottomSheetFeedbackBinding feedbackSheetBinding = BottomSheetFeedbackBinding.bind(feedBackSheet);
                                        i = R.id.flHomeContainer;
                                        CustomSingleLoadViewPager homeContainer = rootView.findViewById(R.id.flHomeContainer);
                                        if (homeContainer != null) {
                                            i = R.id.flParentValueHighLight;
                                            FrameLayout valueHighlight = rootView.findViewById(R.id.flParentValueHighLight);
                                            if (valueHighlight != null) {
                                                i = R.id.inc_review_form;
                                                View reviewForm = rootView.findViewById(R.id.inc_review_form);
                                                if (reviewForm != null) {
                                                    // Nested bindings are built as soon as their view is
                                                    // found, before later ids are checked, so a later
                                                    // miss leaves them unused.
                                                    ReviewFormBinding reviewFormBinding = ReviewFormBinding.bind(reviewForm);
                                                    i = R.id.inc_toolBar;
                                                    View toolBar = rootView.findViewById(R.id.inc_toolBar);
                                                    if (toolBar != null) {
                                                        ToolbarTitleBinding toolbarTitleBinding = ToolbarTitleBinding.bind(toolBar);
                                                        i = R.id.ivBottomCartArrow;
                                                        AppCompatImageView cartArrow = rootView.findViewById(R.id.ivBottomCartArrow);
                                                        if (cartArrow != null) {
                                                            i = R.id.ivBottomCartIcon;
                                                            AppCompatImageView cartIcon = rootView.findViewById(R.id.ivBottomCartIcon);
                                                            if (cartIcon != null) {
                                                                i = R.id.ivBottomDisputeOrderIcon;
                                                                AppCompatImageView disputeOrderIcon = rootView.findViewById(R.id.ivBottomDisputeOrderIcon);
                                                                if (disputeOrderIcon != null) {
                                                                    i = R.id.ivBottomOrderArrow;
                                                                    AppCompatImageView orderArrow = rootView.findViewById(R.id.ivBottomOrderArrow);
                                                                    if (orderArrow != null) {
                                                                        i = R.id.ivBottomOrderIcon;
                                                                        AppCompatImageView orderIcon = rootView.findViewById(R.id.ivBottomOrderIcon);
                                                                        if (orderIcon != null) {
                                                                            i = R.id.ivHelp;
                                                                            AppCompatImageView helpIcon = rootView.findViewById(R.id.ivHelp);
                                                                            if (helpIcon != null) {
                                                                                i = R.id.labelValueOffer;
                                                                                View valueOfferLabel = rootView.findViewById(R.id.labelValueOffer);
                                                                                if (valueOfferLabel != null) {
                                                                                    // Last of the four nested bindings; every view
                                                                                    // checked after this is stored directly.
                                                                                    MovOfferCardBinding movOfferCardBinding = MovOfferCardBinding.bind(valueOfferLabel);
                                                                                    i = R.id.lottieFreeDelivery;
                                                                                    LottieAnimationView freeDeliveryAnimation = rootView.findViewById(R.id.lottieFreeDelivery);
                                                                                    if (freeDeliveryAnimation != null) {
                                                                                        i = R.id.orderDisputeDivider;
                                                                                        View orderDisputeDivider = rootView.findViewById(R.id.orderDisputeDivider);
                                                                                        if (orderDisputeDivider != null) {
                                                                                            i = R.id.orderDivider;
                                                                                            View orderDivider = rootView.findViewById(R.id.orderDivider);
                                                                                            if (orderDivider != null) {
                                                                                                i = R.id.relTotalAmtSaved;
                                                                                                RelativeLayout totalAmtSavedLayout = rootView.findViewById(R.id.relTotalAmtSaved);
                                                                                                if (totalAmtSavedLayout != null) {
                                                                                                // Indentation stops deepening from here, but each if
                                                                                                // still nests inside the previous one, so every
                                                                                                // closing brace below belongs to this chain.
                                                                                                i = R.id.rootDimView;
                                                                                                View rootDimView = rootView.findViewById(R.id.rootDimView);
                                                                                                if (rootDimView != null) {
                                                                                                i = R.id.tvBottomCartCountAndAmount;
                                                                                                AppCompatTextView cartCountAndAmount = rootView.findViewById(R.id.tvBottomCartCountAndAmount);
                                                                                                if (cartCountAndAmount != null) {
                                                                                                i = R.id.tvBottomCartTotalSavingAmt;
                                                                                                AppCompatTextView cartTotalSavingAmount = rootView.findViewById(R.id.tvBottomCartTotalSavingAmt);
                                                                                                if (cartTotalSavingAmount != null) {
                                                                                                i = R.id.tvBottomDisputeOrderCount;
                                                                                                AppCompatTextView disputeOrderCount = rootView.findViewById(R.id.tvBottomDisputeOrderCount);
                                                                                                if (disputeOrderCount != null) {
                                                                                                i = R.id.tvBottomDisputeOrderShopName;
                                                                                                AppCompatTextView disputeOrderShopName = rootView.findViewById(R.id.tvBottomDisputeOrderShopName);
                                                                                                if (disputeOrderShopName != null) {
                                                                                                i = R.id.tvBottomDisputeOrderTitle;
                                                                                                AppCompatTextView disputeOrderTitle = rootView.findViewById(R.id.tvBottomDisputeOrderTitle);
                                                                                                if (disputeOrderTitle != null) {
                                                                                                i = R.id.tvBottomGoToCart;
                                                                                                AppCompatTextView goToCart = rootView.findViewById(R.id.tvBottomGoToCart);
                                                                                                if (goToCart != null) {
                                                                                                i = R.id.tvBottomGoToOrder;
                                                                                                AppCompatTextView goToOrder = rootView.findViewById(R.id.tvBottomGoToOrder);
                                                                                                if (goToOrder != null) {
                                                                                                i = R.id.tvBottomOrderCountAndAmount;
                                                                                                AppCompatTextView orderCountAndAmount = rootView.findViewById(R.id.tvBottomOrderCountAndAmount);
                                                                                                if (orderCountAndAmount != null) {
                                                                                                i = R.id.tvBottomOrderShopTitle;
                                                                                                AppCompatTextView orderShopTitle = rootView.findViewById(R.id.tvBottomOrderShopTitle);
                                                                                                if (orderShopTitle != null) {
                                                                                                i = R.id.tvBottomOrderStatus;
                                                                                                AppCompatTextView orderStatus = rootView.findViewById(R.id.tvBottomOrderStatus);
                                                                                                if (orderStatus != null) {
                                                                                                i = R.id.tvDisputeNoReceived;
                                                                                                AppCompatTextView disputeNoReceived = rootView.findViewById(R.id.tvDisputeNoReceived);
                                                                                                if (disputeNoReceived != null) {
                                                                                                i = R.id.tvDisputeYesReceived;
                                                                                                AppCompatTextView disputeYesReceived = rootView.findViewById(R.id.tvDisputeYesReceived);
                                                                                                if (disputeYesReceived != null) {
                                                                                                i = R.id.tvTotalCartItems;
                                                                                                AppCompatTextView tvTotalCartItems = rootView.findViewById(R.id.tvTotalCartItems);
                                                                                                if (tvTotalCartItems != null) {
                                                                                                // coordinator is passed twice, once as rootView and
                                                                                                // once as coordinator, so both fields hold the same
                                                                                                // object.
                                                                                                return new ActivityHomeBinding(coordinator, bottomNavigation, cartDivider, cartLabel, disputeOrdersLabel, ordersLabel, supportLabel, coordinator, anchoredBottomBar, feedbackSheetBinding, homeContainer, valueHighlight, reviewFormBinding, toolbarTitleBinding, cartArrow, cartIcon, disputeOrderIcon, orderArrow, orderIcon, helpIcon,movOfferCardBinding, freeDeliveryAnimation, orderDisputeDivider, orderDivider, totalAmtSavedLayout, rootDimView, cartCountAndAmount, cartTotalSavingAmount, disputeOrderCount,
                                                                                                        disputeOrderShopName, disputeOrderTitle, goToCart, goToOrder, orderCountAndAmount, orderShopTitle, orderStatus, disputeNoReceived, disputeYesReceived, tvTotalCartItems);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a
        // package:id/entry name, so a missing tvTotalCartItems produces a message ending in
        // id/tvTotalCartItems. The exception type is NullPointerException even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
