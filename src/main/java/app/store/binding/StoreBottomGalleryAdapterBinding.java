/*
 * Binds a layout whose ConstraintLayout root holds a single YouTubeThumbnailView, giving an
 * adapter item typed access to both. inflate builds the tree from its layout resource and bind
 * resolves the thumbnail, throwing if it is absent.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreBottomGalleryAdapterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes it from a cast of the root rather
     * than from an ID lookup.
     */
    public final ConstraintLayout rootLayout;

    public final YouTubeThumbnailView imgImage;

    private StoreBottomGalleryAdapterBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
                                             YouTubeThumbnailView imgImage) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imgImage = imgImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StoreBottomGalleryAdapterBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before the ID lookup, so a root of another type fails here with
            // ClassCastException before imgImage is searched for.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = ViewIds.imgImage;
            YouTubeThumbnailView imgImage = rootView.findViewById(id);
            // This is the only break in the block, and id already holds ViewIds.imgImage whenever
            // it is taken.
            if (imgImage == null) {
                break missingId;
            }

            return new StoreBottomGalleryAdapterBinding((ConstraintLayout) rootView, rootLayout,
                    imgImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoreBottomGalleryAdapterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the item root itself. A null
        // parent is accepted only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.store_bottom_gallery_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
