/*
 * Binds the full-card value-offer layout to typed view references. inflate builds the view tree
 * from LayoutIds.item_value_offer_full_card and passes its root to bind. bind finds nine child
 * views and throws, at the first absent one, a NullPointerException built by missing that names
 * the resource ID. The flow matches the other bindings here but uses early throws instead of a
 * labeled block, and it carries no nullness annotations.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ItemValueOfferFullCardBinding implements ViewBinding {

    /**
     * This is the object bind received, cast to FrameLayout, and it is the value returned by
     * getRoot.
     */
    private final FrameLayout root;

    /**
     * This is looked up under ViewIds.cvParent, which is a separate view from root. So cardView
     * sits inside the FrameLayout root rather than being the root itself.
     */
    public final MaterialCardView cardView;

    public final View horizontalDivider;

    public final AppCompatImageView offerImage;

    public final AppCompatImageView visitShopIcon;

    public final AppCompatImageView freeBadgeIcon;

    public final AppCompatTextView offerNameText;

    public final AppCompatTextView storeNameText;

    public final AppCompatTextView visitShopText;

    public final View firstDivider;

    /**
     * This constructor is private; only bind calls it, and only after every lookup has returned a
     * non-null view.
     */
    private ItemValueOfferFullCardBinding(
            FrameLayout root,
            MaterialCardView cardView,
            View horizontalDivider,
            AppCompatImageView offerImage,
            AppCompatImageView visitShopIcon,
            AppCompatImageView freeBadgeIcon,
            AppCompatTextView offerNameText,
            AppCompatTextView storeNameText,
            AppCompatTextView visitShopText,
            View firstDivider
    ) {
        this.root = root;
        this.cardView = cardView;
        this.horizontalDivider = horizontalDivider;
        this.offerImage = offerImage;
        this.visitShopIcon = visitShopIcon;
        this.freeBadgeIcon = freeBadgeIcon;
        this.offerNameText = offerNameText;
        this.storeNameText = storeNameText;
        this.visitShopText = visitShopText;
        this.firstDivider = firstDivider;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookups run one after another, and each null check throws immediately, so only the first
     * absent view is ever named. For example, if ivVisitShop is missing, offerImage has already
     * been found, and the message names ivVisitShop.
     */
    public static ItemValueOfferFullCardBinding bind(View rootView) {
        // id is reassigned before every lookup so that the value passed to missing always matches
        // the view that was not found.
        int id;

        id = ViewIds.cvParent;
        MaterialCardView cardView = rootView.findViewById(id);
        // missing only builds the exception; throwing it here lets the compiler see that this path
        // ends, so every local is definitely non-null when the constructor is called.
        if (cardView == null) throw missing(rootView, id);

        id = ViewIds.hDivider;
        View horizontalDivider = rootView.findViewById(id);
        if (horizontalDivider == null) throw missing(rootView, id);

        id = ViewIds.iv_offer_image;
        AppCompatImageView offerImage = rootView.findViewById(id);
        if (offerImage == null) throw missing(rootView, id);

        id = ViewIds.ivVisitShop;
        AppCompatImageView visitShopIcon = rootView.findViewById(id);
        if (visitShopIcon == null) throw missing(rootView, id);

        id = ViewIds.ivfreeBadge;
        AppCompatImageView freeBadgeIcon = rootView.findViewById(id);
        if (freeBadgeIcon == null) throw missing(rootView, id);

        id = ViewIds.tvOfferName;
        AppCompatTextView offerNameText = rootView.findViewById(id);
        if (offerNameText == null) throw missing(rootView, id);

        id = ViewIds.tvStoreName;
        AppCompatTextView storeNameText = rootView.findViewById(id);
        if (storeNameText == null) throw missing(rootView, id);

        id = ViewIds.tvVisitSHop;
        AppCompatTextView visitShopText = rootView.findViewById(id);
        if (visitShopText == null) throw missing(rootView, id);

        id = ViewIds.vFirst;
        View firstDivider = rootView.findViewById(id);
        if (firstDivider == null) throw missing(rootView, id);

        // The root must be a FrameLayout or a subclass, or the cast throws ClassCastException.
        // That happens only after all nine lookups have succeeded.
        return new ItemValueOfferFullCardBinding(
                (FrameLayout) rootView,
                cardView,
                horizontalDivider,
                offerImage,
                visitShopIcon,
                freeBadgeIcon,
                offerNameText,
                storeNameText,
                visitShopText,
                firstDivider
        );
    }

    /**
     * The parent stays unannotated here, but when attachToParent is true it must still be
     * non-null, because addView is called on it.
     */
    public static ItemValueOfferFullCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false returns the card's own root, which bind needs, while
        // letting parent supply the LayoutParams.
        View root = inflater.inflate(LayoutIds.item_value_offer_full_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The message format matches the other bindings: a fixed prefix followed by the ID's full
     * resource name in package:type/entry form.
     */
    private static NullPointerException missing(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
