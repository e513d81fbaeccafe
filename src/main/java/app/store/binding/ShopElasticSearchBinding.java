/*
 * Binds the views of a search screen to typed fields under a ConstraintLayout root. The views
 * include an edit field, a result RecyclerView, two progress bars, an empty-state view, a Lottie
 * animation, several labels and icons, and an included sub-layout. inflate builds
 * LayoutIds.fragment_shop_elastic_search and hands the tree to bind. bind resolves twenty-two
 * child ids in a fixed order and throws at the first one absent. For the included sub-layout, bind
 * does not store the view itself; it wraps it in a BottomCartBinding, and callers reach the
 * sub-layout's children through lableTotalAmtSaved.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.symelor.sharedui.views.EmptyContentView;

import app.ui.binding2.BottomCartBinding;

public final class ShopElasticSearchBinding implements ViewBinding {

    public final ConstraintLayout clAddMoreValueLabel;
    public final ConstraintLayout clMovNotMet;
    public final ConstraintLayout clValueAppliedLabel;
    public final CardView cvAnchoredValueOfferBar;
    public final ConstraintLayout cvSearch;
    public final EmptyContentView emptyView;
    public final AppCompatEditText etShopElasticSearch;
    public final FrameLayout flParentSavedAmt;
    public final FrameLayout flSearch;
    /**
     * Typed as plain View, so any class with this id is accepted without a cast.
     */
    public final View glh;
    public final AppCompatImageView ivClear;

    public final AppCompatImageView ivIconOffer;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivValueAppliedIcon;
    /**
     * Holds a nested binding rather than a view. Its root is the view found under
     * ViewIds.lableTotalAmtSaved.
     */
    public final BottomCartBinding lableTotalAmtSaved;
    public final LottieAnimationView lottieFreeDelivery;
    public final ProgressBar pbElasticSearch;
    public final ProgressBar pbValuePercentage;
    public final RecyclerView rvElasticSearch;
    public final AppCompatTextView tvAddForValue;
    public final AppCompatTextView tvMovTitle;
    public final AppCompatTextView tvValueAppliedTitle;
    /**
     * Unlike the public fields, rootView is not looked up by id. It is the view passed to bind,
     * cast to ConstraintLayout only at the very end.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this constructor. It stores references without checks and relies on the null
     * checks done in bind.
     */
    private ShopElasticSearchBinding(ConstraintLayout rootView, ConstraintLayout clAddMoreValueLabel, ConstraintLayout clMovNotMet, ConstraintLayout clValueAppliedLabel, CardView cvAnchoredValueOfferBar, ConstraintLayout cvSearch, EmptyContentView emptyView, AppCompatEditText etShopElasticSearch, FrameLayout flParentSavedAmt, FrameLayout flSearch, View glh, AppCompatImageView ivClear, AppCompatImageView ivIconOffer, AppCompatImageView ivSearch, AppCompatImageView ivValueAppliedIcon, BottomCartBinding lableTotalAmtSaved, LottieAnimationView lottieFreeDelivery, ProgressBar pbElasticSearch, ProgressBar pbValuePercentage, RecyclerView rvElasticSearch, AppCompatTextView tvAddForValue, AppCompatTextView tvMovTitle, AppCompatTextView tvValueAppliedTitle) {
        this.rootView = rootView;
        this.clAddMoreValueLabel = clAddMoreValueLabel;
        this.clMovNotMet = clMovNotMet;
        this.clValueAppliedLabel = clValueAppliedLabel;
        this.cvAnchoredValueOfferBar = cvAnchoredValueOfferBar;
        this.cvSearch = cvSearch;
        this.emptyView = emptyView;
        this.etShopElasticSearch = etShopElasticSearch;
        this.flParentSavedAmt = flParentSavedAmt;
        this.flSearch = flSearch;
        this.glh = glh;
        this.ivClear = ivClear;
        this.ivIconOffer = ivIconOffer;
        this.ivSearch = ivSearch;
        this.ivValueAppliedIcon = ivValueAppliedIcon;
        this.lableTotalAmtSaved = lableTotalAmtSaved;
        this.lottieFreeDelivery = lottieFreeDelivery;
        this.pbElasticSearch = pbElasticSearch;
        this.pbValuePercentage = pbValuePercentage;
        this.rvElasticSearch = rvElasticSearch;
        this.tvAddForValue = tvAddForValue;
        this.tvMovTitle = tvMovTitle;
        this.tvValueAppliedTitle = tvValueAppliedTitle;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopElasticSearchBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names exactly the missing
        // view.
        int id;
        // Each failed lookup breaks to the error path after this block. Because the block ends in
        // a return, a break is the only way to reach that path.
        missingId:
        {
            // findViewById searches the root and its descendants and returns the first match. Its
            // generic return type also means a view of the wrong class fails with
            // ClassCastException on this assignment.
            id = ViewIds.clAddMoreValueLabel;
            ConstraintLayout clAddMoreValueLabel = rootView.findViewById(id);
            if (clAddMoreValueLabel == null) {
                break missingId;
            }

            id = ViewIds.clMovNotMet;
            ConstraintLayout clMovNotMet = rootView.findViewById(id);
            if (clMovNotMet == null) {
                break missingId;
            }

            id = ViewIds.clValueAppliedLabel;
            ConstraintLayout clValueAppliedLabel = rootView.findViewById(id);
            if (clValueAppliedLabel == null) {
                break missingId;
            }

            id = ViewIds.cvAnchoredValueOfferBar;
            CardView cvAnchoredValueOfferBar = rootView.findViewById(id);
            if (cvAnchoredValueOfferBar == null) {
                break missingId;
            }

            id = ViewIds.cvSearch;
            ConstraintLayout cvSearch = rootView.findViewById(id);
            if (cvSearch == null) {
                break missingId;
            }

            id = ViewIds.emptyView;
            EmptyContentView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = ViewIds.etShopElasticSearch;
            AppCompatEditText etShopElasticSearch = rootView.findViewById(id);
            if (etShopElasticSearch == null) {
                break missingId;
            }

            id = ViewIds.flParentSavedAmt;
            FrameLayout flParentSavedAmt = rootView.findViewById(id);
            if (flParentSavedAmt == null) {
                break missingId;
            }

            id = ViewIds.flSearch;
            FrameLayout flSearch = rootView.findViewById(id);
            if (flSearch == null) {
                break missingId;
            }

            id = ViewIds.glh;
            View glh = rootView.findViewById(id);
            if (glh == null) {
                break missingId;
            }

            id = ViewIds.ivClear;
            AppCompatImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = ViewIds.ivIconOffer;
            AppCompatImageView ivIconOffer = rootView.findViewById(id);
            if (ivIconOffer == null) {
                break missingId;
            }

            id = ViewIds.ivSearch;
            AppCompatImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = ViewIds.ivValueAppliedIcon;
            AppCompatImageView ivValueAppliedIcon = rootView.findViewById(id);
            if (ivValueAppliedIcon == null) {
                break missingId;
            }

            id = ViewIds.lableTotalAmtSaved;
            // Looked up as a plain View because only the nested binding uses it. The null check
            // still applies, so a missing include is reported under this id.
            View lableTotalAmtSaved = rootView.findViewById(id);
            if (lableTotalAmtSaved == null) {
                break missingId;
            }
            // The nested bind runs on the included view, so that view's children are searched only
            // inside it. Any exception from this call propagates directly. It does not pass
            // through this method's break path or its message.
            BottomCartBinding totalAmountSavedBinding = BottomCartBinding.bind(lableTotalAmtSaved);

            id = ViewIds.lottieFreeDelivery;
            LottieAnimationView lottieFreeDelivery = rootView.findViewById(id);
            if (lottieFreeDelivery == null) {
                break missingId;
            }

            id = ViewIds.pbElasticSearch;
            ProgressBar pbElasticSearch = rootView.findViewById(id);
            if (pbElasticSearch == null) {
                break missingId;
            }

            id = ViewIds.pbValuePercentage;
            ProgressBar pbValuePercentage = rootView.findViewById(id);
            if (pbValuePercentage == null) {
                break missingId;
            }

            id = ViewIds.rvElasticSearch;
            RecyclerView rvElasticSearch = rootView.findViewById(id);
            if (rvElasticSearch == null) {
                break missingId;
            }

            id = ViewIds.tvAddForValue;
            AppCompatTextView tvAddForValue = rootView.findViewById(id);
            if (tvAddForValue == null) {
                break missingId;
            }

            id = ViewIds.tvMovTitle;
            AppCompatTextView tvMovTitle = rootView.findViewById(id);
            if (tvMovTitle == null) {
                break missingId;
            }

            id = ViewIds.tvValueAppliedTitle;
            AppCompatTextView tvValueAppliedTitle = rootView.findViewById(id);
            if (tvValueAppliedTitle == null) {
                break missingId;
            }

            // This is the only place the root is cast. A root that is not a ConstraintLayout is
            // therefore detected only once every required child exists. totalAmountSavedBinding
            // fills the lableTotalAmtSaved slot.
            return new ShopElasticSearchBinding((ConstraintLayout) rootView, clAddMoreValueLabel, clMovNotMet, clValueAppliedLabel, cvAnchoredValueOfferBar, cvSearch, emptyView, etShopElasticSearch, flParentSavedAmt, flSearch, glh, ivClear, ivIconOffer, ivSearch, ivValueAppliedIcon, totalAmountSavedBinding, lottieFreeDelivery, pbElasticSearch, pbValuePercentage, rvElasticSearch, tvAddForValue, tvMovTitle, tvValueAppliedTitle);
        }
        // Example: only pbValuePercentage is absent. The first seventeen lookups pass, id is left
        // at ViewIds.pbValuePercentage, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShopElasticSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from parent. The
        // caller's flag alone decides whether to attach.
        View root = inflater.inflate(LayoutIds.fragment_shop_elastic_search, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through bind, so a layout missing any of the twenty-two ids
        // fails here.
        return bind(root);
    }

}
