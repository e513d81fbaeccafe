/*
 * Binds a layout with a ConstraintLayout root to eight children: a button, a nested
 * ConstraintLayout, a divider, a logo, a NestedScrollView, a progress bar, a RecyclerView and a
 * text view. inflate inflates LayoutRes.fragment_change_language, attaches it to the parent when z
 * is true and passes it to bind. bind looks up the IDs one by one and builds the instance only
 * once all eight are found; otherwise it throws naming the first absent ID.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class FragmentChangeLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Several field names differ from their IDs: topContainer is ViewIds.conTop, divider is
     * ViewIds.dividerEnd, logoImage is ViewIds.imgLogo and scrollView is ViewIds.nsv.
     */
    public final MaterialButton btnChangeLanguage;
    public final ConstraintLayout topContainer;
    /**
     * Typed as plain View, so any kind of view carrying ViewIds.dividerEnd passes the lookup
     * without a ClassCastException.
     */
    public final View divider;
    public final AppCompatImageView logoImage;
    public final NestedScrollView scrollView;
    public final ProgressBar progress;
    public final RecyclerView rvLanguage;
    public final AppCompatTextView tvWelcome;
    /**
     * The root and topContainer share the type ConstraintLayout as the first two parameters;
     * swapping them in the call still compiles and would make getRoot return the inner container.
     */
    private FragmentChangeLanguageBinding(ConstraintLayout constraintLayout,
            MaterialButton materialButton, ConstraintLayout constraintLayout2, View view,
            AppCompatImageView appCompatImageView, NestedScrollView nestedScrollView,
            ProgressBar progress, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.btnChangeLanguage = materialButton;
        this.topContainer = constraintLayout2;
        this.divider = view;
        this.logoImage = appCompatImageView;
        this.scrollView = nestedScrollView;
        this.progress = progress;
        this.rvLanguage = recyclerView;
        this.tvWelcome = appCompatTextView;
    }

    // Throws if a required child view is missing from the layout.
    public static FragmentChangeLanguageBinding bind(View view) {
        // id tracks the lookup in progress; e.g. if nsv is the first missing child, id equals
        // ViewIds.nsv when control falls to the throw, and the progress, rvLanguage and tvWelcome
        // lookups never run.
        int id;
        ProgressBar find;
        id = ViewIds.btnChangeLanguage;
        MaterialButton find2 = view.findViewById(id);
        if (find2 != null) {
            id = ViewIds.conTop;
            ConstraintLayout find3 = view.findViewById(id);
            if (find3 != null) {
                id = ViewIds.dividerEnd;
                View find4 = view.findViewById(id);
                if (find4 != null) {
                    id = ViewIds.imgLogo;
                    AppCompatImageView find5 = view.findViewById(id);
                    if (find5 != null) {
                        id = ViewIds.nsv;
                        NestedScrollView find6 = view.findViewById(id);
                        if (find6 != null) {
                            id = ViewIds.progress;
                            find = view.findViewById(id);
                            if (find != null) {
                                id = ViewIds.rvLanguage;
                                RecyclerView find7 = view.findViewById(id);
                                if (find7 != null) {
                                    id = ViewIds.tvWelcome;
                                    AppCompatTextView find8 = view.findViewById(id);
                                    if (find8 != null) {
                                        // The root must itself be a ConstraintLayout or this cast
                                        // throws ClassCastException; it is not looked up by ID, so
                                        // the conTop child cannot stand in for it.
                                        return new FragmentChangeLanguageBinding((ConstraintLayout) view, find2, find3, find4, find5, find6, find, find7, find8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentChangeLanguageBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.fragment_change_language, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
