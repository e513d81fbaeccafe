/*
 * Binds the checkout row for one store to typed view references. inflate builds the view tree from
 * LayoutIds.item_checkout_single_store and passes its root to bind. bind finds each required child
 * by its ViewIds constant and hands them all to the private constructor. Two included sub-layouts
 * get their own bindings, StoreClosedBinding and PrescriptionImagesBinding, and their inner views
 * are reached through those objects. If any lookup returns null, bind throws a
 * NullPointerException naming that resource ID, so a caller gets either a binding with every field
 * set or an exception. getRoot returns the LinearLayout at the top of the tree.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

/**
 * Each field is final and set only by the private constructor, and bind is the only caller of that
 * constructor. So a live instance never holds a null reference for any of the views listed here.
 */
public final class ItemCheckoutSingleStoreBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout. getRoot exposes it, and it is the
   * view a caller adds to a parent or returns from an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addItemIcon;

  @NonNull
  public final AppCompatTextView addProductButton;

  @NonNull
  public final LinearLayout addItemsLayout;

  /**
   * This is a ConstraintLayout Group helper, not a container. Changing its visibility changes the
   * visibility of the views it references in the layout, so showing or hiding the add-items area
   * goes through this one reference.
   */
  @NonNull
  public final Group addItemsGroup;

  @NonNull
  public final AppCompatTextView applyValueButton;

  @NonNull
  public final AppCompatImageView couponDiscountInfoIcon;

  /**
   * This is another Group helper. Its visibility is applied to all the views it references, so
   * members should not be toggled one by one while the group is also being set.
   */
  @NonNull
  public final Group couponDiscountGroup;

  @NonNull
  public final AppCompatImageView deliveryAmountInfoIcon;

  @NonNull
  public final AppCompatImageView discardValueOfferIcon;

  @NonNull
  public final AppCompatImageView dottedLineFirstIcon;

  @NonNull
  public final AppCompatImageView dottedLineRvIcon;

  @NonNull
  public final AppCompatImageView freeBadgeIcon;

  @NonNull
  public final ConstraintLayout moveContainer;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * This wraps the view found under ViewIds.inc_storeOffline. Its three text views are read
   * through this object, and its getRoot gives the included view itself.
   */
  @NonNull
  public final StoreClosedBinding storeOfflineBinding;

  @NonNull
  public final AppCompatImageView storeItemsIcon;

  @NonNull
  public final AppCompatImageView storeNameIcon;

  @NonNull
  public final ConstraintLayout totalSavingContainer;

  /**
   * This is kept as a plain View because bind looks it up without a narrower type. Only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View totalPriceView;

  @NonNull
  public final ConstraintLayout valueOfferCardContainer;

  @NonNull
  public final ConstraintLayout valueOfferContainer;

  @NonNull
  public final AppCompatImageView valueOfferProductIcon;

  @NonNull
  public final AppCompatImageView valueOfferTitleIcon;

  @NonNull
  public final ConstraintLayout valueOfferTitleContainer;

  @NonNull
  public final LinearLayout valueModifyLayout;

  /**
   * This wraps the view found under ViewIds.layoutMedicalPrescription. Any views inside that
   * sub-layout are reached through this binding rather than through fields here.
   */
  @NonNull
  public final PrescriptionImagesBinding medicalPrescriptionBinding;

  @NonNull
  public final AppCompatTextView deliveryAmountLeftText;

  @NonNull
  public final AppCompatTextView deliveryChargeText;

  @NonNull
  public final AppCompatTextView deliveryChargeAmountText;

  /**
   * This Group works like the others. Its visibility propagates to the delivery-charge views it
   * references in the layout.
   */
  @NonNull
  public final Group deliveryChargeGroup;

  @NonNull
  public final AppCompatTextView discountAppliedText;

  @NonNull
  public final AppCompatTextView discountAppliedAmountText;

  @NonNull
  public final AppCompatTextView itemTotalAmountText;

  @NonNull
  public final AppCompatTextView totalPayableLabelText;

  @NonNull
  public final AppCompatTextView seeAllValueOfferText;

  @NonNull
  public final AppCompatTextView storeDeliveryPreferenceText;

  @NonNull
  public final AppCompatTextView storeItemsText;

  @NonNull
  public final AppCompatTextView storeNameText;

  @NonNull
  public final AppCompatTextView storePriceText;

  @NonNull
  public final AppCompatTextView taxLabelText;

  @NonNull
  public final AppCompatTextView totalPayableText;

  @NonNull
  public final AppCompatTextView totalSavedValueText;

  @NonNull
  public final AppCompatTextView valueOfferCountText;

  @NonNull
  public final AppCompatTextView valueOfferNameText;

  /**
   * The constructor only stores its arguments; it does no lookups and no checks. It is private so
   * that every instance comes from bind, which has already rejected nulls before calling it.
   */
  private ItemCheckoutSingleStoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addItemIcon, @NonNull AppCompatTextView addProductButton,
      @NonNull LinearLayout addItemsLayout, @NonNull Group addItemsGroup,
      @NonNull AppCompatTextView applyValueButton,
      @NonNull AppCompatImageView couponDiscountInfoIcon, @NonNull Group couponDiscountGroup,
      @NonNull AppCompatImageView deliveryAmountInfoIcon,
      @NonNull AppCompatImageView discardValueOfferIcon,
      @NonNull AppCompatImageView dottedLineFirstIcon, @NonNull AppCompatImageView dottedLineRvIcon,
      @NonNull AppCompatImageView freeBadgeIcon, @NonNull ConstraintLayout moveContainer,
      @NonNull RecyclerView productsRecyclerView, @NonNull StoreClosedBinding storeOfflineBinding,
      @NonNull AppCompatImageView storeItemsIcon, @NonNull AppCompatImageView storeNameIcon,
      @NonNull ConstraintLayout totalSavingContainer, @NonNull View totalPriceView,
      @NonNull ConstraintLayout valueOfferCardContainer,
      @NonNull ConstraintLayout valueOfferContainer, @NonNull AppCompatImageView valueOfferProductIcon,
      @NonNull AppCompatImageView valueOfferTitleIcon,
      @NonNull ConstraintLayout valueOfferTitleContainer, @NonNull LinearLayout valueModifyLayout,
      @NonNull PrescriptionImagesBinding medicalPrescriptionBinding,
      @NonNull AppCompatTextView deliveryAmountLeftText,
      @NonNull AppCompatTextView deliveryChargeText,
      @NonNull AppCompatTextView deliveryChargeAmountText, @NonNull Group deliveryChargeGroup,
      @NonNull AppCompatTextView discountAppliedText,
      @NonNull AppCompatTextView discountAppliedAmountText,
      @NonNull AppCompatTextView itemTotalAmountText,
      @NonNull AppCompatTextView totalPayableLabelText,
      @NonNull AppCompatTextView seeAllValueOfferText,
      @NonNull AppCompatTextView storeDeliveryPreferenceText,
      @NonNull AppCompatTextView storeItemsText, @NonNull AppCompatTextView storeNameText,
      @NonNull AppCompatTextView storePriceText, @NonNull AppCompatTextView taxLabelText,
      @NonNull AppCompatTextView totalPayableText, @NonNull AppCompatTextView totalSavedValueText,
      @NonNull AppCompatTextView valueOfferCountText,
      @NonNull AppCompatTextView valueOfferNameText) {
    this.rootView = rootView;
    this.addItemIcon = addItemIcon;
    this.addProductButton = addProductButton;
    this.addItemsLayout = addItemsLayout;
    this.addItemsGroup = addItemsGroup;
    this.applyValueButton = applyValueButton;
    this.couponDiscountInfoIcon = couponDiscountInfoIcon;
    this.couponDiscountGroup = couponDiscountGroup;
    this.deliveryAmountInfoIcon = deliveryAmountInfoIcon;
    this.discardValueOfferIcon = discardValueOfferIcon;
    this.dottedLineFirstIcon = dottedLineFirstIcon;
    this.dottedLineRvIcon = dottedLineRvIcon;
    this.freeBadgeIcon = freeBadgeIcon;
    this.moveContainer = moveContainer;
    this.productsRecyclerView = productsRecyclerView;
    this.storeOfflineBinding = storeOfflineBinding;
    this.storeItemsIcon = storeItemsIcon;
    this.storeNameIcon = storeNameIcon;
    this.totalSavingContainer = totalSavingContainer;
    this.totalPriceView = totalPriceView;
    this.valueOfferCardContainer = valueOfferCardContainer;
    this.valueOfferContainer = valueOfferContainer;
    this.valueOfferProductIcon = valueOfferProductIcon;
    this.valueOfferTitleIcon = valueOfferTitleIcon;
    this.valueOfferTitleContainer = valueOfferTitleContainer;
    this.valueModifyLayout = valueModifyLayout;
    this.medicalPrescriptionBinding = medicalPrescriptionBinding;
    this.deliveryAmountLeftText = deliveryAmountLeftText;
    this.deliveryChargeText = deliveryChargeText;
    this.deliveryChargeAmountText = deliveryChargeAmountText;
    this.deliveryChargeGroup = deliveryChargeGroup;
    this.discountAppliedText = discountAppliedText;
    this.discountAppliedAmountText = discountAppliedAmountText;
    this.itemTotalAmountText = itemTotalAmountText;
    this.totalPayableLabelText = totalPayableLabelText;
    this.seeAllValueOfferText = seeAllValueOfferText;
    this.storeDeliveryPreferenceText = storeDeliveryPreferenceText;
    this.storeItemsText = storeItemsText;
    this.storeNameText = storeNameText;
    this.storePriceText = storePriceText;
    this.taxLabelText = taxLabelText;
    this.totalPayableText = totalPayableText;
    this.totalSavedValueText = totalSavedValueText;
    this.valueOfferCountText = valueOfferCountText;
    this.valueOfferNameText = valueOfferNameText;
  }

  /**
   * This returns the stored root directly, with no copy and no lookup. Repeated calls give the
   * same LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers use this to create a fresh row. When attachToParent is true, parent must not be null,
   * because parent.addView would then be called on a null reference and throw.
   */
  @NonNull
  public static ItemCheckoutSingleStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the root's layout attributes be
    // resolved against the parent's LayoutParams. The root view itself is returned rather than the
    // parent, which is what bind expects as its argument.
    View root = inflater.inflate(LayoutIds.item_checkout_single_store, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent. The binding
    // still wraps only the inflated root, whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failing lookup throws once the view may already be in
    // parent.
    return bind(root);
  }

  /**
   * bind works on any already-inflated view tree, for example one recycled by a RecyclerView
   * adapter. findViewById searches the root and its whole subtree, so IDs inside included layouts
   * are visible here too.
   */
  @NonNull
  public static ItemCheckoutSingleStoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its ID.
    int id;
    // This labeled block lets every null check jump to the single error path after it. Only the
    // final return statement leaves the block normally.
    missingId: {
      // id is assigned before each lookup so that, at the moment of a break, it still names the
      // view that was not found. Without this order, the error message would report the wrong ID.
      id = ViewIds.btnAddProduct;
      AppCompatTextView addProductButton = rootView.findViewById(id);
      if (addProductButton == null) {
        break missingId;
      }

      id = ViewIds.btnApplyValue;
      AppCompatTextView applyValueButton = rootView.findViewById(id);
      if (applyValueButton == null) {
        break missingId;
      }

      id = ViewIds.clMov;
      ConstraintLayout moveContainer = rootView.findViewById(id);
      if (moveContainer == null) {
        break missingId;
      }

      id = ViewIds.clTotalSaving;
      ConstraintLayout totalSavingContainer = rootView.findViewById(id);
      if (totalSavingContainer == null) {
        break missingId;
      }

      id = ViewIds.clValueOffer;
      ConstraintLayout valueOfferContainer = rootView.findViewById(id);
      if (valueOfferContainer == null) {
        break missingId;
      }

      id = ViewIds.clValueOfferTitle;
      ConstraintLayout valueOfferTitleContainer = rootView.findViewById(id);
      if (valueOfferTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.conValueOffer;
      ConstraintLayout valueOfferCardContainer = rootView.findViewById(id);
      if (valueOfferCardContainer == null) {
        break missingId;
      }

      id = ViewIds.groupAddItems;
      Group addItemsGroup = rootView.findViewById(id);
      if (addItemsGroup == null) {
        break missingId;
      }

      id = ViewIds.groupCouponDiscount;
      Group couponDiscountGroup = rootView.findViewById(id);
      if (couponDiscountGroup == null) {
        break missingId;
      }

      id = ViewIds.groupDeliveryCharge;
      Group deliveryChargeGroup = rootView.findViewById(id);
      if (deliveryChargeGroup == null) {
        break missingId;
      }

      // This view is only located here. Its children are resolved by the nested binding on the
      // next step, so a missing include is reported under inc_storeOffline itself.
      id = ViewIds.inc_storeOffline;
      View storeOfflineView = rootView.findViewById(id);
      if (storeOfflineView == null) {
        break missingId;
      }
      // StoreClosedBinding.bind runs its own lookups inside storeOfflineView and throws on its
      // first missing child, so that error names the inner view's ID rather than inc_storeOffline.
      // It also casts this view to ConstraintLayout, so the included layout's root must be one.
      StoreClosedBinding storeOfflineBinding = StoreClosedBinding.bind(storeOfflineView);

      id = ViewIds.ivAddItem;
      AppCompatImageView addItemIcon = rootView.findViewById(id);
      if (addItemIcon == null) {
        break missingId;
      }

      id = ViewIds.ivCouponDiscountInfo;
      AppCompatImageView couponDiscountInfoIcon = rootView.findViewById(id);
      if (couponDiscountInfoIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDeliveryAmountInfo;
      AppCompatImageView deliveryAmountInfoIcon = rootView.findViewById(id);
      if (deliveryAmountInfoIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDiscardValueOffer;
      AppCompatImageView discardValueOfferIcon = rootView.findViewById(id);
      if (discardValueOfferIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDottedLineFirst;
      AppCompatImageView dottedLineFirstIcon = rootView.findViewById(id);
      if (dottedLineFirstIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDottedLineRv;
      AppCompatImageView dottedLineRvIcon = rootView.findViewById(id);
      if (dottedLineRvIcon == null) {
        break missingId;
      }

      id = ViewIds.ivFreeBadge;
      AppCompatImageView freeBadgeIcon = rootView.findViewById(id);
      if (freeBadgeIcon == null) {
        break missingId;
      }

      id = ViewIds.ivStoreItems;
      AppCompatImageView storeItemsIcon = rootView.findViewById(id);
      if (storeItemsIcon == null) {
        break missingId;
      }

      id = ViewIds.ivStoreName;
      AppCompatImageView storeNameIcon = rootView.findViewById(id);
      if (storeNameIcon == null) {
        break missingId;
      }

      id = ViewIds.ivValueOfferProduct;
      AppCompatImageView valueOfferProductIcon = rootView.findViewById(id);
      if (valueOfferProductIcon == null) {
        break missingId;
      }

      id = ViewIds.ivValueOfferTitle;
      AppCompatImageView valueOfferTitleIcon = rootView.findViewById(id);
      if (valueOfferTitleIcon == null) {
        break missingId;
      }

      // As with the store-offline include, a null here is reported as layoutMedicalPrescription
      // before the nested binding is even tried.
      id = ViewIds.layoutMedicalPrescription;
      View medicalPrescriptionView = rootView.findViewById(id);
      if (medicalPrescriptionView == null) {
        break missingId;
      }
      // Any exception thrown by PrescriptionImagesBinding.bind propagates straight out of this
      // method. The remaining lookups are then skipped and no ItemCheckoutSingleStoreBinding is
      // built.
      PrescriptionImagesBinding medicalPrescriptionBinding = PrescriptionImagesBinding.bind(medicalPrescriptionView);

      id = ViewIds.llAddItems;
      LinearLayout addItemsLayout = rootView.findViewById(id);
      if (addItemsLayout == null) {
        break missingId;
      }

      id = ViewIds.llValueModify;
      LinearLayout valueModifyLayout = rootView.findViewById(id);
      if (valueModifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rvProducts;
      RecyclerView productsRecyclerView = rootView.findViewById(id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryAmountLeft;
      AppCompatTextView deliveryAmountLeftText = rootView.findViewById(id);
      if (deliveryAmountLeftText == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryCharge;
      AppCompatTextView deliveryChargeText = rootView.findViewById(id);
      if (deliveryChargeText == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryChargeAmount;
      AppCompatTextView deliveryChargeAmountText = rootView.findViewById(id);
      if (deliveryChargeAmountText == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountApplied;
      AppCompatTextView discountAppliedText = rootView.findViewById(id);
      if (discountAppliedText == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAppliedAmount;
      AppCompatTextView discountAppliedAmountText = rootView.findViewById(id);
      if (discountAppliedAmountText == null) {
        break missingId;
      }

      id = ViewIds.tvItemTotalAmount;
      AppCompatTextView itemTotalAmountText = rootView.findViewById(id);
      if (itemTotalAmountText == null) {
        break missingId;
      }

      id = ViewIds.tvLblTotalPayable;
      AppCompatTextView totalPayableLabelText = rootView.findViewById(id);
      if (totalPayableLabelText == null) {
        break missingId;
      }

      id = ViewIds.tvSeeAllValueOffer;
      AppCompatTextView seeAllValueOfferText = rootView.findViewById(id);
      if (seeAllValueOfferText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreDeliveryPreference;
      AppCompatTextView storeDeliveryPreferenceText = rootView.findViewById(id);
      if (storeDeliveryPreferenceText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreItems;
      AppCompatTextView storeItemsText = rootView.findViewById(id);
      if (storeItemsText == null) {
        break missingId;
      }

      id = ViewIds.tvStoreName;
      AppCompatTextView storeNameText = rootView.findViewById(id);
      if (storeNameText == null) {
        break missingId;
      }

      id = ViewIds.tvStorePrice;
      AppCompatTextView storePriceText = rootView.findViewById(id);
      if (storePriceText == null) {
        break missingId;
      }

      id = ViewIds.tvTaxLabel;
      AppCompatTextView taxLabelText = rootView.findViewById(id);
      if (taxLabelText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPayable;
      AppCompatTextView totalPayableText = rootView.findViewById(id);
      if (totalPayableText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalSavedValue;
      AppCompatTextView totalSavedValueText = rootView.findViewById(id);
      if (totalSavedValueText == null) {
        break missingId;
      }

      id = ViewIds.tvValueOfferCount;
      AppCompatTextView valueOfferCountText = rootView.findViewById(id);
      if (valueOfferCountText == null) {
        break missingId;
      }

      id = ViewIds.tvValueOfferName;
      AppCompatTextView valueOfferNameText = rootView.findViewById(id);
      if (valueOfferNameText == null) {
        break missingId;
      }

      id = ViewIds.vTotalPrice;
      View totalPriceView = rootView.findViewById(id);
      if (totalPriceView == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout or a subclass; any other root fails with
      // ClassCastException after all lookups have passed. Arguments are positional and many share
      // a type such as AppCompatTextView, so a swapped pair still compiles and silently wires
      // fields to each other's views. Keep this list in the constructor's parameter order, not the
      // lookup order above.
      return new ItemCheckoutSingleStoreBinding((LinearLayout) rootView, addItemIcon,
          addProductButton, addItemsLayout, addItemsGroup, applyValueButton, couponDiscountInfoIcon,
          couponDiscountGroup, deliveryAmountInfoIcon, discardValueOfferIcon, dottedLineFirstIcon,
          dottedLineRvIcon, freeBadgeIcon, moveContainer, productsRecyclerView, storeOfflineBinding,
          storeItemsIcon, storeNameIcon, totalSavingContainer, totalPriceView,
          valueOfferCardContainer, valueOfferContainer, valueOfferProductIcon, valueOfferTitleIcon,
          valueOfferTitleContainer, valueModifyLayout, medicalPrescriptionBinding, deliveryAmountLeftText,
          deliveryChargeText, deliveryChargeAmountText, deliveryChargeGroup, discountAppliedText,
          discountAppliedAmountText, itemTotalAmountText, totalPayableLabelText, seeAllValueOfferText,
          storeDeliveryPreferenceText, storeItemsText, storeNameText, storePriceText, taxLabelText,
          totalPayableText, totalSavedValueText, valueOfferCountText, valueOfferNameText);
    }
    // This is reached only through a break, when the view for the current id was null. For
    // example, if tvStoreName is absent, id still holds ViewIds.tvStoreName, so getResourceName
    // yields that ID's full name in package:type/entry form. Only the first missing ID in lookup
    // order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so no caller can hold a
    // partially bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
