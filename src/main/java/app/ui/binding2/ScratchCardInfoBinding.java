/*
 * Binds the item_inital_tab_scratch_card_info layout, a FrameLayout root whose children include a
 * ConstraintLayout plus a Barrier and two Guideline helpers that position views inside it. inflate
 * creates the tree and passes it to bind. bind resolves nine child ids in field order and aborts
 * through missingId at the first absent one. Only then is the root cast and the immutable binding
 * built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.drawable2.LayoutIds;
import app.drawable2.ViewIds;

public final class ScratchCardInfoBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout rootView;
    public final ConstraintLayout clParent;
    /**
     * Barrier and Guideline are helper views that draw nothing, but they are bound like any other
     * child, so bind fails if one is removed from the layout.
     */
    public final Barrier endElementBarrier;
    public final Guideline glV15;
    public final Guideline glV85;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivSeeAll;
    public final MaterialTextView tvCounter;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    private ScratchCardInfoBinding(
            FrameLayout rootView,
            ConstraintLayout clParent,
            Barrier endElementBarrier,
            Guideline glV15,
            Guideline glV85,
            AppCompatImageView ivImage,
            AppCompatImageView ivSeeAll,
            MaterialTextView tvCounter,
            MaterialTextView tvSubtitle,
            MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.endElementBarrier = endElementBarrier;
        this.glV15 = glV15;
        this.glV85 = glV85;
        this.ivImage = ivImage;
        this.ivSeeAll = ivSeeAll;
        this.tvCounter = tvCounter;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ScratchCardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params. The explicit addView below
        // attaches the view, and if attachToParent is true a null parent causes a
        // NullPointerException there.
        View root = inflater.inflate(LayoutIds.item_inital_tab_scratch_card_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ScratchCardInfoBinding bind(View rootView) {
        int id = ViewIds.clParent;
        ConstraintLayout clParent = rootView.findViewById(id);
        if (clParent == null) throw missingId(rootView, id);

        // The id is snake_case while the field is camelCase, so renaming this id in the layout
        // means changing the ViewIds reference here, not the field name.
        id = ViewIds.end_element_barrier;
        Barrier endElementBarrier = rootView.findViewById(id);
        if (endElementBarrier == null) throw missingId(rootView, id);

        id = ViewIds.gl_v_15;
        Guideline glV15 = rootView.findViewById(id);
        if (glV15 == null) throw missingId(rootView, id);

        id = ViewIds.gl_v_85;
        Guideline glV85 = rootView.findViewById(id);
        if (glV85 == null) throw missingId(rootView, id);

        id = ViewIds.ivImage;
        AppCompatImageView ivImage = rootView.findViewById(id);
        if (ivImage == null) throw missingId(rootView, id);

        id = ViewIds.iv_see_all;
        AppCompatImageView ivSeeAll = rootView.findViewById(id);
        if (ivSeeAll == null) throw missingId(rootView, id);

        id = ViewIds.tvCounter;
        MaterialTextView tvCounter = rootView.findViewById(id);
        if (tvCounter == null) throw missingId(rootView, id);

        id = ViewIds.tvSubtitle;
        MaterialTextView tvSubtitle = rootView.findViewById(id);
        if (tvSubtitle == null) throw missingId(rootView, id);

        id = ViewIds.tvTitle;
        MaterialTextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) throw missingId(rootView, id);

        // Casting the root last means a root that is not a FrameLayout fails with
        // ClassCastException only after every child was found.
        return new ScratchCardInfoBinding(
                (FrameLayout) rootView,
                clParent,
                endElementBarrier,
                glV15,
                glV85,
                ivImage,
                ivSeeAll,
                tvCounter,
                tvSubtitle,
                tvTitle);
    }

    /**
     * getResourceName converts the id into a readable package:type/entry name for the message. For
     * an id these resources do not know, it throws Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
