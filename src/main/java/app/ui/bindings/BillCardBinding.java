/*
 * Wraps a layout rooted in a LinearLayout and holds typed references to nineteen of its views: two
 * ConstraintLayout groups, a divider, three image views and thirteen text views. Callers can then
 * set text and visibility without looking up ids. inflate builds the view tree from
 * LayoutIds.item_order_complete_bill_card and hands it to bind, which is the one place where ids
 * are resolved. bind either returns an instance with every field set or throws, so an existing
 * binding never holds a null view. No other state is kept.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class BillCardBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Group applies a visibility change to each view it references in the
     * layout, so one call shows or hides all of its members together.
     */
    @NonNull
    public final Group couponGroup;

    @NonNull
    public final Group deliveryChargeGroup;

    /**
     * Filled from ViewIds.hDivider rather than an id matching the field name; DetailCardBinding
     * reads the same id, but each binding searches only its own root.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivWater;

    @NonNull
    public final ImageView ivWaterEarned;

    @NonNull
    public final AppCompatTextView tvDeliveryCharge;

    @NonNull
    public final AppCompatTextView tvDeliveryChargeAmount;

    @NonNull
    public final AppCompatTextView tvDiscountApplied;

    @NonNull
    public final AppCompatTextView tvDiscountAppliedAmount;

    /**
     * Despite the tv prefix this is an AppCompatImageView, and that is the type bind assigns the
     * found view to.
     */
    @NonNull
    public final AppCompatImageView tvDiscountAppliedInfo;

    @NonNull
    public final TextView tvLblPointBurned;

    @NonNull
    public final TextView tvLblPointEarned;

    @NonNull
    public final TextView tvPointBurned;

    /**
     * tvPointBurnedRupee and tvPointEarnedRupee are views separate from tvPointBurned and
     * tvPointEarned, so each of the four texts has to be set on its own.
     */
    @NonNull
    public final TextView tvPointBurnedRupee;

    @NonNull
    public final TextView tvPointEarned;

    @NonNull
    public final TextView tvPointEarnedRupee;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    @NonNull
    public final AppCompatTextView tvTotalPayable;

    @NonNull
    public final AppCompatTextView tvTotalProducts;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * already checked; the constructor itself performs no checks.
     */
    private BillCardBinding(@NonNull LinearLayout rootView,
                            @NonNull Group couponGroup, @NonNull Group deliveryChargeGroup,
                            @NonNull View divider, @NonNull ImageView ivWater,
                            @NonNull ImageView ivWaterEarned, @NonNull AppCompatTextView tvDeliveryCharge,
                            @NonNull AppCompatTextView tvDeliveryChargeAmount,
                            @NonNull AppCompatTextView tvDiscountApplied,
                            @NonNull AppCompatTextView tvDiscountAppliedAmount,
                            @NonNull AppCompatImageView tvDiscountAppliedInfo, @NonNull TextView tvLblPointBurned,
                            @NonNull TextView tvLblPointEarned, @NonNull TextView tvPointBurned,
                            @NonNull TextView tvPointBurnedRupee, @NonNull TextView tvPointEarned,
                            @NonNull TextView tvPointEarnedRupee, @NonNull AppCompatTextView tvTotalAmount,
                            @NonNull AppCompatTextView tvTotalPayable, @NonNull AppCompatTextView tvTotalProducts) {
        this.rootView = rootView;
        this.couponGroup = couponGroup;
        this.deliveryChargeGroup = deliveryChargeGroup;
        this.divider = divider;
        this.ivWater = ivWater;
        this.ivWaterEarned = ivWaterEarned;
        this.tvDeliveryCharge = tvDeliveryCharge;
        this.tvDeliveryChargeAmount = tvDeliveryChargeAmount;
        this.tvDiscountApplied = tvDiscountApplied;
        this.tvDiscountAppliedAmount = tvDiscountAppliedAmount;
        this.tvDiscountAppliedInfo = tvDiscountAppliedInfo;
        this.tvLblPointBurned = tvLblPointBurned;
        this.tvLblPointEarned = tvLblPointEarned;
        this.tvPointBurned = tvPointBurned;
        this.tvPointBurnedRupee = tvPointBurnedRupee;
        this.tvPointEarned = tvPointEarned;
        this.tvPointEarnedRupee = tvPointEarnedRupee;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPayable = tvTotalPayable;
        this.tvTotalProducts = tvTotalProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout parameters during inflation and, when attachToParent is true, is also
     * the container the root is added to, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static BillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attach false returns the layout root itself rather than the parent, which
        // is what bind needs; attaching then happens separately through addView.
        View root = inflater.inflate(LayoutIds.item_order_complete_bill_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches beneath rootView for each required view in a fixed order and stops at the first one
     * not found; rootView may come from inflate or from any tree that already exists.
     */
    @NonNull
    public static BillCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read which lookup was
        // running when a break jumped out.
        int id;
        // Each break leaves this block early, and the only normal exit from it is the return at
        // its end, so reaching the code after the block always means a view was not found.
        missingId: {
            id = ViewIds.groupCoupon;
            Group couponGroup = rootView.findViewById(id);
            if (couponGroup == null) {
                break missingId;
            }

            id = ViewIds.groupDeliveryCharge;
            Group deliveryChargeGroup = rootView.findViewById(id);
            if (deliveryChargeGroup == null) {
                break missingId;
            }

            id = ViewIds.hDivider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.ivWater;
            ImageView ivWater = rootView.findViewById(id);
            if (ivWater == null) {
                break missingId;
            }

            id = ViewIds.ivWaterEarned;
            ImageView ivWaterEarned = rootView.findViewById(id);
            if (ivWaterEarned == null) {
                break missingId;
            }

            // Example: if the layout lacks this view, the break below runs while id still equals
            // ViewIds.tvDeliveryCharge, so the exception names that resource and the eleven later
            // lookups are never attempted.
            id = ViewIds.tvDeliveryCharge;
            AppCompatTextView tvDeliveryCharge = rootView.findViewById(id);
            if (tvDeliveryCharge == null) {
                break missingId;
            }

            id = ViewIds.tvDeliveryChargeAmount;
            AppCompatTextView tvDeliveryChargeAmount = rootView.findViewById(id);
            if (tvDeliveryChargeAmount == null) {
                break missingId;
            }

            id = ViewIds.tvDiscountApplied;
            AppCompatTextView tvDiscountApplied = rootView.findViewById(id);
            if (tvDiscountApplied == null) {
                break missingId;
            }

            id = ViewIds.tvDiscountAppliedAmount;
            AppCompatTextView tvDiscountAppliedAmount = rootView.findViewById(id);
            if (tvDiscountAppliedAmount == null) {
                break missingId;
            }

            id = ViewIds.tvDiscountAppliedInfo;
            AppCompatImageView tvDiscountAppliedInfo = rootView.findViewById(id);
            if (tvDiscountAppliedInfo == null) {
                break missingId;
            }

            id = ViewIds.tvLblPointBurned;
            TextView tvLblPointBurned = rootView.findViewById(id);
            if (tvLblPointBurned == null) {
                break missingId;
            }

            id = ViewIds.tvLblPointEarned;
            TextView tvLblPointEarned = rootView.findViewById(id);
            if (tvLblPointEarned == null) {
                break missingId;
            }

            id = ViewIds.tvPointBurned;
            TextView tvPointBurned = rootView.findViewById(id);
            if (tvPointBurned == null) {
                break missingId;
            }

            id = ViewIds.tvPointBurnedRupee;
            TextView tvPointBurnedRupee = rootView.findViewById(id);
            if (tvPointBurnedRupee == null) {
                break missingId;
            }

            id = ViewIds.tvPointEarned;
            TextView tvPointEarned = rootView.findViewById(id);
            if (tvPointEarned == null) {
                break missingId;
            }

            id = ViewIds.tvPointEarnedRupee;
            TextView tvPointEarnedRupee = rootView.findViewById(id);
            if (tvPointEarnedRupee == null) {
                break missingId;
            }

            id = ViewIds.tvTotalAmount;
            AppCompatTextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = ViewIds.tvTotalPayable;
            AppCompatTextView tvTotalPayable = rootView.findViewById(id);
            if (tvTotalPayable == null) {
                break missingId;
            }

            id = ViewIds.tvTotalProducts;
            AppCompatTextView tvTotalProducts = rootView.findViewById(id);
            if (tvTotalProducts == null) {
                break missingId;
            }

            // Even when all nineteen lookups succeed, this cast throws ClassCastException if
            // rootView itself is not a LinearLayout.
            return new BillCardBinding((LinearLayout) rootView, couponGroup, deliveryChargeGroup,
                    divider, ivWater, ivWaterEarned, tvDeliveryCharge, tvDeliveryChargeAmount,
                    tvDiscountApplied, tvDiscountAppliedAmount, tvDiscountAppliedInfo, tvLblPointBurned,
                    tvLblPointEarned, tvPointBurned, tvPointBurnedRupee, tvPointEarned,
                    tvPointEarnedRupee, tvTotalAmount, tvTotalPayable, tvTotalProducts);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
