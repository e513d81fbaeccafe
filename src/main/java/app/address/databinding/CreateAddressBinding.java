/*
 * Binds each required view of the create-address layout to a typed final field through the same
 * two entry points. inflate builds the tree without attaching, adds the root to parent only when
 * asked, and then calls bind. bind looks up fifteen views in order and throws a
 * NullPointerException naming the first missing id. The root must be a NestedScrollView; getRoot
 * and scrollView both return it. The addressLabel field is filled from the id alvLabel, so that
 * field's name and its id differ.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symelor.sharedui.views.AddressLabelView;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

/**
 * The fields are public final and set only by the private constructor, so a binding can be
 * obtained only through inflate or bind.
 */
public final class CreateAddressBinding implements ViewBinding {
    /**
     * This is the same object as scrollView, returned through getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * bind fills this from ResourceIds.alvLabel, so a layout must carry that id, not one named
     * addressLabel, or bind throws.
     */
    public final AddressLabelView addressLabel;

    public final MaterialButton btnConfirm;

    public final ConstraintLayout clTop;

    /**
     * Each TextInputEditText and TextInputLayout field has its own lookup, so both ids must be
     * present in the layout for bind to succeed.
     */
    public final TextInputEditText etBuildingSocietyName;

    public final TextInputEditText etFlatHouseNumber;

    public final TextInputEditText etLandmark;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivLocationIcon;

    /**
     * This is the root view cast to NestedScrollView, not a child found by id.
     */
    public final NestedScrollView scrollView;

    /**
     * This view is found through the id progress, not progress.
     */
    public final ProgressBar progress;

    public final TextInputLayout tilBuildingSocietyName;

    public final TextInputLayout tilFlatHouseNumber;

    public final TextInputLayout tilLandmark;

    public final AppCompatTextView tvClose;

    public final AppCompatTextView tvHeading;

    public final AppCompatTextView tvLocation;

    /**
     * Only assigns fields; it needs no null checks because bind calls it only after all lookups
     * have succeeded.
     */
    private CreateAddressBinding(NestedScrollView rootView, AddressLabelView addressLabel,
            MaterialButton btnConfirm, ConstraintLayout clTop,
            TextInputEditText etBuildingSocietyName, TextInputEditText etFlatHouseNumber,
            TextInputEditText etLandmark, AppCompatImageView ivClose,
            AppCompatImageView ivLocationIcon, NestedScrollView scrollView,
            ProgressBar progress, TextInputLayout tilBuildingSocietyName,
            TextInputLayout tilFlatHouseNumber, TextInputLayout tilLandmark,
            AppCompatTextView tvClose, AppCompatTextView tvHeading,
            AppCompatTextView tvLocation) {
        this.rootView = rootView;
        this.addressLabel = addressLabel;
        this.btnConfirm = btnConfirm;
        this.clTop = clTop;
        this.etBuildingSocietyName = etBuildingSocietyName;
        this.etFlatHouseNumber = etFlatHouseNumber;
        this.etLandmark = etLandmark;
        this.ivClose = ivClose;
        this.ivLocationIcon = ivLocationIcon;
        this.scrollView = scrollView;
        this.progress = progress;
        this.tilBuildingSocietyName = tilBuildingSocietyName;
        this.tilFlatHouseNumber = tilFlatHouseNumber;
        this.tilLandmark = tilLandmark;
        this.tvClose = tvClose;
        this.tvHeading = tvHeading;
        this.tvLocation = tvLocation;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it.
     */
    public static CreateAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the addView below is the only attach.
        View root = inflater.inflate(LayoutIds.fragment_create_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened here, so if bind throws, the root stays added to parent.
        return bind(root);
    }

    /**
     * A view of the wrong class under a required id makes the typed assignment throw
     * ClassCastException, not the named NullPointerException below.
     */
    public static CreateAddressBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each break exits this block with id set to the lookup that failed. For example, if
        // tvClose is missing, the twelve lookups before it succeed and the message names
        // ResourceIds.tvClose.
        missingId: {
            id = ResourceIds.alvLabel;
            AddressLabelView addressLabel = rootView.findViewById(id);
            if (addressLabel == null) {
                break missingId;
            }

            id = ResourceIds.btnConfirm;
            MaterialButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ResourceIds.clTop;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = ResourceIds.etBuildingSocietyName;
            TextInputEditText etBuildingSocietyName = rootView.findViewById(id);
            if (etBuildingSocietyName == null) {
                break missingId;
            }

            id = ResourceIds.etFlatHouseNumber;
            TextInputEditText etFlatHouseNumber = rootView.findViewById(id);
            if (etFlatHouseNumber == null) {
                break missingId;
            }

            id = ResourceIds.etLandmark;
            TextInputEditText etLandmark = rootView.findViewById(id);
            if (etLandmark == null) {
                break missingId;
            }

            id = ResourceIds.ivClose;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ResourceIds.ivLocationIcon;
            AppCompatImageView ivLocationIcon = rootView.findViewById(id);
            if (ivLocationIcon == null) {
                break missingId;
            }

            // The cast follows eight lookups, so a non-NestedScrollView root throws
            // ClassCastException only after those views are found.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = ResourceIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = ResourceIds.tilBuildingSocietyName;
            TextInputLayout tilBuildingSocietyName = rootView.findViewById(id);
            if (tilBuildingSocietyName == null) {
                break missingId;
            }

            id = ResourceIds.tilFlatHouseNumber;
            TextInputLayout tilFlatHouseNumber = rootView.findViewById(id);
            if (tilFlatHouseNumber == null) {
                break missingId;
            }

            id = ResourceIds.tilLandmark;
            TextInputLayout tilLandmark = rootView.findViewById(id);
            if (tilLandmark == null) {
                break missingId;
            }

            id = ResourceIds.tvClose;
            AppCompatTextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = ResourceIds.tvHeading;
            AppCompatTextView tvHeading = rootView.findViewById(id);
            if (tvHeading == null) {
                break missingId;
            }

            id = ResourceIds.tvLocation;
            AppCompatTextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            // This is reached only when every lookup is non-null; casting the root again makes
            // rootView and scrollView the same object.
            return new CreateAddressBinding((NestedScrollView) rootView, addressLabel, btnConfirm, clTop,
                    etBuildingSocietyName, etFlatHouseNumber, etLandmark, ivClose, ivLocationIcon, scrollView,
                    progress, tilBuildingSocietyName, tilFlatHouseNumber, tilLandmark, tvClose, tvHeading,
                    tvLocation);
        }

        // The id is turned into its qualified package:type/entry name only here, on the failure
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
