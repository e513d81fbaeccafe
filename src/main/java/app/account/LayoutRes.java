/*
 * Maps each layout the account screens inflate to a static int constant equal to its R.layout
 * value, so callers name layouts through this one class. Each constant has the same name as its
 * layout resource. The private constructor keeps the class from being instantiated.
 */
package app.account;

import com.symelor.homedelivery.R;

/** Layout ids the account screens inflate, read from the generated R. */
public final class LayoutRes {
  public static final int activity_account_home = R.layout.activity_account_home;
  public static final int activity_edit_profile = R.layout.activity_edit_profile;
  public static final int fragment_account_home = R.layout.fragment_account_home;
  public static final int fragment_change_language = R.layout.fragment_change_language;
  public static final int fragment_faq_category = R.layout.fragment_faq_category;
  public static final int fragment_faq_questions = R.layout.fragment_faq_questions;
  public static final int fragment_favourite_home = R.layout.fragment_favourite_home;
  public static final int fragment_refer_and_earn = R.layout.fragment_refer_and_earn;
  public static final int fragment_support = R.layout.fragment_support;
  public static final int item_account_refer = R.layout.item_account_refer;
  public static final int item_faq_category = R.layout.item_faq_category;
  public static final int item_faq_question = R.layout.item_faq_question;
  public static final int item_favourite_un_available_home_store = R.layout.item_favourite_un_available_home_store;
  public static final int item_language_delegate = R.layout.item_language_delegate;
  public static final int item_member_option = R.layout.item_member_option;
  public static final int item_profile_header = R.layout.item_profile_header;
  public static final int item_sign_out = R.layout.item_sign_out;
  /**
   * This reads the app's R rather than android.R.layout, so it compiles only while a layout of
   * this name exists in the app or its libraries.
   */
  public static final int simple_list_item_1 = R.layout.simple_list_item_1;

  private LayoutRes() {
  }
}
