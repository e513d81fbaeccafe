/*
 * Binds an already inflated product card view tree to a holder exposing its ConstraintLayout root
 * and nineteen typed child views. There is no inflate method here, so the caller inflates the
 * layout itself and passes the root to bind. bind looks up each child by an ID that matches its
 * field name, throws for the first one absent, and builds the holder through the private
 * constructor. The result gives direct typed access to the card's images, price texts, count
 * controls and progress bar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.drawable2.ViewIds;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * conAdd, conCardClick and conEnd are all cast to ConstraintLayout in bind, so changing any of
     * these containers to another class in the layout makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout conAdd;

    @NonNull
    public final ConstraintLayout conCardClick;

    @NonNull
    public final ConstraintLayout conEnd;

    @NonNull
    public final AppCompatImageView imgPlus;

    @NonNull
    public final AppCompatImageView imgProduct1;

    @NonNull
    public final AppCompatImageView imgProduct2;

    /**
     * Although its name begins with img, this field is a ConstraintLayout, and bind casts the
     * imgProductTop view to that class.
     */
    @NonNull
    public final ConstraintLayout imgProductTop;

    @NonNull
    public final AppCompatImageView ivShareTag;

    /**
     * Cast to ConstraintLayout, so the llcontrols view must be that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout llcontrols;

    @NonNull
    public final ProgressBar pbInProgress;

    @NonNull
    public final AppCompatTextView tvAdd;

    /**
     * Here tvMinusProduct and tvPlusProduct are AppCompatImageView, whereas fields with the same
     * names on the compact BOGO card are text views; code shared between the two cards cannot
     * treat them alike.
     */
    @NonNull
    public final AppCompatImageView tvMinusProduct;

    @NonNull
    public final AppCompatImageView tvPlusProduct;

    @NonNull
    public final AppCompatTextView tvProductCount;

    @NonNull
    public final AppCompatTextView txtActualAmt;

    @NonNull
    public final AppCompatTextView txtOfferName;

    @NonNull
    public final AppCompatTextView txtOfferSaveAmount;

    @NonNull
    public final AppCompatTextView txtSellingAmt;

    @NonNull
    public final AppCompatTextView txtShopCategory;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ProductCardBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout conAdd, @NonNull final ConstraintLayout conCardClick,
            @NonNull final ConstraintLayout conEnd, @NonNull final AppCompatImageView imgPlus,
            @NonNull final AppCompatImageView imgProduct1,
            @NonNull final AppCompatImageView imgProduct2,
            @NonNull final ConstraintLayout imgProductTop,
            @NonNull final AppCompatImageView ivShareTag,
            @NonNull final ConstraintLayout llcontrols, @NonNull final ProgressBar pbInProgress,
            @NonNull final AppCompatTextView tvAdd,
            @NonNull final AppCompatImageView tvMinusProduct,
            @NonNull final AppCompatImageView tvPlusProduct,
            @NonNull final AppCompatTextView tvProductCount,
            @NonNull final AppCompatTextView txtActualAmt,
            @NonNull final AppCompatTextView txtOfferName,
            @NonNull final AppCompatTextView txtOfferSaveAmount,
            @NonNull final AppCompatTextView txtSellingAmt,
            @NonNull final AppCompatTextView txtShopCategory) {
        this.rootView = rootView;
        this.conAdd = conAdd;
        this.conCardClick = conCardClick;
        this.conEnd = conEnd;
        this.imgPlus = imgPlus;
        this.imgProduct1 = imgProduct1;
        this.imgProduct2 = imgProduct2;
        this.imgProductTop = imgProductTop;
        this.ivShareTag = ivShareTag;
        this.llcontrols = llcontrols;
        this.pbInProgress = pbInProgress;
        this.tvAdd = tvAdd;
        this.tvMinusProduct = tvMinusProduct;
        this.tvPlusProduct = tvPlusProduct;
        this.tvProductCount = tvProductCount;
        this.txtActualAmt = txtActualAmt;
        this.txtOfferName = txtOfferName;
        this.txtOfferSaveAmount = txtOfferSaveAmount;
        this.txtSellingAmt = txtSellingAmt;
        this.txtShopCategory = txtShopCategory;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain every listed ID; nothing here inflates or attaches views.
     */
    @NonNull
    public static ProductCardBinding bind(@NonNull final View rootView) {
        // Final and assigned only on a branch that throws, so one declaration serves every check.
        final String missingId;
        // Casting a null result succeeds, so a missing view falls through to the null check; a
        // view of the wrong class throws ClassCastException on this line.
        final ConstraintLayout conAdd = (ConstraintLayout) rootView.findViewById(ViewIds.conAdd);
        if (conAdd == null) {
            // The message carries the full resource name, in package:id/entry form, for example
            // ending in id/conAdd.
            missingId = rootView.getResources().getResourceName(ViewIds.conAdd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout conCardClick = (ConstraintLayout) rootView.findViewById(ViewIds.conCardClick);
        if (conCardClick == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.conCardClick);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout conEnd = (ConstraintLayout) rootView.findViewById(ViewIds.conEnd);
        if (conEnd == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.conEnd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Each lookup searches the whole tree under rootView, so nesting depth in the layout does
        // not matter; the checks run top to bottom and stop at the first failure.
        final AppCompatImageView imgPlus = (AppCompatImageView) rootView.findViewById(ViewIds.imgPlus);
        if (imgPlus == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgPlus);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgProduct1 = (AppCompatImageView) rootView.findViewById(ViewIds.imgProduct1);
        if (imgProduct1 == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgProduct1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView imgProduct2 = (AppCompatImageView) rootView.findViewById(ViewIds.imgProduct2);
        if (imgProduct2 == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgProduct2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout imgProductTop = (ConstraintLayout) rootView.findViewById(ViewIds.imgProductTop);
        if (imgProductTop == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.imgProductTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView ivShareTag = (AppCompatImageView) rootView.findViewById(ViewIds.ivShareTag);
        if (ivShareTag == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.ivShareTag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ConstraintLayout llcontrols = (ConstraintLayout) rootView.findViewById(ViewIds.llcontrols);
        if (llcontrols == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.llcontrols);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ProgressBar pbInProgress = (ProgressBar) rootView.findViewById(ViewIds.pbInProgress);
        if (pbInProgress == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.pbInProgress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvAdd = (AppCompatTextView) rootView.findViewById(ViewIds.tvAdd);
        if (tvAdd == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvAdd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A view under tvMinusProduct that is a text view rather than an image view makes this
        // cast throw.
        final AppCompatImageView tvMinusProduct = (AppCompatImageView) rootView.findViewById(ViewIds.tvMinusProduct);
        if (tvMinusProduct == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvMinusProduct);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatImageView tvPlusProduct = (AppCompatImageView) rootView.findViewById(ViewIds.tvPlusProduct);
        if (tvPlusProduct == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvPlusProduct);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView tvProductCount = (AppCompatTextView) rootView.findViewById(ViewIds.tvProductCount);
        if (tvProductCount == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.tvProductCount);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtActualAmt = (AppCompatTextView) rootView.findViewById(ViewIds.txtActualAmt);
        if (txtActualAmt == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtActualAmt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtOfferName = (AppCompatTextView) rootView.findViewById(ViewIds.txtOfferName);
        if (txtOfferName == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtOfferName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtOfferSaveAmount = (AppCompatTextView) rootView.findViewById(ViewIds.txtOfferSaveAmount);
        if (txtOfferSaveAmount == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtOfferSaveAmount);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtSellingAmt = (AppCompatTextView) rootView.findViewById(ViewIds.txtSellingAmt);
        if (txtSellingAmt == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtSellingAmt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final AppCompatTextView txtShopCategory = (AppCompatTextView) rootView.findViewById(ViewIds.txtShopCategory);
        if (txtShopCategory == null) {
            missingId = rootView.getResources().getResourceName(ViewIds.txtShopCategory);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The arguments must match the constructor's parameter order; many share a type, so a swap
        // would compile and bind the wrong views. The root itself must be a ConstraintLayout.
        return new ProductCardBinding((ConstraintLayout) rootView, conAdd, conCardClick, conEnd,
                imgPlus, imgProduct1, imgProduct2, imgProductTop, ivShareTag, llcontrols, pbInProgress,
                tvAdd, tvMinusProduct, tvPlusProduct, tvProductCount, txtActualAmt, txtOfferName,
                txtOfferSaveAmount, txtSellingAmt, txtShopCategory);
    }
}
