/*
 * Collects the views of the LayoutIds.activity_store_refer layout into typed final fields: four
 * text-entry fields with their TextInputLayout containers, a button, images, containers and a
 * progress bar. inflate builds the tree, optionally adds it to a parent and calls bind. bind looks
 * up each child by ID, throws on the first one absent, and hands the results to a private
 * constructor. No text, listener or visibility is set here.
 */
package app.store.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class StoreReferBinding implements ViewBinding {
    /**
     * Layout root, cast from the view passed to bind and exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnLetUsKnow;

    public final ConstraintLayout conTop;

    /**
     * bind reads none of these fields' content, so any text they hold comes from the layout or
     * from later caller code.
     */
    public final TextInputEditText edtArea;

    public final TextInputEditText edtNumber;

    public final TextInputEditText edtPinCode;

    public final TextInputEditText edtStoreName;

    public final AppCompatImageView imgCard;

    public final AppCompatImageView ivBack;

    public final LinearLayout lnrImage;

    /**
     * Found under ViewIds.progress. Its visibility and progress are left as the layout sets them.
     */
    public final ProgressBar progress;

    public final RelativeLayout relClose;

    public final RelativeLayout relImg;

    /**
     * Held as TextInputLayout, so its container methods, such as setError, apply without a cast.
     */
    public final TextInputLayout txtInArea;

    public final TextInputLayout txtInNumber;

    public final TextInputLayout txtInPinCode;

    public final TextInputLayout txtInStoreName;

    /**
     * Private, so instances come only through bind, which null-checks every view before calling
     * this.
     */
    private StoreReferBinding(ConstraintLayout rootView, MaterialButton btnLetUsKnow,
            ConstraintLayout conTop, TextInputEditText edtArea, TextInputEditText edtNumber,
            TextInputEditText edtPinCode, TextInputEditText edtStoreName, AppCompatImageView imgCard,
            AppCompatImageView ivBack, LinearLayout lnrImage, ProgressBar progress,
            RelativeLayout relClose, RelativeLayout relImg, TextInputLayout txtInArea,
            TextInputLayout txtInNumber, TextInputLayout txtInPinCode,
            TextInputLayout txtInStoreName) {
        this.rootView = rootView;
        this.btnLetUsKnow = btnLetUsKnow;
        this.conTop = conTop;
        this.edtArea = edtArea;
        this.edtNumber = edtNumber;
        this.edtPinCode = edtPinCode;
        this.edtStoreName = edtStoreName;
        this.imgCard = imgCard;
        this.ivBack = ivBack;
        this.lnrImage = lnrImage;
        this.progress = progress;
        this.relClose = relClose;
        this.relImg = relImg;
        this.txtInArea = txtInArea;
        this.txtInNumber = txtInNumber;
        this.txtInPinCode = txtInPinCode;
        this.txtInStoreName = txtInStoreName;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed narrower than the View in
        // the ViewBinding interface.
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and is not attached. The
     * caller must add getRoot to a container.
     */
    public static StoreReferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreReferBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, not the
        // parent. addView then attaches it with params the inflater derived from the parent.
        View view = inflater.inflate(LayoutIds.activity_store_refer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each child by ID within the given view's subtree in the order written. The first
     * null throws NullPointerException naming that ID's resource name, and later lookups do not
     * run. A found view of the wrong class throws ClassCastException at its cast. A root that is
     * not a ConstraintLayout fails the cast at the end.
     */
    public static StoreReferBinding bind(View view) {
        MaterialButton btnLetUsKnow = (MaterialButton) view.findViewById(ViewIds.btnLetUsKnow);
        if (btnLetUsKnow == null) {
            int id = ViewIds.btnLetUsKnow;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout conTop = (ConstraintLayout) view.findViewById(ViewIds.conTop);
        if (conTop == null) {
            int id = ViewIds.conTop;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputEditText edtArea = (TextInputEditText) view.findViewById(ViewIds.edtArea);
        if (edtArea == null) {
            int id = ViewIds.edtArea;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputEditText edtNumber = (TextInputEditText) view.findViewById(ViewIds.edtNumber);
        if (edtNumber == null) {
            int id = ViewIds.edtNumber;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputEditText edtPinCode = (TextInputEditText) view.findViewById(ViewIds.edtPinCode);
        if (edtPinCode == null) {
            int id = ViewIds.edtPinCode;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputEditText edtStoreName = (TextInputEditText) view.findViewById(ViewIds.edtStoreName);
        if (edtStoreName == null) {
            int id = ViewIds.edtStoreName;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView imgCard = (AppCompatImageView) view.findViewById(ViewIds.imgCard);
        if (imgCard == null) {
            int id = ViewIds.imgCard;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        AppCompatImageView ivBack = (AppCompatImageView) view.findViewById(ViewIds.ivBack);
        if (ivBack == null) {
            int id = ViewIds.ivBack;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        LinearLayout lnrImage = (LinearLayout) view.findViewById(ViewIds.lnrImage);
        if (lnrImage == null) {
            int id = ViewIds.lnrImage;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // A view with ID progress that is not a ProgressBar fails this cast with
        // ClassCastException.
        ProgressBar progress = (ProgressBar) view.findViewById(ViewIds.progress);
        if (progress == null) {
            int id = ViewIds.progress;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout relClose = (RelativeLayout) view.findViewById(ViewIds.relClose);
        if (relClose == null) {
            int id = ViewIds.relClose;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout relImg = (RelativeLayout) view.findViewById(ViewIds.relImg);
        if (relImg == null) {
            int id = ViewIds.relImg;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputLayout txtInArea = (TextInputLayout) view.findViewById(ViewIds.txtInArea);
        if (txtInArea == null) {
            int id = ViewIds.txtInArea;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputLayout txtInNumber = (TextInputLayout) view.findViewById(ViewIds.txtInNumber);
        if (txtInNumber == null) {
            int id = ViewIds.txtInNumber;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputLayout txtInPinCode = (TextInputLayout) view.findViewById(ViewIds.txtInPinCode);
        if (txtInPinCode == null) {
            int id = ViewIds.txtInPinCode;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextInputLayout txtInStoreName = (TextInputLayout) view.findViewById(ViewIds.txtInStoreName);
        if (txtInStoreName == null) {
            int id = ViewIds.txtInStoreName;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Argument order must match the constructor. Four TextInputEditText, four TextInputLayout
        // and two RelativeLayout parameters share types, so a swap compiles and binds fields to
        // the wrong views.
        return new StoreReferBinding((ConstraintLayout) view, btnLetUsKnow, conTop, edtArea, edtNumber,
            edtPinCode, edtStoreName, imgCard, ivBack, lnrImage, progress, relClose, relImg,
            txtInArea, txtInNumber, txtInPinCode, txtInStoreName);
    }
}
