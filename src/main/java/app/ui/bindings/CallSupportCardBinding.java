/*
 * Wraps a ConstraintLayout-rooted layout and exposes one MaterialButton from it. inflate builds
 * the tree from LayoutIds.item_order_complete_call_suppot_card and delegates to bind, which
 * returns an instance only when that button is found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class CallSupportCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under ViewIds.tvChat, so the field name does not decide which view is bound.
     */
    @NonNull
    public final MaterialButton chatButton;

    private CallSupportCardBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton chatButton) {
        this.rootView = rootView;
        this.chatButton = chatButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallSupportCardBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(LayoutIds.item_order_complete_call_suppot_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallSupportCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.tvChat;
            MaterialButton chatButton = rootView.findViewById(id);
            if (chatButton == null) {
                break missingId;
            }

            return new CallSupportCardBinding((ConstraintLayout) rootView, chatButton);
        }
        // The tvChat lookup is the only one that can break out, so this message always names that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
