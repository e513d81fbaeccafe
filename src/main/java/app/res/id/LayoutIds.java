/*
 * Repeats address-screen R.layout ids as public static constants under the same names, so code can
 * reach them through this class. The private constructor keeps the class from being instantiated.
 */
package app.res.id;

import com.symelor.homedelivery.R;

/** Layout ids the address bindings inflate, read from the generated R. */
public final class LayoutIds {
  /**
   * Each constant equals the R.layout field of the same name, so renaming a layout file means
   * changing both sides.
   */
  public static final int activity_account_address = R.layout.activity_account_address;
  public static final int activity_add_address = R.layout.activity_add_address;
  public static final int activity_map = R.layout.activity_map;
  public static final int activity_places_auto_complete = R.layout.activity_places_auto_complete;
  public static final int adapter_places_delegate = R.layout.adapter_places_delegate;
  public static final int dialog_change_location = R.layout.dialog_change_location;
  public static final int dialog_delete_location = R.layout.dialog_delete_location;
  public static final int fragment_address_selection = R.layout.fragment_address_selection;
  public static final int fragment_create_address = R.layout.fragment_create_address;
  public static final int fragment_edit_address = R.layout.fragment_edit_address;
  public static final int item_account_address = R.layout.item_account_address;
  public static final int item_address_selection = R.layout.item_address_selection;

  /**
   * The class only holds static ids and has no instances.
   */
  private LayoutIds() {
  }
}
