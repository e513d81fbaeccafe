/*
 * Binds the views of a review form, whose root is a ScrollView, to typed public fields. inflate
 * builds the layout LayoutIds.fragment_create_review and passes it to bind; bind can also be
 * called directly on an existing tree. bind checks thirteen child ids in a fixed order and throws
 * at the first one missing, so it never builds an instance with a null field. The fields are final
 * and set only once. A binding therefore always refers to the tree it was made from, and a newly
 * inflated tree needs a new binding.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CreateReviewBinding implements ViewBinding {

    public final MaterialButton btnSubmit;
    public final ConstraintLayout clForm;
    public final AppCompatEditText etReviewComment;
    public final Guideline glV3;
    public final Guideline glV6;

    public final AppCompatRatingBar rbReviewStars;
    public final RecyclerView rvStickers;
    /**
     * Not looked up by id: this field holds the root itself, so it and getRoot() return the same
     * ScrollView.
     */
    public final ScrollView scrollView;
    public final AppCompatTextView tvRatingText;
    public final MaterialTextView tvStickerTitle;
    public final AppCompatTextView tvStickerWarning;
    public final MaterialTextView tvWriteReview;
    public final View vDivider;
    public final View vDivider1;
    private final ScrollView rootView;

    /**
     * Called only from bind, which has already checked every argument for null.
     */
    private CreateReviewBinding(ScrollView rootView, MaterialButton btnSubmit, ConstraintLayout clForm, AppCompatEditText etReviewComment, Guideline glV3, Guideline glV6, AppCompatRatingBar rbReviewStars, RecyclerView rvStickers, ScrollView scrollView, AppCompatTextView tvRatingText, MaterialTextView tvStickerTitle, AppCompatTextView tvStickerWarning, MaterialTextView tvWriteReview, View vDivider, View vDivider1) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clForm = clForm;
        this.etReviewComment = etReviewComment;
        this.glV3 = glV3;
        this.glV6 = glV6;
        this.rbReviewStars = rbReviewStars;
        this.rvStickers = rvStickers;
        this.scrollView = scrollView;
        this.tvRatingText = tvRatingText;
        this.tvStickerTitle = tvStickerTitle;
        this.tvStickerWarning = tvStickerWarning;
        this.tvWriteReview = tvWriteReview;
        this.vDivider = vDivider;
        this.vDivider1 = vDivider1;
    }

    /**
     * Returns the view given to bind, typed as ScrollView.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks here with id still set to the lookup that failed. If several
        // views are absent, only the first one in this order is reported.
        missingId:
        {
            id = ViewIds.btnSubmit;
            // findViewById is generic, so the cast to the local's type happens on assignment. A
            // view of the wrong class under this id fails here with ClassCastException, not with
            // the missing-view error.
            MaterialButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Several ViewIds constants keep snake_case names (cl_form, gl_v_3, tv_sticker_title,
            // v_divider) while the locals and fields are camelCase. Searching for a field name
            // will not find its id constant.
            id = ViewIds.cl_form;
            ConstraintLayout clForm = rootView.findViewById(id);
            if (clForm == null) {
                break missingId;
            }

            id = ViewIds.etReviewComment;
            AppCompatEditText etReviewComment = rootView.findViewById(id);
            if (etReviewComment == null) {
                break missingId;
            }

            id = ViewIds.gl_v_3;
            Guideline glV3 = rootView.findViewById(id);
            if (glV3 == null) {
                break missingId;
            }

            id = ViewIds.gl_v_6;
            Guideline glV6 = rootView.findViewById(id);
            if (glV6 == null) {
                break missingId;
            }

            id = ViewIds.rbReviewStars;
            AppCompatRatingBar rbReviewStars = rootView.findViewById(id);
            if (rbReviewStars == null) {
                break missingId;
            }

            id = ViewIds.rvStickers;
            RecyclerView rvStickers = rootView.findViewById(id);
            if (rvStickers == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a ScrollView throws
            // ClassCastException only after the first seven lookups pass, and a missing earlier
            // view is reported first.
            ScrollView scrollView = (ScrollView) rootView;

            id = ViewIds.tvRatingText;
            AppCompatTextView tvRatingText = rootView.findViewById(id);
            if (tvRatingText == null) {
                break missingId;
            }

            id = ViewIds.tv_sticker_title;
            MaterialTextView tvStickerTitle = rootView.findViewById(id);
            if (tvStickerTitle == null) {
                break missingId;
            }

            id = ViewIds.tvStickerWarning;
            AppCompatTextView tvStickerWarning = rootView.findViewById(id);
            if (tvStickerWarning == null) {
                break missingId;
            }

            id = ViewIds.tv_write_review;
            MaterialTextView tvWriteReview = rootView.findViewById(id);
            if (tvWriteReview == null) {
                break missingId;
            }

            id = ViewIds.v_divider;
            // The local is typed as plain View, so a view of any class with this id is accepted
            // and no cast can fail.
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            id = ViewIds.v_divider_1;
            View vDivider1 = rootView.findViewById(id);
            if (vDivider1 == null) {
                break missingId;
            }

            // Reaching this line means all thirteen lookups succeeded. The root is cast again for
            // rootView, so rootView and scrollView hold the same object.
            return new CreateReviewBinding((ScrollView) rootView, btnSubmit, clForm, etReviewComment,
                    glV3, glV6, rbReviewStars, rvStickers, scrollView, tvRatingText, tvStickerTitle,
                    tvStickerWarning, tvWriteReview, vDivider, vDivider1);
        }
        // Example: only tvStickerWarning is missing. The first nine lookups and the root cast
        // pass, id is left at ViewIds.tvStickerWarning, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CreateReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent. The caller's flag then decides separately whether to attach.
        View root = inflater.inflate(LayoutIds.fragment_create_review, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate goes through bind, so a layout that lacks any required id fails right here
        // instead of later.
        return bind(root);
    }
}
