/*
 * Holds the int resource ids of layouts under plain static names, each field taken from the
 * matching entry in R.layout. There is no logic, only lookups done once, when the class is first
 * used.
 */
package app.menu;

import com.symelor.homedelivery.R;

/** Layout ids this code names, read from the generated R. */
public final class LayoutIds {
  /**
   * Resource ids are assigned by the resource build and can change between builds, so these values
   * suit inflation calls and view-type keys within one run but not saved or persisted state.
   */
  public static final int activity_checkout = R.layout.activity_checkout;
  public static final int activity_image_viewer = R.layout.activity_image_viewer;
  public static final int activity_order_completion_animation = R.layout.activity_order_completion_animation;
  public static final int activity_product_list = R.layout.activity_product_list;
  public static final int activity_search = R.layout.activity_search;
  public static final int activity_support_local_shop_sm = R.layout.activity_support_local_shop_sm;
  /**
   * Each field name equals its R.layout name, so this list shows which layout files the code
   * needs; deleting or renaming a layout file makes its line here fail to compile until it is
   * changed to match.
   */
  public static final int checkout_prescription_adapter = R.layout.checkout_prescription_adapter;
  public static final int activity_offer_home = R.layout.activity_offer_home;
  public static final int dialog_cancellation_reason = R.layout.dialog_cancellation_reason;
  public static final int dialog_discount_breakup = R.layout.dialog_discount_breakup;
  public static final int dialog_minimum_amount_not_met = R.layout.dialog_minimum_amount_not_met;
  public static final int dialog_special_offer_applied = R.layout.dialog_special_offer_applied;
  public static final int dialog_shop_pick_up_distance_warning = R.layout.dialog_shop_pick_up_distance_warning;
  public static final int fragment_cancel_order_bottom_sheet = R.layout.fragment_cancel_order_bottom_sheet;
  public static final int fragment_chat_support = R.layout.fragment_chat_support;
  public static final int fragment_checkout_store_add_product = R.layout.fragment_checkout_store_add_product;
  public static final int fragment_delivery_dispute = R.layout.fragment_delivery_dispute;
  public static final int fragment_elastic_search = R.layout.fragment_elastic_search;
  /**
   * A new layout is added as one more line in this form, with the name on the left copied from its
   * R entry on the right.
   */
  public static final int fragment_initial_tab = R.layout.fragment_initial_tab;
  public static final int fragment_order_complete = R.layout.fragment_order_complete;
  public static final int fragment_orders_home = R.layout.fragment_orders_home;
  public static final int fragment_product_landing = R.layout.fragment_product_landing;
  public static final int fragment_previously_ordered_store = R.layout.fragment_previously_ordered_store;
  public static final int fragment_product_category = R.layout.fragment_product_category;
  public static final int fragment_product_list = R.layout.fragment_product_list;
  public static final int fragment_re_order = R.layout.fragment_re_order;
  public static final int fragment_product_store_selection_bottom_sheet = R.layout.fragment_product_store_selection_bottom_sheet;
  public static final int fragment_special_offer = R.layout.fragment_special_offer;
  public static final int fragment_social_media_chooser = R.layout.fragment_social_media_chooser;
  public static final int item_all_offer_count = R.layout.item_all_offer_count;
  public static final int item_checkout_single_store = R.layout.item_checkout_single_store;
  public static final int item_checkout_single_store_product_binding = R.layout.item_checkout_single_store_product_binding;
  public static final int item_home_refer_card = R.layout.item_home_refer_card;
  public static final int item_initial_tab_store_carousel = R.layout.item_initial_tab_store_carousel;
  public static final int item_make_payment = R.layout.item_make_payment;
  public static final int item_offer_single = R.layout.item_offer_single;
  public static final int item_order_alter_conformation = R.layout.item_order_alter_conformation;
  public static final int item_order_cancel_reasons = R.layout.item_order_cancel_reasons;
  public static final int item_order_canceled = R.layout.item_order_canceled;
  public static final int item_order_complete_bill_card = R.layout.item_order_complete_bill_card;
  /**
   * The spelling is that of the layout file itself; the right-hand side must match R exactly, so
   * correcting it means renaming the file as well.
   */
  public static final int item_order_complete_call_suppot_card = R.layout.item_order_complete_call_suppot_card;
  public static final int item_order_complete_cod_card = R.layout.item_order_complete_cod_card;
  public static final int item_order_complete_delivery_header_status = R.layout.item_order_complete_delivery_header_status;
  public static final int item_order_complete_detail_card = R.layout.item_order_complete_detail_card;
  public static final int item_order_complete_digital_payment = R.layout.item_order_complete_digital_payment;
  public static final int item_order_complete_payment_card = R.layout.item_order_complete_payment_card;
  public static final int item_order_complete_products = R.layout.item_order_complete_products;
  public static final int item_order_complete_return_header = R.layout.item_order_complete_return_header;
  public static final int item_order_complete_shop_support_card = R.layout.item_order_complete_shop_support_card;
  public static final int item_order_complete_time = R.layout.item_order_complete_time;
  public static final int item_order_delivered_card = R.layout.item_order_delivered_card;
  public static final int item_payment_preference_store = R.layout.item_payment_preference_store;
  public static final int item_product_store_selection = R.layout.item_product_store_selection;
  /**
   * Same rule as above: the name follows the file name as it stands.
   */
  public static final int item_rezorpay_downtimes = R.layout.item_rezorpay_downtimes;
  public static final int item_symelor_perks_carousel = R.layout.item_symelor_perks_carousel;
  public static final int item_value_offer_full_card = R.layout.item_value_offer_full_card;
  public static final int medical_prescription_activity = R.layout.medical_prescription_activity;
  public static final int medical_prescription_adapter = R.layout.medical_prescription_adapter;

  /**
   * Private and empty: the class only carries statics, so nothing creates an instance.
   */
  private LayoutIds() {
  }
}
