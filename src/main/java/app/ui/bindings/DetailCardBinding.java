/*
 * Wraps a LinearLayout-rooted layout and exposes eleven of its views: a divider, two image views
 * and eight text views. inflate builds the tree from LayoutIds.item_order_complete_detail_card and
 * passes it to bind. bind checks each id in declaration order and either constructs the binding
 * with every reference set or throws, naming the first id it did not find. No listener or text is
 * set here; callers apply all content through the public fields.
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
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from ViewIds.hDivider, the same id BillCardBinding uses; each binding searches only
     * its own root, so neither can pick up the other's divider.
     */
    @NonNull
    public final View divider;

    /**
     * ivCopy and ivDirections are image views, while tvDirections is a separate text view; a
     * listener set on one does not fire for the others.
     */
    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final AppCompatImageView ivDirections;

    @NonNull
    public final AppCompatTextView tvDeliveryAddress;

    @NonNull
    public final AppCompatTextView tvDirections;

    @NonNull
    public final AppCompatTextView tvLblStoreName;

    @NonNull
    public final AppCompatTextView tvOrderDate;

    @NonNull
    public final AppCompatTextView tvOrderDetail;

    @NonNull
    public final AppCompatTextView tvOrderId;

    @NonNull
    public final AppCompatTextView tvStoreName;

    @NonNull
    public final AppCompatTextView tvTakeAway;

    /**
     * Parameter order must match the argument order in bind's return; swapping two same-typed
     * parameters such as tvOrderDate and tvOrderDetail would still compile but bind the wrong
     * views.
     */
    private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                              @NonNull AppCompatImageView ivCopy,
                              @NonNull AppCompatImageView ivDirections,
                              @NonNull AppCompatTextView tvDeliveryAddress,
                              @NonNull AppCompatTextView tvDirections,
                              @NonNull AppCompatTextView tvLblStoreName,
                              @NonNull AppCompatTextView tvOrderDate,
                              @NonNull AppCompatTextView tvOrderDetail,
                              @NonNull AppCompatTextView tvOrderId,
                              @NonNull AppCompatTextView tvStoreName,
                              @NonNull AppCompatTextView tvTakeAway) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCopy = ivCopy;
        this.ivDirections = ivDirections;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDirections = tvDirections;
        this.tvLblStoreName = tvLblStoreName;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDetail = tvOrderDetail;
        this.tvOrderId = tvOrderId;
        this.tvStoreName = tvStoreName;
        this.tvTakeAway = tvTakeAway;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true calls addView on parent, so it requires a non-null parent; with false,
     * the caller attaches getRoot() itself.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_order_complete_detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind never inflates; it only searches the tree it is given, so it also works on a root
     * inflated elsewhere.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores the id before searching. If ivDirections were absent, the break
            // would happen with id equal to ViewIds.ivDirections, and tvDeliveryAddress onward
            // would be skipped.
            id = ViewIds.hDivider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.ivCopy;
            AppCompatImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            id = ViewIds.ivDirections;
            AppCompatImageView ivDirections = rootView.findViewById(id);
            if (ivDirections == null) {
                break missingId;
            }

            id = ViewIds.tvDeliveryAddress;
            AppCompatTextView tvDeliveryAddress = rootView.findViewById(id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            id = ViewIds.tvDirections;
            AppCompatTextView tvDirections = rootView.findViewById(id);
            if (tvDirections == null) {
                break missingId;
            }

            id = ViewIds.tvLblStoreName;
            AppCompatTextView tvLblStoreName = rootView.findViewById(id);
            if (tvLblStoreName == null) {
                break missingId;
            }

            id = ViewIds.tvOrderDate;
            AppCompatTextView tvOrderDate = rootView.findViewById(id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = ViewIds.tvOrderDetail;
            AppCompatTextView tvOrderDetail = rootView.findViewById(id);
            if (tvOrderDetail == null) {
                break missingId;
            }

            id = ViewIds.tvOrderId;
            AppCompatTextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = ViewIds.tvStoreName;
            AppCompatTextView tvStoreName = rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = ViewIds.tvTakeAway;
            AppCompatTextView tvTakeAway = rootView.findViewById(id);
            if (tvTakeAway == null) {
                break missingId;
            }

            // The twelve arguments follow the constructor's positional order, and the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new DetailCardBinding((LinearLayout) rootView, divider, ivCopy, ivDirections,
                    tvDeliveryAddress, tvDirections, tvLblStoreName, tvOrderDate, tvOrderDetail,
                    tvOrderId, tvStoreName, tvTakeAway);
        }
        // Reached only by a break, with id holding the lookup that failed, so the message names
        // exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
