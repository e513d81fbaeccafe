/*
 * Gives typed access to the tab bar and the ViewPager2 of the fragment_offer_tab_anchor layout,
 * whose root is a LinearLayout. inflate builds the tree and delegates to bind. bind finds both
 * children, throws if either is absent, and wraps them. Nothing here links tabLayout to viewPager;
 * that is left to the caller.
 */
package app.offer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import app.offer.core.LayoutIds;
import app.resources3.ViewIds;

/**
 * Binding for `R.layout.fragment_offer_tab_anchor` (@layout/fragment_offer_tab_anchor).
 * ViewIds come from `app.offer.core`.
 */
public final class OfferTabAnchorBinding implements ViewBinding {
    /**
     * Reached through getRoot, typed as LinearLayout.
     */
    private final LinearLayout root;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private OfferTabAnchorBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Attaches through addView only when attachToParent is true, so parent must then be non-null.
     */
    public static OfferTabAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_offer_tab_anchor, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * tab_layout is checked before view_pager. If both are absent, the message names tab_layout
     * only.
     */
    public static OfferTabAnchorBinding bind(View root) {
        int __id;

        __id = ViewIds.tab_layout;
        TabLayout tabLayout = root.findViewById(__id);
        if (tabLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));
        __id = ViewIds.view_pager;
        ViewPager2 viewPager = root.findViewById(__id);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(__id));

        // The cast runs last, so a root that is not a LinearLayout fails here with
        // ClassCastException.
        return new OfferTabAnchorBinding((LinearLayout) root, tabLayout, viewPager);
    }

}
