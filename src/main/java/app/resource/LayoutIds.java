/*
 * Mirrors store-screen R.layout ids as public static constants under the same names, so code can
 * refer to them through app.resource.LayoutIds. Every field is set when the class is first loaded,
 * and the private constructor keeps the class from being instantiated. A class of the same simple
 * name in app.res.id holds the address layouts, so imports must pick the right package.
 */
package app.resource;

import com.symelor.homedelivery.R;

/** Layout ids of the store screens, read from the generated R. */
public final class LayoutIds {
  /**
   * Each value is whatever R assigns to the layout of the same name. The name must match an
   * existing layout resource, or the reference does not resolve.
   */
  public static final int activity_global_search = R.layout.activity_global_search;
  public static final int activity_store_refer = R.layout.activity_store_refer;
  public static final int activity_store_offers = R.layout.activity_store_offers;
  public static final int activity_review_all = R.layout.activity_review_all;
  public static final int activity_store_cover = R.layout.activity_store_cover;
  public static final int fragment_best_deals_shop_see_all = R.layout.fragment_best_deals_shop_see_all;
  public static final int fragment_best_rated_shop_see_all = R.layout.fragment_best_rated_shop_see_all;
  public static final int fragment_create_review = R.layout.fragment_create_review;
  public static final int fragment_newly_opened_shop_see_all = R.layout.fragment_newly_opened_shop_see_all;
  public static final int fragment_shop_elastic_search = R.layout.fragment_shop_elastic_search;
  public static final int fragment_shop_story = R.layout.fragment_shop_story;
  public static final int fragment_spend_offer_view = R.layout.fragment_spend_offer_view;
  public static final int fragment_store_category = R.layout.fragment_store_category;
  public static final int fragment_store_details = R.layout.fragment_store_details;
  public static final int fragment_store_search = R.layout.fragment_store_search;
  /**
   * The see-all fragments above and this home layout are separate resources, each with its own id.
   */
  public static final int fragment_stores_home = R.layout.fragment_stores_home;
  public static final int item_category_store_details = R.layout.item_category_store_details;
  public static final int item_review_sticker = R.layout.item_review_sticker;
  public static final int item_shop_compliment_grid_delegate = R.layout.item_shop_compliment_grid_delegate;
  public static final int item_shop_name_and_compliments = R.layout.item_shop_name_and_compliments;
  public static final int item_shop_search_create_custom_product = R.layout.item_shop_search_create_custom_product;
  public static final int item_shop_story_cover_adapter = R.layout.item_shop_story_cover_adapter;
  public static final int item_shop_story_cover_carousel = R.layout.item_shop_story_cover_carousel;
  public static final int item_shop_story_description = R.layout.item_shop_story_description;
  public static final int item_shop_story_top_image = R.layout.item_shop_story_top_image;
  public static final int item_single_category_store = R.layout.item_single_category_store;
  public static final int item_single_shop_compliment = R.layout.item_single_shop_compliment;
  public static final int item_store_category = R.layout.item_store_category;
  public static final int item_store_header = R.layout.item_store_header;
  public static final int item_store_sticker = R.layout.item_store_sticker;
  public static final int store_bottom_gallery_adapter = R.layout.store_bottom_gallery_adapter;
  public static final int store_refer_delegate = R.layout.store_refer_delegate;
  public static final int store_refer_light_delegate = R.layout.store_refer_light_delegate;

  /**
   * Declaration order does not matter for these constants; the ids below the constructor are
   * initialised just like the ones above it.
   */
  private LayoutIds() {
  }
  /**
   * These detail, offer, review and dialog layouts extend the store set. Adding another id only
   * takes a matching public static final field anywhere in the class body.
   */
  public static final int activity_store_details = R.layout.activity_store_details;
  public static final int item_store_offer = R.layout.item_store_offer;
  public static final int item_store_offer_special = R.layout.item_store_offer_special;
  public static final int item_store_partners = R.layout.item_store_partners;
  public static final int item_store_review = R.layout.item_store_review;
  public static final int item_store_review_stat = R.layout.item_store_review_stat;
  public static final int item_store_details_images = R.layout.item_store_details_images;
  public static final int item_store_title_action = R.layout.item_store_title_action;
  public static final int dialog_pickup_only_available = R.layout.dialog_pickup_only_available;
  public static final int dialog_request_address_change = R.layout.dialog_request_address_change;
}
