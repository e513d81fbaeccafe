/*
 * Wraps a LinearLayout root holding a nested LinearLayout and two text views. inflate builds the
 * tree from LayoutIds.item_order_complete_delivery_header_status. bind looks up llShopName,
 * tvShopName and tvStoreOffline in that order. It returns a binding only after all three are
 * found; otherwise it throws with the id of the first absent view.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class DeliveryHeaderStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById also checks the view it is called on, so if the root carried this id,
     * llShopName and the root would be the same object.
     */
    @NonNull
    public final LinearLayout llShopName;

    @NonNull
    public final AppCompatTextView tvShopName;

    @NonNull
    public final AppCompatTextView tvStoreOffline;

    private DeliveryHeaderStatusBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout llShopName,
                                        @NonNull AppCompatTextView tvShopName,
                                        @NonNull AppCompatTextView tvStoreOffline) {
        this.rootView = rootView;
        this.llShopName = llShopName;
        this.tvShopName = tvShopName;
        this.tvStoreOffline = tvStoreOffline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryHeaderStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters here; attaching is done by the explicit addView
        // below and requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_order_complete_delivery_header_status, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryHeaderStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.llShopName;
            LinearLayout llShopName = rootView.findViewById(id);
            if (llShopName == null) {
                break missingId;
            }

            id = ViewIds.tvShopName;
            AppCompatTextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            // Last lookup; if it fails after the first two succeed, id is ViewIds.tvStoreOffline
            // when the throw builds its message.
            id = ViewIds.tvStoreOffline;
            AppCompatTextView tvStoreOffline = rootView.findViewById(id);
            if (tvStoreOffline == null) {
                break missingId;
            }

            return new DeliveryHeaderStatusBinding((LinearLayout) rootView, llShopName, tvShopName,
                    tvStoreOffline);
        }
        // getResourceName converts id into its package:type/entry form so the failing view can be
        // identified from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
