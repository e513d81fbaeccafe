/*
 * Holds typed references to two ConstraintLayout containers and two image views found inside a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.fragment_chat_support. bind then
 * resolves conChatLL, conChatRetailer, imgChatLL and imgRetailer in that order and constructs the
 * binding only if all four are present. Otherwise it throws with the id that was being searched
 * when the lookup failed.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class ChatSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so the view carrying this id must be a ConstraintLayout or a
     * subclass; otherwise the generic findViewById result fails with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final ConstraintLayout conChatLL;

    @NonNull
    public final ConstraintLayout conChatRetailer;

    @NonNull
    public final AppCompatImageView imgChatLL;

    @NonNull
    public final AppCompatImageView imgRetailer;

    private ChatSupportBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout conChatLL,
                               @NonNull ConstraintLayout conChatRetailer,
                               @NonNull AppCompatImageView imgChatLL,
                               @NonNull AppCompatImageView imgRetailer) {
        this.rootView = rootView;
        this.conChatLL = conChatLL;
        this.conChatRetailer = conChatRetailer;
        this.imgChatLL = imgChatLL;
        this.imgRetailer = imgRetailer;
    }

    /**
     * Returns the same view object that bind received and cast, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSupportBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_chat_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSupportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches rootView and all of its descendants, so these containers may
            // sit at any depth below the root.
            id = ViewIds.conChatLL;
            ConstraintLayout conChatLL = rootView.findViewById(id);
            if (conChatLL == null) {
                break missingId;
            }

            id = ViewIds.conChatRetailer;
            ConstraintLayout conChatRetailer = rootView.findViewById(id);
            if (conChatRetailer == null) {
                break missingId;
            }

            id = ViewIds.imgChatLL;
            AppCompatImageView imgChatLL = rootView.findViewById(id);
            if (imgChatLL == null) {
                break missingId;
            }

            id = ViewIds.imgRetailer;
            AppCompatImageView imgRetailer = rootView.findViewById(id);
            if (imgRetailer == null) {
                break missingId;
            }

            return new ChatSupportBinding((ConstraintLayout) rootView, conChatLL, conChatRetailer,
                    imgChatLL, imgRetailer);
        }
        // Only a break reaches this line, and id still holds the lookup that failed, for example
        // ViewIds.imgChatLL when only that image view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
