/*
 * Binds the product list screen: an offer bar with progress and labels, a fragment container, a
 * savings area, a chip button and an animation view, plus a nested binding for an included
 * bottom-cart layout. bind performs sixteen id lookups in a fixed order and hands the included
 * view to BottomCartBinding.bind. It throws an exception naming the first missing id. Both inflate
 * overloads create the tree from LayoutIds.activity_product_list and end in bind.
 */
package app.ui.bindings;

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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.ui.binding2.BottomCartBinding;
import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code activity_product_list}. */
public final class ProductListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Looked up by ViewIds.clAddMoreValueLabel; the field name drops the Label suffix.
   */
  @NonNull public final ConstraintLayout clAddMoreValue;

  @NonNull public final ConstraintLayout clMovNotMet;

  @NonNull public final ConstraintLayout clValueAppliedLabel;

  @NonNull public final CardView cvAnchoredValueOfferBar;

  @NonNull public final FrameLayout flFragmentContainer;

  @NonNull public final FrameLayout flParentSavedAmt;

  /**
   * A plain View found by ViewIds.glh; only its presence is checked, not its widget type.
   */
  @NonNull public final View guideline;

  @NonNull public final AppCompatImageView ivIconOffer;

  @NonNull public final AppCompatImageView ivValueAppliedIcon;

  /**
   * A nested binding rather than a view: it is built from the view with id lableTotalAmtSaved, so
   * its own fields reach into that included subtree.
   */
  @NonNull public final BottomCartBinding totalAmountSavedLabel;

  /**
   * Typed as MaterialButton although it has an ll prefix; the lookup casts to MaterialButton.
   */
  @NonNull public final MaterialButton llChip;

  @NonNull public final LottieAnimationView lottieFreeDelivery;

  @NonNull public final ProgressBar pbValuePercentage;

  @NonNull public final AppCompatTextView tvAddForValue;

  @NonNull public final AppCompatTextView tvMovTitle;

  @NonNull public final AppCompatTextView tvValueAppliedTitle;

  private ProductListBinding(
      ConstraintLayout rootView,
      ConstraintLayout clAddMoreValue,
      ConstraintLayout clMovNotMet,
      ConstraintLayout clValueAppliedLabel,
      CardView cvAnchoredValueOfferBar,
      FrameLayout flFragmentContainer,
      FrameLayout flParentSavedAmt,
      View guideline,
      AppCompatImageView ivIconOffer,
      AppCompatImageView ivValueAppliedIcon,
      BottomCartBinding totalAmountSavedLabel,
      MaterialButton llChip,
      LottieAnimationView lottieFreeDelivery,
      ProgressBar pbValuePercentage,
      AppCompatTextView tvAddForValue,
      AppCompatTextView tvMovTitle,
      AppCompatTextView tvValueAppliedTitle) {
    this.rootView = rootView;
    this.clAddMoreValue = clAddMoreValue;
    this.clMovNotMet = clMovNotMet;
    this.clValueAppliedLabel = clValueAppliedLabel;
    this.cvAnchoredValueOfferBar = cvAnchoredValueOfferBar;
    this.flFragmentContainer = flFragmentContainer;
    this.flParentSavedAmt = flParentSavedAmt;
    this.guideline = guideline;
    this.ivIconOffer = ivIconOffer;
    this.ivValueAppliedIcon = ivValueAppliedIcon;
    this.totalAmountSavedLabel = totalAmountSavedLabel;
    this.llChip = llChip;
    this.lottieFreeDelivery = lottieFreeDelivery;
    this.pbValuePercentage = pbValuePercentage;
    this.tvAddForValue = tvAddForValue;
    this.tvMovTitle = tvMovTitle;
    this.tvValueAppliedTitle = tvValueAppliedTitle;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View view) {
    // Holds the id of the lookup under way, including the included layout's id, so the failure
    // path can name whichever view was absent.
    int id;
    missingId:
    {
      id = ViewIds.clAddMoreValueLabel;
      ConstraintLayout clAddMoreValue = view.findViewById(id);
      if (clAddMoreValue == null) {
        break missingId;
      }

      id = ViewIds.clMovNotMet;
      ConstraintLayout clMovNotMet = view.findViewById(id);
      if (clMovNotMet == null) {
        break missingId;
      }

      id = ViewIds.clValueAppliedLabel;
      ConstraintLayout clValueAppliedLabel = view.findViewById(id);
      if (clValueAppliedLabel == null) {
        break missingId;
      }

      id = ViewIds.cvAnchoredValueOfferBar;
      CardView cvAnchoredValueOfferBar = view.findViewById(id);
      if (cvAnchoredValueOfferBar == null) {
        break missingId;
      }

      id = ViewIds.flFragmentContainer;
      FrameLayout flFragmentContainer = view.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.flParentSavedAmt;
      FrameLayout flParentSavedAmt = view.findViewById(id);
      if (flParentSavedAmt == null) {
        break missingId;
      }

      // Declared as View, so any widget carrying this id satisfies the lookup.
      id = ViewIds.glh;
      View guideline = view.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.ivIconOffer;
      AppCompatImageView ivIconOffer = view.findViewById(id);
      if (ivIconOffer == null) {
        break missingId;
      }

      id = ViewIds.ivValueAppliedIcon;
      AppCompatImageView ivValueAppliedIcon = view.findViewById(id);
      if (ivValueAppliedIcon == null) {
        break missingId;
      }

      // Only the container of the included layout is checked here; lookups inside it are left to
      // BottomCartBinding.bind.
      id = ViewIds.lableTotalAmtSaved;
      View lableTotalAmtSaved = view.findViewById(id);
      if (lableTotalAmtSaved == null) {
        break missingId;
      }

      // Runs before the remaining lookups, so anything BottomCartBinding.bind throws surfaces
      // before later missing ids such as llChip are checked.
      BottomCartBinding binding_totalAmountSavedLabel = BottomCartBinding.bind(lableTotalAmtSaved);

      id = ViewIds.llChip;
      MaterialButton llChip = view.findViewById(id);
      if (llChip == null) {
        break missingId;
      }

      id = ViewIds.lottieFreeDelivery;
      LottieAnimationView lottieFreeDelivery = view.findViewById(id);
      if (lottieFreeDelivery == null) {
        break missingId;
      }

      id = ViewIds.pbValuePercentage;
      ProgressBar pbValuePercentage = view.findViewById(id);
      if (pbValuePercentage == null) {
        break missingId;
      }

      id = ViewIds.tvAddForValue;
      AppCompatTextView tvAddForValue = view.findViewById(id);
      if (tvAddForValue == null) {
        break missingId;
      }

      id = ViewIds.tvMovTitle;
      AppCompatTextView tvMovTitle = view.findViewById(id);
      if (tvMovTitle == null) {
        break missingId;
      }

      id = ViewIds.tvValueAppliedTitle;
      AppCompatTextView tvValueAppliedTitle = view.findViewById(id);
      if (tvValueAppliedTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the nested binding goes in where the
      // included view would otherwise be.
      return new ProductListBinding((ConstraintLayout) view, clAddMoreValue, clMovNotMet,
          clValueAppliedLabel, cvAnchoredValueOfferBar, flFragmentContainer, flParentSavedAmt,
          guideline, ivIconOffer, ivValueAppliedIcon, binding_totalAmountSavedLabel, llChip,
          lottieFreeDelivery, pbValuePercentage, tvAddForValue, tvMovTitle, tvValueAppliedTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only lends layout parameters; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
