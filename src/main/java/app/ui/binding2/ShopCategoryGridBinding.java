/*
 * Binds the item_shop_category_grid_delegate layout, whose root is itself a RecyclerView. inflate
 * creates the view and bind wraps it without any child lookups, storing the same view as both the
 * root and recyclerView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.drawable2.LayoutIds;

public final class ShopCategoryGridBinding implements androidx.viewbinding.ViewBinding {

    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private ShopCategoryGridBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ShopCategoryGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_shop_category_grid_delegate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ShopCategoryGridBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null view would be stored in both
        // fields. A root that is not a RecyclerView throws ClassCastException on the next line.
        if (rootView == null) throw new NullPointerException("rootView");
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ShopCategoryGridBinding(recyclerView, recyclerView);
    }
}
