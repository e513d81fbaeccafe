/*
 * Binds a layout whose root is a FrameLayout to three children: a retry button, a shimmer
 * container and a RecyclerView. The only inflate overload inflates LayoutRes.fragment_account_home
 * against the given parent, adds it when z is true, then calls bind, which checks the three IDs in
 * turn and throws on the first one absent.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class FragmentAccountHomeBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Names differ from IDs: retryButton is ViewIds.btnRetry, shimmerLayout is
     * ViewIds.progressShimmerAccount and accountRecyclerView is ViewIds.rvAccount.
     */
    public final MaterialButton retryButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView accountRecyclerView;
    private FragmentAccountHomeBinding(FrameLayout frameLayout, MaterialButton materialButton,
            ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.retryButton = materialButton;
        this.shimmerLayout = shimmerFrameLayout;
        this.accountRecyclerView = recyclerView;
    }

    // Throws if a required child view is missing from the layout.
    public static FragmentAccountHomeBinding bind(View view) {
        // Lookups run btnRetry, progressShimmerAccount, rvAccount; id keeps the one tried last, so
        // with only rvAccount absent the message names rvAccount.
        int id;
        MaterialButton find;
        id = ViewIds.btnRetry;
        find = view.findViewById(id);
        if (find != null) {
            id = ViewIds.progressShimmerAccount;
            ShimmerFrameLayout find2 = view.findViewById(id);
            if (find2 != null) {
                id = ViewIds.rvAccount;
                RecyclerView find3 = view.findViewById(id);
                if (find3 != null) {
                    // The root must itself be a FrameLayout or this cast throws
                    // ClassCastException; it is taken as given, not looked up by ID.
                    return new FragmentAccountHomeBinding((FrameLayout) view, find, find2, find3);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No one-argument overload exists here, so callers always pass a parent; z true with a null
     * viewGroup throws NullPointerException.
     */
    public static FragmentAccountHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.fragment_account_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
