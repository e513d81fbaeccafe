/*
 * Binds an already inflated shop information view tree to a holder exposing its ConstraintLayout
 * root and twelve typed child views. Only bind is offered, so the caller inflates the layout
 * elsewhere and passes its root in. bind looks up each child under an ID matching its field name,
 * throws for the first one absent, and builds the holder through the private constructor. The
 * fields give typed access to the shop name, rating, delivery distance and time texts, and their
 * icons.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ShopInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cast to ConstraintLayout in bind, so the conBottom view must be that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout conBottom;

    /**
     * Unlike the other containers in this class, this one is a RelativeLayout; changing its class
     * in the layout makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout conShopName;

    @NonNull
    public final AppCompatImageView imgArrow;

    @NonNull
    public final AppCompatImageView imgBike;

    /**
     * imgDot1 and imgDot2 are looked up separately by their own IDs, so both must exist in the
     * layout even if one is hidden at run time.
     */
    @NonNull
    public final AppCompatImageView imgDot1;

    @NonNull
    public final AppCompatImageView imgDot2;

    @NonNull
    public final AppCompatImageView imgRating;

    @NonNull
    public final AppCompatTextView tvShopName;

    @NonNull
    public final AppCompatTextView tvVisitShop;

    @NonNull
    public final AppCompatTextView txtDeliveryKms;

    @NonNull
    public final AppCompatTextView txtDeliveryTime;

    @NonNull
    public final AppCompatTextView txtRating;

    /**
     * Private, so instances are created only by bind, after every lookup has succeeded.
     */
    private ShopInfoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout conBottom, @NonNull final RelativeLayout conShopName,
            @NonNull final AppCompatImageView imgArrow, @NonNull final AppCompatImageView imgBike,
            @NonNull final AppCompatImageView imgDot1, @NonNull final AppCompatImageView imgDot2,
            @NonNull final AppCompatImageView imgRating,
            @NonNull final AppCompatTextView tvShopName,
            @NonNull final AppCompatTextView tvVisitShop,
            @NonNull final AppCompatTextView txtDeliveryKms,
            @NonNull final AppCompatTextView txtDeliveryTime,
            @NonNull final AppCompatTextView txtRating) {
        this.rootView = rootView;
        this.conBottom = conBottom;
        this.conShopName = conShopName;
        this.imgArrow = imgArrow;
        this.imgBike = imgBike;
        this.imgDot1 = imgDot1;
        this.imgDot2 = imgDot2;
        this.imgRating = imgRating;
        this.tvShopName = tvShopName;
        this.tvVisitShop = tvVisitShop;
        this.txtDeliveryKms = txtDeliveryKms;
        this.txtDeliveryTime = txtDeliveryTime;
        this.txtRating = txtRating;
    }

    /**
     * Returns the ConstraintLayout that bind received, typed narrower than the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already be inflated and contain all twelve IDs; this method creates no views.
     */
    @NonNull
    public static ShopInfoBinding bind(@NonNull final View rootView) {
        // Final and assigned only on the branch that throws, so one declaration serves all twelve
        // checks.
        final String missingId;
        // Casting null succeeds, so a missing view reaches the null check below, while a present
        // view of the wrong class throws ClassCastException on this line.
        final ConstraintLayout conBottom = (ConstraintLayout) rootView.findViewById(ViewIds.conBottom);
        if (conBottom == null) {
            // getResourceName gives the package:id/entry form, so the message ends with something
            // like id/conBottom.
            missingId = rootView.getResources().getResourceName(ViewIds.conBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The search covers all descendants of rootView, so conShopName can sit at any depth.
        final RelativeLayout conShopName = (RelativeLayout) rootView.findViewById(ViewIds.conShopName);
        if (conShopName == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.conShopName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgArrow = (AppCompatImageView) rootView.findViewById(ViewIds.imgArrow);
        if (imgArrow == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgArrow);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgBike = (AppCompatImageView) rootView.findViewById(ViewIds.imgBike);
        if (imgBike == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgBike);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgDot1 = (AppCompatImageView) rootView.findViewById(ViewIds.imgDot1);
        if (imgDot1 == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgDot1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgDot2 = (AppCompatImageView) rootView.findViewById(ViewIds.imgDot2);
        if (imgDot2 == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgDot2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgRating = (AppCompatImageView) rootView.findViewById(ViewIds.imgRating);
        if (imgRating == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgRating);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Lookups run in field order; if both this view and a later one are missing, only
        // tvShopName is reported.
        final AppCompatTextView tvShopName = (AppCompatTextView) rootView.findViewById(ViewIds.tvShopName);
        if (tvShopName == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvShopName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvVisitShop = (AppCompatTextView) rootView.findViewById(ViewIds.tvVisitShop);
        if (tvVisitShop == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvVisitShop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtDeliveryKms = (AppCompatTextView) rootView.findViewById(ViewIds.txtDeliveryKms);
        if (txtDeliveryKms == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtDeliveryKms);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtDeliveryTime = (AppCompatTextView) rootView.findViewById(ViewIds.txtDeliveryTime);
        if (txtDeliveryTime == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtDeliveryTime);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtRating = (AppCompatTextView) rootView.findViewById(ViewIds.txtRating);
        if (txtRating == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtRating);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The arguments must follow the constructor's parameter order, and many of them share a
        // type, so a swap would still compile. The root must be a ConstraintLayout, or the cast
        // throws ClassCastException.
        return new ShopInfoBinding((ConstraintLayout) rootView, conBottom, conShopName, imgArrow, imgBike, imgDot1, imgDot2, imgRating, tvShopName, tvVisitShop, txtDeliveryKms, txtDeliveryTime, txtRating);
    }
}
