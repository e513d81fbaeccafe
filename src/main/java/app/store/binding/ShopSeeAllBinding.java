/*
 * Binds the views of a listing screen to typed fields under a ConstraintLayout root. The views
 * include a toolbar, a top bar with back, search and cart pieces, a filter card, a result
 * RecyclerView, a progress bar, a retry button and an empty-state view. inflate builds
 * LayoutIds.fragment_newly_opened_shop_see_all and hands the tree to bind. bind resolves seventeen
 * child ids in a fixed order and throws at the first missing one, so no instance exists with a
 * null field. The root is cast only after every lookup succeeds.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.symelor.sharedui.views.EmptyContentView;

public final class ShopSeeAllBinding implements ViewBinding {

    public final MaterialButton btnRetry;
    public final ConstraintLayout clCart;
    /**
     * bind requires the view under ViewIds.clFilterAndSorting to be a MaterialCardView. A view of
     * any other class fails with ClassCastException at the lookup.
     */
    public final MaterialCardView clFilterAndSorting;
    public final ConstraintLayout clTopBar;
    public final ConstraintLayout cvSearch;
    public final EmptyContentView emptyView;
    public final Guideline guidelineH5;
    public final Guideline guidelineV5;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivSearch;
    public final ProgressBar pbStore;
    public final RecyclerView rvStore;
    public final MaterialToolbar toolbar;

    public final TextView tvCartCount;
    public final AppCompatTextView tvFilterAndSort;
    public final AppCompatTextView tvResultCount;
    /**
     * Not looked up: this is the view handed to bind, cast to ConstraintLayout after all child
     * lookups.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this constructor, after it has confirmed that all seventeen children are
     * non-null.
     */
    private ShopSeeAllBinding(ConstraintLayout rootView, MaterialButton btnRetry, ConstraintLayout clCart, MaterialCardView clFilterAndSorting, ConstraintLayout clTopBar, ConstraintLayout cvSearch, EmptyContentView emptyView, Guideline guidelineH5, Guideline guidelineV5, AppCompatImageView ivBack, AppCompatImageView ivImg, AppCompatImageView ivSearch, ProgressBar pbStore, RecyclerView rvStore, MaterialToolbar toolbar, TextView tvCartCount, AppCompatTextView tvFilterAndSort, AppCompatTextView tvResultCount) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.clCart = clCart;
        this.clFilterAndSorting = clFilterAndSorting;
        this.clTopBar = clTopBar;
        this.cvSearch = cvSearch;
        this.emptyView = emptyView;
        this.guidelineH5 = guidelineH5;
        this.guidelineV5 = guidelineV5;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivSearch = ivSearch;
        this.pbStore = pbStore;
        this.rvStore = rvStore;
        this.toolbar = toolbar;
        this.tvCartCount = tvCartCount;
        this.tvFilterAndSort = tvFilterAndSort;
        this.tvResultCount = tvResultCount;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopSeeAllBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break id identifies the one view that was not found.
        int id;
        // Each null result breaks out of this block to the shared error path. Only the first
        // missing view in lookup order is reported, even if several are absent.
        missingId:
        {
            // findViewById checks the root and then its descendants and returns the first match. A
            // duplicated id therefore binds whichever copy comes first.
            id = ViewIds.btnRetry;
            MaterialButton btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }

            id = ViewIds.clCart;
            ConstraintLayout clCart = rootView.findViewById(id);
            if (clCart == null) {
                break missingId;
            }

            id = ViewIds.clFilterAndSorting;
            MaterialCardView clFilterAndSorting = rootView.findViewById(id);
            if (clFilterAndSorting == null) {
                break missingId;
            }

            id = ViewIds.clTopBar;
            ConstraintLayout clTopBar = rootView.findViewById(id);
            if (clTopBar == null) {
                break missingId;
            }

            id = ViewIds.cvSearch;
            ConstraintLayout cvSearch = rootView.findViewById(id);
            if (cvSearch == null) {
                break missingId;
            }

            id = ViewIds.emptyView;
            EmptyContentView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // The constants glH5 and glv5 do not match the field names guidelineH5 and
            // guidelineV5. CartSearchBarBinding looks up the same two constants.
            id = ViewIds.glH5;
            Guideline guidelineH5 = rootView.findViewById(id);
            if (guidelineH5 == null) {
                break missingId;
            }

            id = ViewIds.glv5;
            Guideline guidelineV5 = rootView.findViewById(id);
            if (guidelineV5 == null) {
                break missingId;
            }

            id = ViewIds.ivBack;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.ivImg;
            AppCompatImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = ViewIds.ivSearch;
            AppCompatImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = ViewIds.pbStore;
            ProgressBar pbStore = rootView.findViewById(id);
            if (pbStore == null) {
                break missingId;
            }

            id = ViewIds.rvStore;
            RecyclerView rvStore = rootView.findViewById(id);
            if (rvStore == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tvCartCount;
            TextView tvCartCount = rootView.findViewById(id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = ViewIds.tvFilterAndSort;
            AppCompatTextView tvFilterAndSort = rootView.findViewById(id);
            if (tvFilterAndSort == null) {
                break missingId;
            }

            id = ViewIds.tvResultCount;
            AppCompatTextView tvResultCount = rootView.findViewById(id);
            if (tvResultCount == null) {
                break missingId;
            }

            // Reaching this line means all seventeen lookups succeeded. A root that is not a
            // ConstraintLayout fails at this cast with ClassCastException rather than the
            // missing-view error.
            return new ShopSeeAllBinding((ConstraintLayout) rootView, btnRetry, clCart, clFilterAndSorting, clTopBar, cvSearch, emptyView, guidelineH5, guidelineV5, ivBack, ivImg, ivSearch, pbStore, rvStore, toolbar, tvCartCount, tvFilterAndSort, tvResultCount);
        }
        // Example: btnRetry resolves but clCart does not. Then id equals ViewIds.clCart, and the
        // message ends with that id's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShopSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent, while attaching stays under the caller's flag.
        View root = inflater.inflate(LayoutIds.fragment_newly_opened_shop_see_all, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate runs the full bind, so a layout missing any required id fails at inflate
        // time.
        return bind(root);
    }
}
