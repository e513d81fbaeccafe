/*
 * Gives typed access to the views of the fragment_scratch_card_home layout, whose root is a
 * SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind first resolves
 * the included error layout and wraps it in an ErrorLayoutBinding, then looks up three more views
 * by id, and throws NullPointerException naming the first id not found. The root is held both as
 * rootView and as srlScratchCardHome.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding2.ErrorLayoutBinding;
import app.resources.IdResources;
import app.resources.LayoutIds;

public final class FragmentScratchCardHomeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Holds the included layout's own binding rather than its root View, so its views are reached
     * through this object.
     */
    @NonNull
    public final ErrorLayoutBinding incErrorHolder;

    /**
     * Declared as LottieAnimationView, so the layout's view under this id must be that class or a
     * subclass.
     */
    @NonNull
    public final LottieAnimationView lottieAnimParent;

    @NonNull
    public final ShimmerFrameLayout progressShimmer;

    @NonNull
    public final RecyclerView rvScratchCardHome;

    @NonNull
    public final SwipeRefreshLayout srlScratchCardHome;

    /**
     * Private: instances come only from bind, after each lookup has been checked.
     */
    private FragmentScratchCardHomeBinding(@NonNull SwipeRefreshLayout rootView,
                                           @NonNull ErrorLayoutBinding incErrorHolder,
                                           @NonNull LottieAnimationView lottieAnimParent,
                                           @NonNull ShimmerFrameLayout progressShimmer,
                                           @NonNull RecyclerView rvScratchCardHome,
                                           @NonNull SwipeRefreshLayout srlScratchCardHome) {
        this.rootView = rootView;
        this.incErrorHolder = incErrorHolder;
        this.lottieAnimParent = lottieAnimParent;
        this.progressShimmer = progressShimmer;
        this.rvScratchCardHome = rvScratchCardHome;
        this.srlScratchCardHome = srlScratchCardHome;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScratchCardHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but attaches by hand, so the new root reaches bind;
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_scratch_card_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScratchCardHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if inc_error_holder is found but lottieAnimParent is not, id holds
        // IdResources.lottieAnimParent at the break and that name is reported.
        missingId: {
            id = IdResources.inc_error_holder;
            // Checked first, so a missing include is reported before any other view in this
            // layout.
            View incErrorHolder = rootView.findViewById(id);
            if (incErrorHolder == null) {
                break missingId;
            }
            // Runs before the remaining three lookups, so whatever ErrorLayoutBinding.bind does
            // with the included view happens first.
            ErrorLayoutBinding binding_incErrorHolder = ErrorLayoutBinding.bind(incErrorHolder);

            id = IdResources.lottieAnimParent;
            LottieAnimationView lottieAnimParent = rootView.findViewById(id);
            if (lottieAnimParent == null) {
                break missingId;
            }

            id = IdResources.progressShimmer;
            ShimmerFrameLayout progressShimmer = rootView.findViewById(id);
            if (progressShimmer == null) {
                break missingId;
            }

            id = IdResources.rvScratchCardHome;
            RecyclerView rvScratchCardHome = rootView.findViewById(id);
            if (rvScratchCardHome == null) {
                break missingId;
            }

            // This is the same object as the root, so getRoot() and srlScratchCardHome are
            // interchangeable. A root of another type throws ClassCastException here.
            SwipeRefreshLayout srlScratchCardHome = (SwipeRefreshLayout) rootView;

            // The same cast as srlScratchCardHome; it runs only after every lookup has passed.
            return new FragmentScratchCardHomeBinding((SwipeRefreshLayout) rootView,
                    binding_incErrorHolder, lottieAnimParent, progressShimmer, rvScratchCardHome,
                    srlScratchCardHome);
        }
        // Reached only through a break, when id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
