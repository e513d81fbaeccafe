/*
 * Looks up the nineteen child views of fragment_re_order by id and keeps them as typed fields next
 * to the LinearLayout root. inflate inflates the layout and passes the root to bind. bind collects
 * the views into an array in id order and fails on the first id it cannot find. The private
 * constructor then casts each array slot to its field's type, so the order of the ids in bind and
 * the order of the casts here must match.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import android.view.View;
import app.menu.LayoutIds;
import app.menu.ViewIds;

/** View binding for {@code fragment_re_order}. */
public final class FragmentReOrderBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull public final SwipeRefreshLayout srlOrders;
  @NonNull public final LinearLayout inc_error_holder;
  @NonNull public final ImageView ivErrorPlaceHolder;
  @NonNull public final TextView tvErrorText;
  @NonNull public final MaterialButton btnRetry;
  @NonNull public final TextView tvStoreNameTitle;
  @NonNull public final TextView tvStoreName;
  @NonNull public final LinearLayout clitems;
  @NonNull public final TextView tvProductList;
  @NonNull public final TextView tvItemCount;
  @NonNull public final RecyclerView rvItems;
  @NonNull public final TextView tvViewAll;
  @NonNull public final LinearLayout clAddress;
  @NonNull public final ImageView ivAddressIcon;
  @NonNull public final TextView tvLabel;
  @NonNull public final TextView tvAddress;
  @NonNull public final LinearLayout llChangeLocation;
  @NonNull public final MaterialButton btnAddToCart;
  @NonNull public final ProgressBar pbAddToCart;

  /**
   * views[i] comes from ids[i] in bind; for example, slot 4 is btnRetry in both places. Adding or
   * moving an id without the same change here gives a ClassCastException or a view in the wrong
   * field.
   */
  private FragmentReOrderBinding(LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.srlOrders = (SwipeRefreshLayout) views[0];
    this.inc_error_holder = (LinearLayout) views[1];
    this.ivErrorPlaceHolder = (ImageView) views[2];
    this.tvErrorText = (TextView) views[3];
    this.btnRetry = (MaterialButton) views[4];
    this.tvStoreNameTitle = (TextView) views[5];
    this.tvStoreName = (TextView) views[6];
    this.clitems = (LinearLayout) views[7];
    this.tvProductList = (TextView) views[8];
    this.tvItemCount = (TextView) views[9];
    this.rvItems = (RecyclerView) views[10];
    this.tvViewAll = (TextView) views[11];
    this.clAddress = (LinearLayout) views[12];
    this.ivAddressIcon = (ImageView) views[13];
    this.tvLabel = (TextView) views[14];
    this.tvAddress = (TextView) views[15];
    this.llChangeLocation = (LinearLayout) views[16];
    this.btnAddToCart = (MaterialButton) views[17];
    this.pbAddToCart = (ProgressBar) views[18];
  }

  @NonNull
  public static FragmentReOrderBinding bind(@NonNull View view) {
    int[] ids = {ViewIds.srlOrders, ViewIds.inc_error_holder, ViewIds.ivErrorPlaceHolder, ViewIds.tvErrorText, ViewIds.btnRetry, ViewIds.tvStoreNameTitle, ViewIds.tvStoreName, ViewIds.clitems, ViewIds.tvProductList, ViewIds.tvItemCount, ViewIds.rvItems, ViewIds.tvViewAll, ViewIds.clAddress, ViewIds.ivAddressIcon, ViewIds.tvLabel, ViewIds.tvAddress, ViewIds.llChangeLocation, ViewIds.btnAddToCart, ViewIds.pbAddToCart};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the whole subtree under view, including view itself.
      views[i] = view.findViewById(ids[i]);
      // The first missing id stops the loop. Its resource name goes into a NullPointerException,
      // and later ids are not checked.
      if (views[i] == null) {
        String missingId = view.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Throws a ClassCastException if the layout root is not a LinearLayout.
    return new FragmentReOrderBinding((LinearLayout) view, views);
  }

  @NonNull
  public static FragmentReOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is then added by
    // hand only when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_re_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
