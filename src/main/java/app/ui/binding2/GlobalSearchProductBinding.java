/*
 * Binds the store-to-product row of the global search list to a holder exposing its RelativeLayout
 * root, an inner ConstraintLayout, two image views and a title. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves the four children in turn and throws for
 * the first one that is missing before constructing the holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class GlobalSearchProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the clParent ID, not under a name matching the field, so renaming that ID in the
     * layout means changing the lookup in bind.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView title;

    private GlobalSearchProductBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ConstraintLayout parentLayout, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatImageView productImage, @NonNull final AppCompatTextView title) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.icon = icon;
        this.productImage = productImage;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchProductBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout parameters for the root, but attachToRoot is false, so the
        // inflater never attaches it itself.
        final View root = inflater.inflate(LayoutIds.item_global_search_store_to_product, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchProductBinding bind(@NonNull final View rootView) {
        final String missingId;
        // Lookup order is clParent, ivIcon, ivProductImage and then tvTitle; when several IDs are
        // absent, only the first of these appears in the error.
        final ConstraintLayout parentLayout = (ConstraintLayout) rootView.findViewById(ViewIds.clParent);
        if (parentLayout == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.clParent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(ViewIds.ivIcon);
        if (icon == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView productImage = (AppCompatImageView) rootView.findViewById(ViewIds.ivProductImage);
        if (productImage == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivProductImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView title = (AppCompatTextView) rootView.findViewById(ViewIds.tvTitle);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        return new GlobalSearchProductBinding((RelativeLayout) rootView, parentLayout, icon,
                productImage, title);
    }
}
