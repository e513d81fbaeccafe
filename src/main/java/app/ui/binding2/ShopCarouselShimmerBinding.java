/*
 * Binds the shop carousel shimmer layout to a holder whose LinearLayout root contains one
 * RecyclerView. inflate builds the tree and calls bind, which finds the list or throws naming its
 * ID. The lookup matches the best-deals shimmer binding, but this class inflates a different
 * layout resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ShopCarouselShimmerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView offerList;

    private ShopCarouselShimmerBinding(@NonNull final LinearLayout rootView,
            @NonNull final RecyclerView offerList) {
        this.rootView = rootView;
        this.offerList = offerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCarouselShimmerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout parameters, but the inflater does not attach the root itself.
        final View root = inflater.inflate(LayoutIds.item_shop_carousel_shimmer, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCarouselShimmerBinding bind(@NonNull final View rootView) {
        final String missingId;
        // The RecyclerView is found under the rvOffer ID, the same one the best-deals shimmer
        // binding uses.
        final RecyclerView offerList = (RecyclerView) rootView.findViewById(ViewIds.rvOffer);
        if (offerList == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.rvOffer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ShopCarouselShimmerBinding((LinearLayout) rootView, offerList);
    }
}
