/*
 * Gives typed access to the views of the activity_coupon_home layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind resolves eight views by id in a fixed order, stops at
 * the first one it cannot find and throws NullPointerException naming that id. Only bind calls the
 * private constructor, and only after every lookup has succeeded, so each public field of a
 * returned instance is non-null and getRoot returns the CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources.IdResources;
import app.resources.LayoutIds;

public final class ActivityCouponHomeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which ViewBinding requires; bind fills it by
     * casting the view it was given.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Looked up under the id ctbCoupon, not under a name matching the field, so a layout rename
     * must update the lookup in bind.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A ConstraintLayout Group is itself a View subclass, so findViewById resolves it like any
     * widget.
     */
    @NonNull
    public final Group collapsibleGroup;

    /**
     * Looked up under the id ivCouponPoster.
     */
    @NonNull
    public final AppCompatImageView posterImage;

    /**
     * Looked up under the id toolBar, whose capitalisation differs from the field name.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Looked up under tvCouponOfferSubTitle; titleText below uses tvCouponOfferTitle.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so bind is the only place an instance is created, and it passes arguments only
     * after each has been null-checked.
     */
    private ActivityCouponHomeBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull AppBarLayout appBarLayout,
                                      @NonNull CollapsingToolbarLayout collapsingToolbar,
                                      @NonNull FrameLayout fragmentContainer,
                                      @NonNull Group collapsibleGroup,
                                      @NonNull AppCompatImageView posterImage,
                                      @NonNull MaterialToolbar toolbar,
                                      @NonNull AppCompatTextView subtitleText,
                                      @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.fragmentContainer = fragmentContainer;
        this.collapsibleGroup = collapsibleGroup;
        this.posterImage = posterImage;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * attaches the returned root itself.
     */
    @NonNull
    public static ActivityCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build matching layout params, but attaches by hand
        // afterwards: with attachToRoot true the inflater would return parent instead of the new
        // root, and bind would search the wrong view. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.activity_coupon_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if appBarLayout is found but ctbCoupon is not, id still holds
        // IdResources.ctbCoupon at the break, and the message built below names ctbCoupon.
        missingId: {
            id = IdResources.appBarLayout;
            // findViewById checks the view itself and then all its descendants; assigning the
            // result to a typed local casts it, so a view of an unrelated class throws
            // ClassCastException instead of reaching the null check.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = IdResources.ctbCoupon;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = IdResources.flFragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = IdResources.groupCollapsible;
            Group collapsibleGroup = rootView.findViewById(id);
            if (collapsibleGroup == null) {
                break missingId;
            }

            id = IdResources.ivCouponPoster;
            AppCompatImageView posterImage = rootView.findViewById(id);
            if (posterImage == null) {
                break missingId;
            }

            id = IdResources.toolBar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = IdResources.tvCouponOfferSubTitle;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResources.tvCouponOfferTitle;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups pass, so a missing child is reported
            // before a root of the wrong type.
            return new ActivityCouponHomeBinding((CoordinatorLayout) rootView, appBarLayout,
                    collapsingToolbar, fragmentContainer, collapsibleGroup, posterImage, toolbar,
                    subtitleText, titleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
