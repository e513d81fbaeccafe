/*
 * Holds typed references to the views of a search-bar layout, looked up once from a view tree that
 * already exists. The static bind method is the only way to get an instance. It resolves ten child
 * ids in a fixed order and throws at the first one it cannot find. If all ten are found, it passes
 * every reference to the private constructor. The root view is not looked up but reused, so flMain
 * and getRoot() refer to the same FrameLayout.
 */
package app.store.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewIds;

public final class CartSearchBarBinding implements ViewBinding {

    public final ConstraintLayout clCart;
    public final ConstraintLayout cvSearch;

    public final AppCompatEditText etStoreSearch;
    public final FrameLayout flMain;

    public final Guideline guidelineH5;
    public final Guideline guidelineV5;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivSearch;
    public final TextView tvCartCount;
    private final FrameLayout rootView;

    /**
     * Only bind calls this constructor, and it stores references without checking them. Every
     * argument is therefore non-null only because bind checked each one before the call.
     */
    private CartSearchBarBinding(FrameLayout rootView, ConstraintLayout clCart, ConstraintLayout cvSearch, AppCompatEditText etStoreSearch, FrameLayout flMain, Guideline guidelineH5, Guideline guidelineV5, AppCompatImageView ivBack, AppCompatImageView ivClear, AppCompatImageView ivImg, AppCompatImageView ivSearch, TextView tvCartCount) {
        this.rootView = rootView;
        this.clCart = clCart;
        this.cvSearch = cvSearch;
        this.etStoreSearch = etStoreSearch;
        this.flMain = flMain;
        this.guidelineH5 = guidelineH5;
        this.guidelineV5 = guidelineV5;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivImg = ivImg;
        this.ivSearch = ivSearch;
        this.tvCartCount = tvCartCount;
    }

    /**
     * Satisfies ViewBinding by returning the exact view that bind received, typed as FrameLayout.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartSearchBarBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id about to be searched. After a break it therefore
        // names exactly the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path below. The
        // block ends in a return, so the code after it runs only through a break.
        missingId:
        {
            id = ViewIds.clCart;
            // findViewById checks rootView itself and then its descendants, and returns the first
            // match. If an id is duplicated in the layout, whichever copy comes first is bound.
            ConstraintLayout clCart = rootView.findViewById(id);
            if (clCart == null) {
                break missingId;
            }

            id = ViewIds.cvSearch;
            ConstraintLayout cvSearch = rootView.findViewById(id);
            if (cvSearch == null) {
                break missingId;
            }

            id = ViewIds.etStoreSearch;
            AppCompatEditText etStoreSearch = rootView.findViewById(id);
            if (etStoreSearch == null) {
                break missingId;
            }

            // flMain is not looked up; the root itself is reused. If the root is not a
            // FrameLayout, this cast throws ClassCastException instead of the missing-view error.
            // That happens only once the three lookups above have succeeded.
            FrameLayout flMain = (FrameLayout) rootView;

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

            id = ViewIds.ivClear;
            AppCompatImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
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

            id = ViewIds.tvCartCount;
            TextView tvCartCount = rootView.findViewById(id);
            if (tvCartCount == null) {
                break missingId;
            }

            // Reaching this line means all ten lookups returned non-null. The root is cast again
            // for the rootView field, so rootView and flMain hold the same object.
            return new CartSearchBarBinding((FrameLayout) rootView, clCart, cvSearch, etStoreSearch, flMain, guidelineH5, guidelineV5, ivBack, ivClear, ivImg, ivSearch, tvCartCount);
        }
        // Example: clCart resolves but cvSearch does not. Then id still equals ViewIds.cvSearch,
        // and the message ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
