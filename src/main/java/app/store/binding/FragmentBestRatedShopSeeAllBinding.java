/*
 * Gives typed access to the views of a screen layout that combines a toolbar, a search area, a
 * filter control, a list, a progress bar, an empty-state view and a retry button. inflate creates
 * the tree from its layout resource and passes the root to bind. bind resolves seventeen required
 * children one after another and throws at the first one not found. When all are found, it hands
 * them to the private constructor, so every public field of a returned binding is non-null.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.symelor.sharedui.views.EmptyContentView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class FragmentBestRatedShopSeeAllBinding implements ViewBinding {
    /**
     * Root passed to bind, stored as ConstraintLayout. The cast in bind runs only after every
     * child lookup has succeeded, so a root of another type surfaces as ClassCastException rather
     * than as a missing-view error.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnRetry;

    public final ConstraintLayout clCart;

    public final MaterialCardView clFilterAndSorting;

    public final ConstraintLayout clTopBar;

    public final ConstraintLayout cvSearch;

    public final EmptyContentView emptyView;

    public final Guideline glH5;

    public final Guideline glv5;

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
     * Only bind calls this constructor, after every lookup has proved non-null. The constructor
     * itself just copies the references into fields without validating them.
     */
    private FragmentBestRatedShopSeeAllBinding(ConstraintLayout rootView, MaterialButton btnRetry,
                                               ConstraintLayout clCart, MaterialCardView clFilterAndSorting,
                                               ConstraintLayout clTopBar, ConstraintLayout cvSearch,
                                               EmptyContentView emptyView, Guideline glH5, Guideline glv5,
                                               AppCompatImageView ivBack, AppCompatImageView ivImg,
                                               AppCompatImageView ivSearch, ProgressBar pbStore,
                                               RecyclerView rvStore, MaterialToolbar toolbar,
                                               TextView tvCartCount, AppCompatTextView tvFilterAndSort,
                                               AppCompatTextView tvResultCount) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.clCart = clCart;
        this.clFilterAndSorting = clFilterAndSorting;
        this.clTopBar = clTopBar;
        this.cvSearch = cvSearch;
        this.emptyView = emptyView;
        this.glH5 = glH5;
        this.glv5 = glv5;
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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout whose tree contains all seventeen IDs. A successful pass
     * returns from inside the labeled block. Any null lookup breaks out of it, so only failures
     * reach the message-building code below the block.
     */
    public static FragmentBestRatedShopSeeAllBinding bind(View rootView) {
        // Written with each ID just before that ID is looked up, so at a break it still holds the
        // ID of the view that was absent.
        int id;
        missingId: {
            // The assignment precedes the lookup on purpose: a failed lookup leaves id naming the
            // failing view. For instance, if every view through ivImg is found but ivSearch is
            // not, id equals ViewIds.ivSearch at the break, and pbStore and the views after it are
            // never searched for.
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

            id = ViewIds.glH5;
            Guideline glH5 = rootView.findViewById(id);
            if (glH5 == null) {
                break missingId;
            }

            id = ViewIds.glv5;
            Guideline glv5 = rootView.findViewById(id);
            if (glv5 == null) {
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

            // Runs only when no lookup returned null. Casting the root to ConstraintLayout is the
            // final check and throws ClassCastException if the root has any other type.
            return new FragmentBestRatedShopSeeAllBinding((ConstraintLayout) rootView, btnRetry,
                    clCart, clFilterAndSorting, clTopBar, cvSearch, emptyView, glH5, glv5, ivBack, ivImg,
                    ivSearch, pbStore, rvStore, toolbar, tvCartCount, tvFilterAndSort, tvResultCount);
        }
        // Looks up the full resource name of the missing ID so the message names the view instead
        // of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Absent views are signalled with NullPointerException, so callers that catch other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent can be null only if attachToParent is false. If attachToParent is true and parent is
     * null, parent.addView throws NullPointerException.
     */
    public static FragmentBestRatedShopSeeAllBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater derives the root's layout parameters from
        // parent while returning the inflated root rather than parent. Attaching is handled
        // manually afterwards.
        View root = inflater.inflate(LayoutIds.fragment_best_rated_shop_see_all, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs, so a failure in bind leaves it already
            // attached.
            parent.addView(root);
        }
        // Binds the inflated root rather than parent, so the lookups and the root cast cover only
        // this layout's tree.
        return bind(root);
    }
}
