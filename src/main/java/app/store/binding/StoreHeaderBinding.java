/*
 * Gives typed access to the views of the LayoutIds.item_store_header layout: text views, buttons,
 * images, dividers, a list, a progress bar and ConstraintLayout helpers. inflate builds the tree
 * from the layout, attaches it to the given parent only on request, and passes the root to bind.
 * bind resolves each child by ID in a fixed order and throws on the first one absent. The
 * collected references go to a private constructor, which stores them in public final fields. The
 * fields never change after construction, though the views they point to stay mutable.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreHeaderBinding implements ViewBinding {
    /**
     * Layout root, cast from the view handed to bind and returned by getRoot. Keeping this binding
     * alive keeps every referenced view alive with it.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a helper that draws nothing. Its position follows the views it
     * references in the layout, so views constrained to it shift when those views change size or
     * visibility.
     */
    public final Barrier barrierBottom;

    public final Barrier barrierRatingCarousel;

    public final Barrier barrierStoreInfo;

    /**
     * Held as a plain View, so only generic View methods such as setVisibility apply to it without
     * a cast.
     */
    public final View bottomDivider;

    /**
     * Typed as MaterialButton, so button styling and icon methods are available directly. The
     * field keeps the spelling of the ID it is looked up by.
     */
    public final MaterialButton brnNavStore;

    public final MaterialButton btnCallStore;

    public final ConstraintLayout clDeliveryTime;

    public final ConstraintLayout clRating;

    public final View dividerBottomFirst;

    public final View dividerBottomSecond;

    /**
     * fSpace and sSpace are held as plain View references, so only generic View methods apply
     * without a cast.
     */
    public final View fSpace;

    /**
     * A ConstraintLayout Group, whose visibility is applied to every view it references. Toggling
     * one of those views directly can be overridden when the group's visibility is applied again.
     */
    public final Group groupRating;

    /**
     * Same rule as groupRating: its visibility is pushed onto the views it references.
     */
    public final Group groupSticker;

    public final AppCompatImageView ivDeliveryInfo;

    public final AppCompatImageView ivLogo;

    public final AppCompatImageView ivShare;

    public final AppCompatImageView ivStoreRating;

    public final AppCompatImageView ivStoreRatingArrow;

    public final LinearLayout llStoreStatus;

    public final View middleDivider;

    /**
     * Found under the ID pb_rating. bind leaves its progress and visibility as the layout defines
     * them.
     */
    public final ProgressBar pbRating;

    public final View ratingCarouselDivider;

    /**
     * bind sets no adapter on this list, so it shows no items until a caller attaches one.
     */
    public final RecyclerView rvStoreRatingCarousel;

    public final View sSpace;

    public final View topDivider;

    /**
     * Text fields here are split between MaterialTextView and AppCompatTextView. Both are TextView
     * subclasses, so shared text methods work on either. Each field's type must still match the
     * layout element's class, or the cast in bind fails.
     */
    public final MaterialTextView tvAverageStoreRating;

    public final MaterialTextView tvDeliveryAttr;

    public final MaterialTextView tvDeliveryTime;

    public final AppCompatTextView tvStoreName;

    public final MaterialTextView tvStoreStatus;

    public final AppCompatTextView tvStoreTiming;

    public final AppCompatTextView tvStoreType;

    public final MaterialTextView tvTotalRating;

    /**
     * Held as a MaterialButton, the type bind casts it to. Changing the element's class in the
     * layout requires changing that cast and this field together.
     */
    public final MaterialButton tvViewShopStory;

    /**
     * Private, so only bind constructs instances, after checking each argument is non-null.
     * Parameters are stored in the order given, one field each.
     */
    private StoreHeaderBinding(ConstraintLayout rootView, Barrier barrierBottom,
            Barrier barrierRatingCarousel, Barrier barrierStoreInfo, View bottomDivider,
            MaterialButton brnNavStore, MaterialButton btnCallStore, ConstraintLayout clDeliveryTime,
            ConstraintLayout clRating, View dividerBottomFirst, View dividerBottomSecond,
            View fSpace, Group groupRating, Group groupSticker, AppCompatImageView ivDeliveryInfo,
            AppCompatImageView ivLogo, AppCompatImageView ivShare, AppCompatImageView ivStoreRating,
            AppCompatImageView ivStoreRatingArrow, LinearLayout llStoreStatus, View middleDivider,
            ProgressBar pbRating, View ratingCarouselDivider, RecyclerView rvStoreRatingCarousel,
            View sSpace, View topDivider, MaterialTextView tvAverageStoreRating,
            MaterialTextView tvDeliveryAttr, MaterialTextView tvDeliveryTime,
            AppCompatTextView tvStoreName, MaterialTextView tvStoreStatus,
            AppCompatTextView tvStoreTiming, AppCompatTextView tvStoreType,
            MaterialTextView tvTotalRating, MaterialButton tvViewShopStory) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierRatingCarousel = barrierRatingCarousel;
        this.barrierStoreInfo = barrierStoreInfo;
        this.bottomDivider = bottomDivider;
        this.brnNavStore = brnNavStore;
        this.btnCallStore = btnCallStore;
        this.clDeliveryTime = clDeliveryTime;
        this.clRating = clRating;
        this.dividerBottomFirst = dividerBottomFirst;
        this.dividerBottomSecond = dividerBottomSecond;
        this.fSpace = fSpace;
        this.groupRating = groupRating;
        this.groupSticker = groupSticker;
        this.ivDeliveryInfo = ivDeliveryInfo;
        this.ivLogo = ivLogo;
        this.ivShare = ivShare;
        this.ivStoreRating = ivStoreRating;
        this.ivStoreRatingArrow = ivStoreRatingArrow;
        this.llStoreStatus = llStoreStatus;
        this.middleDivider = middleDivider;
        this.pbRating = pbRating;
        this.ratingCarouselDivider = ratingCarouselDivider;
        this.rvStoreRatingCarousel = rvStoreRatingCarousel;
        this.sSpace = sSpace;
        this.topDivider = topDivider;
        this.tvAverageStoreRating = tvAverageStoreRating;
        this.tvDeliveryAttr = tvDeliveryAttr;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvStoreName = tvStoreName;
        this.tvStoreStatus = tvStoreStatus;
        this.tvStoreTiming = tvStoreTiming;
        this.tvStoreType = tvStoreType;
        this.tvTotalRating = tvTotalRating;
        this.tvViewShopStory = tvViewShopStory;
    }

    /**
     * Returns the ConstraintLayout passed to bind. It is typed narrower than the View declared by
     * ViewBinding.getRoot, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is always passed explicitly here. If attachToParent is true and parent is null,
     * this throws NullPointerException at addView.
     */
    public static StoreHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent. A non-null parent still supplies layout params that addView then reuses.
        View view = inflater.inflate(LayoutIds.item_store_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the layout root whether or not it was attached, so attaching does not
        // change which views are found.
        return bind(view);
    }

    /**
     * Searches the given view's subtree for each required ID. The first absent ID throws
     * NullPointerException with that ID's resource name in the message, and nothing after it is
     * looked up. Any view whose subtree holds all the IDs passes the lookups, but the final cast
     * requires the given view itself to be a ConstraintLayout.
     */
    public static StoreHeaderBinding bind(View view) {
        // Lookups run in the order written, so when several IDs are absent, the earliest one here
        // is the one reported.
        Barrier barrierBottom = (Barrier) view.findViewById(ViewIds.barrierBottom);
        if (barrierBottom == null) {
            int id = ViewIds.barrierBottom;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        Barrier barrierRatingCarousel = (Barrier) view.findViewById(ViewIds.barrierRatingCarousel);
        if (barrierRatingCarousel == null) {
            int id = ViewIds.barrierRatingCarousel;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        Barrier barrierStoreInfo = (Barrier) view.findViewById(ViewIds.barrierStoreInfo);
        if (barrierStoreInfo == null) {
            int id = ViewIds.barrierStoreInfo;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View bottomDivider = view.findViewById(ViewIds.bottomDivider);
        if (bottomDivider == null) {
            int id = ViewIds.bottomDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialButton brnNavStore = (MaterialButton) view.findViewById(ViewIds.brnNavStore);
        if (brnNavStore == null) {
            int id = ViewIds.brnNavStore;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialButton btnCallStore = (MaterialButton) view.findViewById(ViewIds.btnCallStore);
        if (btnCallStore == null) {
            int id = ViewIds.btnCallStore;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout clDeliveryTime = (ConstraintLayout) view.findViewById(ViewIds.clDeliveryTime);
        if (clDeliveryTime == null) {
            int id = ViewIds.clDeliveryTime;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout clRating = (ConstraintLayout) view.findViewById(ViewIds.clRating);
        if (clRating == null) {
            int id = ViewIds.clRating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View dividerBottomFirst = view.findViewById(ViewIds.dividerBottomFirst);
        if (dividerBottomFirst == null) {
            int id = ViewIds.dividerBottomFirst;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View dividerBottomSecond = view.findViewById(ViewIds.dividerBottomSecond);
        if (dividerBottomSecond == null) {
            int id = ViewIds.dividerBottomSecond;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View fSpace = view.findViewById(ViewIds.fSpace);
        if (fSpace == null) {
            int id = ViewIds.fSpace;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // These IDs use underscores where the fields use camel case: groupRating comes from
        // group_rating, groupSticker from group_sticker, and pbRating from pb_rating.
        Group groupRating = (Group) view.findViewById(ViewIds.group_rating);
        if (groupRating == null) {
            int id = ViewIds.group_rating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        Group groupSticker = (Group) view.findViewById(ViewIds.group_sticker);
        if (groupSticker == null) {
            int id = ViewIds.group_sticker;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivDeliveryInfo = (AppCompatImageView) view.findViewById(ViewIds.ivDeliveryInfo);
        if (ivDeliveryInfo == null) {
            int id = ViewIds.ivDeliveryInfo;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivLogo = (AppCompatImageView) view.findViewById(ViewIds.ivLogo);
        if (ivLogo == null) {
            int id = ViewIds.ivLogo;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivShare = (AppCompatImageView) view.findViewById(ViewIds.ivShare);
        if (ivShare == null) {
            int id = ViewIds.ivShare;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivStoreRating = (AppCompatImageView) view.findViewById(ViewIds.ivStoreRating);
        if (ivStoreRating == null) {
            int id = ViewIds.ivStoreRating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivStoreRatingArrow = (AppCompatImageView) view.findViewById(ViewIds.ivStoreRatingArrow);
        if (ivStoreRatingArrow == null) {
            int id = ViewIds.ivStoreRatingArrow;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        LinearLayout llStoreStatus = (LinearLayout) view.findViewById(ViewIds.llStoreStatus);
        if (llStoreStatus == null) {
            int id = ViewIds.llStoreStatus;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View middleDivider = view.findViewById(ViewIds.middleDivider);
        if (middleDivider == null) {
            int id = ViewIds.middleDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ProgressBar pbRating = (ProgressBar) view.findViewById(ViewIds.pb_rating);
        if (pbRating == null) {
            int id = ViewIds.pb_rating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View ratingCarouselDivider = view.findViewById(ViewIds.ratingCarouselDivider);
        if (ratingCarouselDivider == null) {
            int id = ViewIds.ratingCarouselDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // A view with this ID but of another class fails the cast with ClassCastException, not the
        // NullPointerException used for absent views.
        RecyclerView rvStoreRatingCarousel = (RecyclerView) view.findViewById(ViewIds.rvStoreRatingCarousel);
        if (rvStoreRatingCarousel == null) {
            int id = ViewIds.rvStoreRatingCarousel;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View sSpace = view.findViewById(ViewIds.sSpace);
        if (sSpace == null) {
            int id = ViewIds.sSpace;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View topDivider = view.findViewById(ViewIds.topDivider);
        if (topDivider == null) {
            int id = ViewIds.topDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialTextView tvAverageStoreRating = (MaterialTextView) view.findViewById(ViewIds.tvAverageStoreRating);
        if (tvAverageStoreRating == null) {
            int id = ViewIds.tvAverageStoreRating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialTextView tvDeliveryAttr = (MaterialTextView) view.findViewById(ViewIds.tvDeliveryAttr);
        if (tvDeliveryAttr == null) {
            int id = ViewIds.tvDeliveryAttr;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialTextView tvDeliveryTime = (MaterialTextView) view.findViewById(ViewIds.tvDeliveryTime);
        if (tvDeliveryTime == null) {
            int id = ViewIds.tvDeliveryTime;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Cast to AppCompatTextView, unlike the MaterialTextView casts around it. The layout
        // element must be that class or a subclass.
        AppCompatTextView tvStoreName = (AppCompatTextView) view.findViewById(ViewIds.tvStoreName);
        if (tvStoreName == null) {
            int id = ViewIds.tvStoreName;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialTextView tvStoreStatus = (MaterialTextView) view.findViewById(ViewIds.tvStoreStatus);
        if (tvStoreStatus == null) {
            int id = ViewIds.tvStoreStatus;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvStoreTiming = (AppCompatTextView) view.findViewById(ViewIds.tvStoreTiming);
        if (tvStoreTiming == null) {
            int id = ViewIds.tvStoreTiming;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatTextView tvStoreType = (AppCompatTextView) view.findViewById(ViewIds.tvStoreType);
        if (tvStoreType == null) {
            int id = ViewIds.tvStoreType;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        MaterialTextView tvTotalRating = (MaterialTextView) view.findViewById(ViewIds.tvTotalRating);
        if (tvTotalRating == null) {
            int id = ViewIds.tvTotalRating;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Last child lookup. Once it succeeds every child field is non-null, and only the root
        // cast below can still fail.
        MaterialButton tvViewShopStory = (MaterialButton) view.findViewById(ViewIds.tvViewShopStory);
        if (tvViewShopStory == null) {
            int id = ViewIds.tvViewShopStory;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Arguments must follow the constructor's parameter order. Several share a type, such as
        // View, Barrier, MaterialTextView and AppCompatImageView, so a swap still compiles and
        // binds fields to the wrong views.
        return new StoreHeaderBinding((ConstraintLayout) view, barrierBottom, barrierRatingCarousel,
            barrierStoreInfo, bottomDivider, brnNavStore, btnCallStore, clDeliveryTime, clRating,
            dividerBottomFirst, dividerBottomSecond, fSpace, groupRating, groupSticker,
            ivDeliveryInfo, ivLogo, ivShare, ivStoreRating, ivStoreRatingArrow, llStoreStatus,
            middleDivider, pbRating, ratingCarouselDivider, rvStoreRatingCarousel, sSpace, topDivider,
            tvAverageStoreRating, tvDeliveryAttr, tvDeliveryTime, tvStoreName, tvStoreStatus,
            tvStoreTiming, tvStoreType, tvTotalRating, tvViewShopStory);
    }
}
