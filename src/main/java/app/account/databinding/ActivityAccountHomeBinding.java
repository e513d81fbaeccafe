/*
 * Gives typed access to a layout whose root is a CoordinatorLayout holding a FrameLayout and a
 * MaterialToolbar. The inflate overloads inflate LayoutRes.activity_account_home, optionally
 * attach it to a parent, then pass the view to bind, which finds both children by ID and builds
 * the instance; bind also works on a view inflated elsewhere.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class ActivityAccountHomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Field names differ from their IDs: fragmentContainer comes from ViewIds.flFragmentContainer
     * and toolbar from ViewIds.toolBar.
     */
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;
    private ActivityAccountHomeBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout,
            MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.fragmentContainer = frameLayout;
        this.toolbar = materialToolbar;
    }

    // Throws if a required child view is missing from the layout.
    public static ActivityAccountHomeBinding bind(View view) {
        // id holds the ID tried last, so the failure message names the first missing child; e.g.
        // with the frame present but no toolbar, id is ViewIds.toolBar when the throw runs.
        int id;
        MaterialToolbar find;
        id = ViewIds.flFragmentContainer;
        FrameLayout find2 = view.findViewById(id);
        if (find2 != null) {
            id = ViewIds.toolBar;
            find = view.findViewById(id);
            if (find != null) {
                return new ActivityAccountHomeBinding((CoordinatorLayout) view, find2, find);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAccountHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAccountHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done by hand below, and z true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(LayoutRes.activity_account_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
