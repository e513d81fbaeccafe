/*
 * Binds the shimmer placeholder layout for best-deals rows to a typed holder whose root is a
 * LinearLayout and whose single child reference is a RecyclerView. inflate builds the view tree
 * and passes it to bind. bind finds the list by ID, stops with an exception if it is absent, and
 * wraps both views. Callers then read offerList or getRoot.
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

public final class BestDealsShimmerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView offerList;

    private BestDealsShimmerBinding(@NonNull final LinearLayout rootView,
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
    public static BestDealsShimmerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent lets the root's layout attributes be resolved against it, while
        // attachToRoot false leaves attaching to the check below.
        final View root = inflater.inflate(LayoutIds.item_best_deals_shop_shimmer_delegate, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestDealsShimmerBinding bind(@NonNull final View rootView) {
        final String missingId;
        final RecyclerView offerList = (RecyclerView) rootView.findViewById(ViewIds.rvOffer);
        if (offerList == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.rvOffer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a LinearLayout; any other root class throws ClassCastException
        // here.
        return new BestDealsShimmerBinding((LinearLayout) rootView, offerList);
    }
}
