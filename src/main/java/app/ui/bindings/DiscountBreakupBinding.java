/*
 * Wraps a ConstraintLayout-rooted layout containing six AppCompatTextView instances. inflate
 * builds the tree from LayoutIds.dialog_discount_breakup, and bind resolves the six ids in a fixed
 * order. The field names drop the tv prefix of their ids; okayButton, for example, is found under
 * ViewIds.tvOkay. bind is therefore the only place where the field-to-id mapping can be read. A
 * binding exists only when all six views were found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class DiscountBreakupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from ViewIds.tvCouponDiscountAmount; every field below likewise maps to the
     * tv-prefixed id with the same stem, except okayButton, which maps to ViewIds.tvOkay.
     */
    @NonNull
    public final AppCompatTextView couponDiscountAmount;

    /**
     * Typed as AppCompatTextView although named as a button; click handling attached to it works
     * as on any View.
     */
    @NonNull
    public final AppCompatTextView okayButton;

    @NonNull
    public final AppCompatTextView titleCouponDiscount;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView titleValueDiscount;

    @NonNull
    public final AppCompatTextView valueDiscountAmount;

    /**
     * With six parameters of the same type, the compiler cannot catch a swapped pair, so this
     * order must match bind's return call exactly.
     */
    private DiscountBreakupBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView couponDiscountAmount,
                                   @NonNull AppCompatTextView okayButton,
                                   @NonNull AppCompatTextView titleCouponDiscount,
                                   @NonNull AppCompatTextView titleText,
                                   @NonNull AppCompatTextView titleValueDiscount,
                                   @NonNull AppCompatTextView valueDiscountAmount) {
        this.rootView = rootView;
        this.couponDiscountAmount = couponDiscountAmount;
        this.okayButton = okayButton;
        this.titleCouponDiscount = titleCouponDiscount;
        this.titleText = titleText;
        this.titleValueDiscount = titleValueDiscount;
        this.valueDiscountAmount = valueDiscountAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountBreakupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated with attach false so the ConstraintLayout root is returned; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.dialog_discount_breakup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscountBreakupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: with every view present except tvTitleText, the first three lookups
            // succeed, the fourth breaks with id set to ViewIds.tvTitleText, and
            // tvTitleValueDiscount and tvValueDiscountAmount are never searched.
            id = ViewIds.tvCouponDiscountAmount;
            AppCompatTextView couponDiscountAmount = rootView.findViewById(id);
            if (couponDiscountAmount == null) {
                break missingId;
            }

            id = ViewIds.tvOkay;
            AppCompatTextView okayButton = rootView.findViewById(id);
            if (okayButton == null) {
                break missingId;
            }

            id = ViewIds.tvTitleCouponDiscount;
            AppCompatTextView titleCouponDiscount = rootView.findViewById(id);
            if (titleCouponDiscount == null) {
                break missingId;
            }

            id = ViewIds.tvTitleText;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.tvTitleValueDiscount;
            AppCompatTextView titleValueDiscount = rootView.findViewById(id);
            if (titleValueDiscount == null) {
                break missingId;
            }

            id = ViewIds.tvValueDiscountAmount;
            AppCompatTextView valueDiscountAmount = rootView.findViewById(id);
            if (valueDiscountAmount == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless rootView is itself a ConstraintLayout,
            // even after all six lookups succeed.
            return new DiscountBreakupBinding((ConstraintLayout) rootView, couponDiscountAmount,
                    okayButton, titleCouponDiscount, titleText, titleValueDiscount, valueDiscountAmount);
        }
        // The message carries the resource name of whichever id was being searched when the block
        // was left.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
