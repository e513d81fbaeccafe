/*
 * Holds typed references to the views of the store details layout so callers reach them as fields
 * instead of repeated id lookups. inflate builds the layout from LayoutIds.fragment_store_details
 * and passes its top view to bind, and bind can also be called on a view that was inflated
 * elsewhere. bind checks every required id first and only then calls the private constructor, so
 * an instance exists only when all lookups succeeded. Two of the fields are nested bindings of
 * included layouts rather than views. All fields are final and set once.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.ui.binding2.BottomCartBinding;
import app.ui.binding2.ErrorStateBinding;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentStoreDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id ViewIds.ablStoreDetails; the id does not share this field's name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnBrowse;

  @NonNull
  public final ConstraintLayout clAddMoreValueLabel;

  @NonNull
  public final ConstraintLayout clMovNotMet;

  @NonNull
  public final ConstraintLayout clValueAppliedLabel;

  @NonNull
  public final CollapsingToolbarLayout ctlStoreDetail;

  @NonNull
  public final CardView cvAnchoredValueOfferBar;

  @NonNull
  public final ConstraintLayout cvLabelParent;

  @NonNull
  public final ConstraintLayout cvParent;

  @NonNull
  public final ConstraintLayout cvSearch;

  @NonNull
  public final FrameLayout flParentSavedAmt;

  /**
   * Typed as a plain View. bind finds it under ViewIds.glh and does not require any subclass.
   */
  @NonNull
  public final View glHolder;

  /**
   * Not a view but the binding of the included error-state layout, built by ErrorStateBinding.bind
   * on the view with id ViewIds.inc_error_holder.
   */
  @NonNull
  public final ErrorStateBinding incErrorHolder;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final AppCompatImageView ivIconOffer;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivValueAppliedIcon;

  /**
   * A BottomCartBinding over the view with id ViewIds.lableTotalAmtSaved; the included layout's
   * children are reached through this binding.
   */
  @NonNull
  public final BottomCartBinding totalAmtSavedLabel;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieFreeDelivery;

  @NonNull
  public final ProgressBar pbValuePercentage;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  /**
   * Filled from ViewIds.rvStroreDetails, spelled as it stands in the id list.
   */
  @NonNull
  public final RecyclerView rvStoreDetails;

  @NonNull
  public final MaterialToolbar tbStoreDetail;

  @NonNull
  public final AppCompatTextView tvAddForValue;

  @NonNull
  public final AppCompatTextView tvMovTitle;

  @NonNull
  public final AppCompatTextView tvValueAppliedTitle;

  @NonNull
  public final ViewPager2 vpStoreCover;

  /**
   * Only stores references. Every null check has already passed in bind before this runs, which is
   * what lets each field carry NonNull.
   */
  private FragmentStoreDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnBrowse,
      @NonNull ConstraintLayout clAddMoreValueLabel, @NonNull ConstraintLayout clMovNotMet,
      @NonNull ConstraintLayout clValueAppliedLabel, @NonNull CollapsingToolbarLayout ctlStoreDetail,
      @NonNull CardView cvAnchoredValueOfferBar, @NonNull ConstraintLayout cvLabelParent,
      @NonNull ConstraintLayout cvParent, @NonNull ConstraintLayout cvSearch,
      @NonNull FrameLayout flParentSavedAmt, @NonNull View glHolder,
      @NonNull ErrorStateBinding incErrorHolder, @NonNull CircleIndicator3 indicator,
      @NonNull View indicatorView, @NonNull AppCompatImageView ivIconOffer,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivValueAppliedIcon,
      @NonNull BottomCartBinding totalAmtSavedLabel, @NonNull LottieAnimationView lottieAnim,
      @NonNull LottieAnimationView lottieFreeDelivery, @NonNull ProgressBar pbValuePercentage,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView rvStoreDetails,
      @NonNull MaterialToolbar tbStoreDetail, @NonNull AppCompatTextView tvAddForValue,
      @NonNull AppCompatTextView tvMovTitle, @NonNull AppCompatTextView tvValueAppliedTitle,
      @NonNull ViewPager2 vpStoreCover) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBrowse = btnBrowse;
    this.clAddMoreValueLabel = clAddMoreValueLabel;
    this.clMovNotMet = clMovNotMet;
    this.clValueAppliedLabel = clValueAppliedLabel;
    this.ctlStoreDetail = ctlStoreDetail;
    this.cvAnchoredValueOfferBar = cvAnchoredValueOfferBar;
    this.cvLabelParent = cvLabelParent;
    this.cvParent = cvParent;
    this.cvSearch = cvSearch;
    this.flParentSavedAmt = flParentSavedAmt;
    this.glHolder = glHolder;
    this.incErrorHolder = incErrorHolder;
    this.indicator = indicator;
    this.indicatorView = indicatorView;
    this.ivIconOffer = ivIconOffer;
    this.ivSearch = ivSearch;
    this.ivValueAppliedIcon = ivValueAppliedIcon;
    this.totalAmtSavedLabel = totalAmtSavedLabel;
    this.lottieAnim = lottieAnim;
    this.lottieFreeDelivery = lottieFreeDelivery;
    this.pbValuePercentage = pbValuePercentage;
    this.progressShimmer = progressShimmer;
    this.rvStoreDetails = rvStoreDetails;
    this.tbStoreDetail = tbStoreDetail;
    this.tvAddForValue = tvAddForValue;
    this.tvMovTitle = tvMovTitle;
    this.tvValueAppliedTitle = tvValueAppliedTitle;
    this.vpStoreCover = vpStoreCover;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same view object that was given to bind, typed as CoordinatorLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so that inflate returns the layout's own top view rather than parent, because
    // bind needs that top view as its root.
    View root = inflater.inflate(LayoutIds.fragment_store_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, this call throws rather than returning a
    // partial binding.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * not found. findViewById matches rootView itself or any descendant, not only direct children,
   * so nesting depth in the layout does not matter.
   */
  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Labelled block. Each failed lookup breaks out of it while id still holds the failing id,
    // which skips the return and falls through to the throw. For example, if tvMovTitle is absent,
    // every earlier lookup passes, id equals ViewIds.tvMovTitle at the break, and the message
    // names that resource.
    missingId: {
      id = ViewIds.ablStoreDetails;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btnBrowse;
      MaterialButton btnBrowse = rootView.findViewById(id);
      if (btnBrowse == null) {
        break missingId;
      }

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

      id = ViewIds.ctlStoreDetail;
      CollapsingToolbarLayout ctlStoreDetail = rootView.findViewById(id);
      if (ctlStoreDetail == null) {
        break missingId;
      }

      id = ViewIds.cvAnchoredValueOfferBar;
      CardView cvAnchoredValueOfferBar = rootView.findViewById(id);
      if (cvAnchoredValueOfferBar == null) {
        break missingId;
      }

      id = ViewIds.cvLabelParent;
      ConstraintLayout cvLabelParent = rootView.findViewById(id);
      if (cvLabelParent == null) {
        break missingId;
      }

      id = ViewIds.cvParent;
      ConstraintLayout cvParent = rootView.findViewById(id);
      if (cvParent == null) {
        break missingId;
      }

      id = ViewIds.cvSearch;
      ConstraintLayout cvSearch = rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = ViewIds.flParentSavedAmt;
      FrameLayout flParentSavedAmt = rootView.findViewById(id);
      if (flParentSavedAmt == null) {
        break missingId;
      }

      id = ViewIds.glh;
      View glHolder = rootView.findViewById(id);
      if (glHolder == null) {
        break missingId;
      }

      id = ViewIds.inc_error_holder;
      // Found as a plain View and only then handed to ErrorStateBinding.bind. A missing include is
      // therefore reported under this layout's id before the nested binding is ever built.
      View incErrorHolder = rootView.findViewById(id);
      if (incErrorHolder == null) {
        break missingId;
      }
      ErrorStateBinding binding_incErrorHolder = ErrorStateBinding.bind(incErrorHolder);

      id = ViewIds.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.indicatorView;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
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
      View ableTotalAmtSaved = rootView.findViewById(id);
      if (ableTotalAmtSaved == null) {
        break missingId;
      }
      // The nested binding is created from the included view's root. The local names differ from
      // the field it ends up in, totalAmtSavedLabel.
      BottomCartBinding binding_ableTotalAmtSaved = BottomCartBinding.bind(ableTotalAmtSaved);

      id = ViewIds.lottieAnim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = ViewIds.lottieFreeDelivery;
      LottieAnimationView lottieFreeDelivery = rootView.findViewById(id);
      if (lottieFreeDelivery == null) {
        break missingId;
      }

      id = ViewIds.pbValuePercentage;
      ProgressBar pbValuePercentage = rootView.findViewById(id);
      if (pbValuePercentage == null) {
        break missingId;
      }

      id = ViewIds.progressShimmer;
      ShimmerFrameLayout progressShimmer = rootView.findViewById(id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = ViewIds.rvStroreDetails;
      RecyclerView rvStoreDetails = rootView.findViewById(id);
      if (rvStoreDetails == null) {
        break missingId;
      }

      id = ViewIds.tbStoreDetail;
      MaterialToolbar tbStoreDetail = rootView.findViewById(id);
      if (tbStoreDetail == null) {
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

      id = ViewIds.vpStoreCover;
      ViewPager2 vpStoreCover = rootView.findViewById(id);
      if (vpStoreCover == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout. A root of another type
      // passes every lookup and then fails here with ClassCastException.
      return new FragmentStoreDetailsBinding((CoordinatorLayout) rootView, appBar, btnBrowse,
          clAddMoreValueLabel, clMovNotMet, clValueAppliedLabel, ctlStoreDetail,
          cvAnchoredValueOfferBar, cvLabelParent, cvParent, cvSearch, flParentSavedAmt, glHolder,
          binding_incErrorHolder, indicator, indicatorView, ivIconOffer, ivSearch,
          ivValueAppliedIcon, binding_ableTotalAmtSaved, lottieAnim, lottieFreeDelivery,
          pbValuePercentage, progressShimmer, rvStoreDetails, tbStoreDetail, tvAddForValue,
          tvMovTitle, tvValueAppliedTitle, vpStoreCover);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the block above. A NullPointerException is thrown even
    // though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
