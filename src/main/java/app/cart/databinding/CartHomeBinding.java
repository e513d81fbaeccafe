/*
 * Holds typed references to the views of the cart home screen, so callers use fields instead of
 * repeated lookups. inflate builds the tree from LayoutIds.fragment_cart_home and hands its root
 * to bind. bind finds each required child by its ViewIds entry, wraps two included sections in
 * their own bindings, and passes everything to the private constructor. Every field is final and
 * set only there, and bind either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package app.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.cart.feature.LayoutIds;
import app.drawable.ViewIds;
import app.ui.binding2.MovOfferCardBinding;

/**
 * Every field points into the one view tree rooted at rootView; the class adds no state or
 * behavior beyond these references and getRoot.
 */
public final class CartHomeBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts the root it is given to CoordinatorLayout before
   * storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnRemoveUnAvailableProducts;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialCardView cardControls;

  @NonNull
  public final MaterialCardView cardInfo;

  /**
   * A nested binding rather than a view: bind builds it with EmptyCartBinding.bind from the view
   * found under ViewIds.emptyCartGroup, and its root is that same view.
   */
  @NonNull
  public final EmptyCartBinding emptyCartGroup;

  @NonNull
  public final FrameLayout flParentValueHighLight;

  @NonNull
  public final AppCompatImageView ivBottomCartIcon;

  /**
   * Also a nested binding, built by MovOfferCardBinding.bind from the view under
   * ViewIds.labelValueOffer.
   */
  @NonNull
  public final MovOfferCardBinding labelValueOffer;

  @NonNull
  public final LottieAnimationView lottieAnimParent;

  @NonNull
  public final ProgressBar pbCartHome;

  @NonNull
  public final ProgressBar pbCartHomeCheckout;

  @NonNull
  public final RelativeLayout relTotalAmtSavedd;

  @NonNull
  public final RecyclerView rvCartScreen;

  @NonNull
  public final AppCompatTextView tvBottomCartTotalSavingAmt;

  @NonNull
  public final AppCompatTextView tvPayableAmount;

  @NonNull
  public final AppCompatTextView tvTotalItems;

  /**
   * Private so instances come only from bind, which has already checked each argument; the
   * constructor only stores references.
   */
  private CartHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnCheckout,
      @NonNull MaterialButton btnRemoveUnAvailableProducts, @NonNull MaterialButton btnRetry,
      @NonNull MaterialCardView cardControls, @NonNull MaterialCardView cardInfo,
      @NonNull EmptyCartBinding emptyCartGroup, @NonNull FrameLayout flParentValueHighLight,
      @NonNull AppCompatImageView ivBottomCartIcon, @NonNull MovOfferCardBinding labelValueOffer,
      @NonNull LottieAnimationView lottieAnimParent, @NonNull ProgressBar pbCartHome,
      @NonNull ProgressBar pbCartHomeCheckout, @NonNull RelativeLayout relTotalAmtSavedd,
      @NonNull RecyclerView rvCartScreen, @NonNull AppCompatTextView tvBottomCartTotalSavingAmt,
      @NonNull AppCompatTextView tvPayableAmount, @NonNull AppCompatTextView tvTotalItems) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnRemoveUnAvailableProducts = btnRemoveUnAvailableProducts;
    this.btnRetry = btnRetry;
    this.cardControls = cardControls;
    this.cardInfo = cardInfo;
    this.emptyCartGroup = emptyCartGroup;
    this.flParentValueHighLight = flParentValueHighLight;
    this.ivBottomCartIcon = ivBottomCartIcon;
    this.labelValueOffer = labelValueOffer;
    this.lottieAnimParent = lottieAnimParent;
    this.pbCartHome = pbCartHome;
    this.pbCartHomeCheckout = pbCartHomeCheckout;
    this.relTotalAmtSavedd = relTotalAmtSavedd;
    this.rvCartScreen = rvCartScreen;
    this.tvBottomCartTotalSavingAmt = tvBottomCartTotalSavingAmt;
    this.tvPayableAmount = tvPayableAmount;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout params, while the
    // call still returns the new root rather than parent; attaching, if asked, is done by hand
    // below.
    View root = inflater.inflate(LayoutIds.fragment_cart_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first miss: if btnRetry and cardInfo were
    // both absent, the break after btnRetry leaves id equal to ViewIds.btnRetry, so only that name
    // appears in the message.
    missingId: {
      id = ViewIds.btnCheckOut;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = ViewIds.btnRemoveUnAvailableProducts;
      MaterialButton btnRemoveUnAvailableProducts = rootView.findViewById(id);
      if (btnRemoveUnAvailableProducts == null) {
        break missingId;
      }

      id = ViewIds.btnRetry;
      MaterialButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.cardControls;
      MaterialCardView cardControls = rootView.findViewById(id);
      if (cardControls == null) {
        break missingId;
      }

      id = ViewIds.cardInfo;
      MaterialCardView cardInfo = rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

      id = ViewIds.emptyCartGroup;
      View emptyCartGroup = rootView.findViewById(id);
      if (emptyCartGroup == null) {
        break missingId;
      }
      // The included section is bound at once; if one of its own children is missing,
      // EmptyCartBinding.bind throws with that child's id and the lookups below never run.
      EmptyCartBinding binding_emptyCartGroup = EmptyCartBinding.bind(emptyCartGroup);

      id = ViewIds.flParentValueHighLight;
      FrameLayout flParentValueHighLight = rootView.findViewById(id);
      if (flParentValueHighLight == null) {
        break missingId;
      }

      id = ViewIds.ivBottomCartIcon;
      AppCompatImageView ivBottomCartIcon = rootView.findViewById(id);
      if (ivBottomCartIcon == null) {
        break missingId;
      }

      id = ViewIds.labelValueOffer;
      View labelValueOffer = rootView.findViewById(id);
      if (labelValueOffer == null) {
        break missingId;
      }
      MovOfferCardBinding binding_labelValueOffer = MovOfferCardBinding.bind(labelValueOffer);

      id = ViewIds.lottieAnimParent;
      LottieAnimationView lottieAnimParent = rootView.findViewById(id);
      if (lottieAnimParent == null) {
        break missingId;
      }

      id = ViewIds.pbCartHome;
      ProgressBar pbCartHome = rootView.findViewById(id);
      if (pbCartHome == null) {
        break missingId;
      }

      id = ViewIds.pbCartHomeCheckout;
      ProgressBar pbCartHomeCheckout = rootView.findViewById(id);
      if (pbCartHomeCheckout == null) {
        break missingId;
      }

      id = ViewIds.relTotalAmtSavedd;
      RelativeLayout relTotalAmtSavedd = rootView.findViewById(id);
      if (relTotalAmtSavedd == null) {
        break missingId;
      }

      id = ViewIds.rvCartScreen;
      RecyclerView rvCartScreen = rootView.findViewById(id);
      if (rvCartScreen == null) {
        break missingId;
      }

      id = ViewIds.tvBottomCartTotalSavingAmt;
      AppCompatTextView tvBottomCartTotalSavingAmt = rootView.findViewById(id);
      if (tvBottomCartTotalSavingAmt == null) {
        break missingId;
      }

      id = ViewIds.tvPayableAmount;
      AppCompatTextView tvPayableAmount = rootView.findViewById(id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = ViewIds.tvTotalItems;
      AppCompatTextView tvTotalItems = rootView.findViewById(id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, so a root that is not a
      // CoordinatorLayout fails with ClassCastException only after all ids were found.
      return new CartHomeBinding((CoordinatorLayout) rootView, btnCheckout,
          btnRemoveUnAvailableProducts, btnRetry, cardControls, cardInfo, binding_emptyCartGroup,
          flParentValueHighLight, ivBottomCartIcon, binding_labelValueOffer, lottieAnimParent,
          pbCartHome, pbCartHomeCheckout, relTotalAmtSavedd, rvCartScreen,
          tvBottomCartTotalSavingAmt, tvPayableAmount, tvTotalItems);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
