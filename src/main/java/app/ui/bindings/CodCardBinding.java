/*
 * Wraps a LinearLayout-rooted layout holding a label text view and a value text view. inflate uses
 * LayoutIds.item_order_complete_cod_card. bind resolves tvLblPaymentMode and then tvPaymentMode,
 * returning a binding only when both exist.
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

public final class CodCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved first in bind, so when both ids are absent the exception reports this one.
     */
    @NonNull
    public final AppCompatTextView tvLblPaymentMode;

    @NonNull
    public final AppCompatTextView tvPaymentMode;

    private CodCardBinding(@NonNull LinearLayout rootView,
                           @NonNull AppCompatTextView tvLblPaymentMode,
                           @NonNull AppCompatTextView tvPaymentMode) {
        this.rootView = rootView;
        this.tvLblPaymentMode = tvLblPaymentMode;
        this.tvPaymentMode = tvPaymentMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflates with attach false so the returned root is the LinearLayout; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.item_order_complete_cod_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.tvLblPaymentMode;
            AppCompatTextView tvLblPaymentMode = rootView.findViewById(id);
            if (tvLblPaymentMode == null) {
                break missingId;
            }

            id = ViewIds.tvPaymentMode;
            AppCompatTextView tvPaymentMode = rootView.findViewById(id);
            if (tvPaymentMode == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; a tree that has one only as
            // a child fails here even after both lookups succeed.
            return new CodCardBinding((LinearLayout) rootView, tvLblPaymentMode, tvPaymentMode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
