// Stand-in for Firebase Analytics (not served by Maven Central): keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Events stay in memory by name only, with params dropped, and nothing is sent, unlike Firebase
 * Analytics, which uploads each event with its parameters; getInstance ignores its Context.
 */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public final List<String> events = new ArrayList<>();
  public String userId;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void logEvent(String name, Bundle params) {
    events.add(name);
  }

  public static final class Event {
    public static final String LEVEL_UP = "level_up";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String REMOVE_FROM_CART = "remove_from_cart";
    public static final String SELECT_CONTENT = "select_content";
  }

  public static final class Param {
    public static final String LEVEL = "level";
    public static final String LEVEL_NAME = "level_name";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_VARIANT = "item_variant";
    public static final String ITEM_BRAND = "item_brand";
    public static final String PRICE = "price";
    public static final String CURRENCY = "currency";
    public static final String QUANTITY = "quantity";
    public static final String ITEMS = "items";
    public static final String INDEX = "index";
    public static final String ITEM_LIST_NAME = "item_list_name";
  }
}
