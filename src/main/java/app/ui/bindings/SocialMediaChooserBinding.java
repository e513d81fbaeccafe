/*
 * Binds a chooser layout, rooted at a ConstraintLayout, to public final fields for seven icons,
 * eight text views, an info LinearLayout, a divider view and four guidelines. inflate inflates the
 * layout with the parent's layout parameters, adds it to the parent when asked and passes the root
 * to bind. bind resolves all twenty-one children by ViewIds identifiers in a fixed order, throws
 * at the first one missing, casts the root and calls the private constructor. After that the
 * object only holds fixed references for callers to read and update.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.menu.LayoutIds;
import app.menu.ViewIds;

public final class SocialMediaChooserBinding implements ViewBinding {
    /**
     * Parameters are positional, with runs of seven AppCompatImageView and eight AppCompatTextView
     * arguments; this order must match the call in bind, since a swap inside a run compiles but
     * binds the wrong widget.
     */
    private SocialMediaChooserBinding(
            ConstraintLayout rootView,
            View divider,
            Guideline glv20,
            Guideline glv40,
            Guideline glv60,
            Guideline glv80,
            AppCompatImageView ivAllShare,
            AppCompatImageView ivCancel,
            AppCompatImageView ivFaceBook,
            AppCompatImageView ivInfo,
            AppCompatImageView ivInstagram,
            AppCompatImageView ivTelegram,
            AppCompatImageView ivWhatsapp,
            LinearLayout llInfo,
            AppCompatTextView tvAllShare,
            AppCompatTextView tvCopyText,
            AppCompatTextView tvFaceBook,
            AppCompatTextView tvInfo,
            AppCompatTextView tvInstagram,
            AppCompatTextView tvShare,
            AppCompatTextView tvTelegram,
            AppCompatTextView tvWhatsApp) {
        this.root = rootView;
        this.divider = divider;
        this.guideline20 = glv20;
        this.guideline40 = glv40;
        this.guideline60 = glv60;
        this.guideline80 = glv80;
        this.allShareIcon = ivAllShare;
        this.cancelIcon = ivCancel;
        this.facebookIcon = ivFaceBook;
        this.infoIcon = ivInfo;
        this.instagramIcon = ivInstagram;
        this.telegramIcon = ivTelegram;
        this.whatsappIcon = ivWhatsapp;
        this.infoLayout = llInfo;
        this.allShareText = tvAllShare;
        this.copyTextView = tvCopyText;
        this.facebookText = tvFaceBook;
        this.infoText = tvInfo;
        this.instagramText = tvInstagram;
        this.shareText = tvShare;
        this.telegramText = tvTelegram;
        this.whatsAppText = tvWhatsApp;
    }

    // Root view
    private final ConstraintLayout root;

    // Guideline
    public final Guideline guideline20;
    /**
     * glv20 to glv80 reuse the ids looked up by AllOfferCountBinding; lookups are scoped to the
     * root passed to bind, so the two layouts do not interfere as long as each binding gets its
     * own root.
     */
    public final Guideline guideline40;
    public final Guideline guideline60;
    public final Guideline guideline80;

    // Divider view
    public final View divider;

    // Linear Layout
    public final LinearLayout infoLayout;

    // ImageView
    public final AppCompatImageView allShareIcon;
    /**
     * Icons and texts do not pair one-to-one: cancelIcon has no text field, while copyTextView and
     * shareText have no icon field.
     */
    public final AppCompatImageView cancelIcon;
    public final AppCompatImageView facebookIcon;
    public final AppCompatImageView infoIcon;
    public final AppCompatImageView instagramIcon;
    public final AppCompatImageView telegramIcon;
    public final AppCompatImageView whatsappIcon;

    // TextView
    public final AppCompatTextView allShareText;
    public final AppCompatTextView copyTextView;
    public final AppCompatTextView facebookText;
    /**
     * infoText and infoIcon are looked up by their own ids, separately from infoLayout, so hiding
     * infoLayout affects them only if the layout places them inside it.
     */
    public final AppCompatTextView infoText;
    public final AppCompatTextView instagramText;
    public final AppCompatTextView shareText;
    public final AppCompatTextView telegramText;
    public final AppCompatTextView whatsAppText;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, not the parent passed to inflate.
        return root;
    }

    /**
     * rootView must be this layout's root, since every lookup searches only its subtree and ids
     * such as divider and glv20 also appear in other bindings' layouts.
     */
    @NonNull
    public static SocialMediaChooserBinding bind(@NonNull View rootView) {
        View divider;
        Guideline glv20;
        Guideline glv40;
        Guideline glv60;
        Guideline glv80;
        AppCompatImageView ivAllShare;
        AppCompatImageView ivCancel;
        AppCompatImageView ivFaceBook;
        AppCompatImageView ivInfo;
        AppCompatImageView ivInstagram;
        AppCompatImageView ivTelegram;
        AppCompatImageView ivWhatsapp;
        LinearLayout llInfo;
        AppCompatTextView tvAllShare;
        AppCompatTextView tvCopyText;
        AppCompatTextView tvFaceBook;
        AppCompatTextView tvInfo;
        AppCompatTextView tvInstagram;
        AppCompatTextView tvShare;
        AppCompatTextView tvTelegram;
        AppCompatTextView tvWhatsApp;

        // divider is typed as a plain View, so any view class at this id is accepted; the other
        // lookups cast to their declared types and throw ClassCastException on a class mismatch.
        if ((divider = rootView.findViewById(ViewIds.divider)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.divider)));
        }

        if ((glv20 = rootView.findViewById(ViewIds.glv20)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv20)));
        }

        if ((glv40 = rootView.findViewById(ViewIds.glv40)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv40)));
        }

        if ((glv60 = rootView.findViewById(ViewIds.glv60)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv60)));
        }

        if ((glv80 = rootView.findViewById(ViewIds.glv80)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.glv80)));
        }

        if ((ivAllShare = rootView.findViewById(ViewIds.ivAllShare)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivAllShare)));
        }

        if ((ivCancel = rootView.findViewById(ViewIds.ivCancel)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivCancel)));
        }

        if ((ivFaceBook = rootView.findViewById(ViewIds.ivFaceBook)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivFaceBook)));
        }

        if ((ivInfo = rootView.findViewById(ViewIds.ivInfo)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivInfo)));
        }

        // Each icon lookup stops bind at the first missing id, so when several are absent only the
        // earliest in this order is named in the exception.
        if ((ivInstagram = rootView.findViewById(ViewIds.ivInstagram)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivInstagram)));
        }

        if ((ivTelegram = rootView.findViewById(ViewIds.ivTelegram)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivTelegram)));
        }

        if ((ivWhatsapp = rootView.findViewById(ViewIds.ivWhatsapp)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.ivWhatsapp)));
        }

        // llInfo must be a LinearLayout or subclass; a layout that swaps it for another container
        // type throws ClassCastException at this assignment.
        if ((llInfo = rootView.findViewById(ViewIds.llInfo)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llInfo)));
        }

        if ((tvAllShare = rootView.findViewById(ViewIds.tvAllShare)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvAllShare)));
        }

        if ((tvCopyText = rootView.findViewById(ViewIds.tvCopyText)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvCopyText)));
        }

        if ((tvFaceBook = rootView.findViewById(ViewIds.tvFaceBook)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvFaceBook)));
        }

        if ((tvInfo = rootView.findViewById(ViewIds.tvInfo)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvInfo)));
        }

        if ((tvInstagram = rootView.findViewById(ViewIds.tvInstagram)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvInstagram)));
        }

        if ((tvShare = rootView.findViewById(ViewIds.tvShare)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvShare)));
        }

        if ((tvTelegram = rootView.findViewById(ViewIds.tvTelegram)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvTelegram)));
        }

        // The last lookup; reaching the return means all twenty-one children were found.
        if ((tvWhatsApp = rootView.findViewById(ViewIds.tvWhatsApp)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tvWhatsApp)));
        }

        // The root cast comes only after every child lookup passed, so a root that is not a
        // ConstraintLayout throws ClassCastException here and no partial binding escapes.
        return new SocialMediaChooserBinding((ConstraintLayout) rootView,
                divider, glv20, glv40, glv60, glv80,
                ivAllShare, ivCancel, ivFaceBook, ivInfo, ivInstagram,
                ivTelegram, ivWhatsapp, llInfo, tvAllShare, tvCopyText, tvFaceBook,
                tvInfo, tvInstagram, tvShare, tvTelegram, tvWhatsApp);
    }

    /**
     * parent provides layout parameters even when attachToRoot is false; attachToRoot true
     * requires a non-null parent.
     */
    @NonNull
    public static SocialMediaChooserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToRoot) {
        // false keeps the returned view as the layout root; with true and a parent, LayoutInflater
        // returns the parent, and bind would search and cast that instead.
        View root = inflater.inflate(LayoutIds.fragment_social_media_chooser, parent, false);
        if (attachToRoot) {
            // Added after inflation so the root stays in hand; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Binding runs after addView, so a missing child throws only after the layout has been
        // added to parent.
        return bind(root);
    }
}
