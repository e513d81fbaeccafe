/*
 * Binds each required view of the edit-address layout to a typed final field. inflate builds the
 * tree, attaches the root to parent only when asked, and then passes it to bind. bind looks up
 * twenty-seven views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find; otherwise the private constructor stores them all. Here the root must be a
 * ScrollView or a subclass, and getRoot and the scrollView field both return it. The addressLabel
 * field comes from the id alvLabel.
 */
package app.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symelor.sharedui.views.AddressLabelView;

import app.res.id.LayoutIds;
import app.res.id.ResourceIds;

/**
 * All fields are final and are set once by the private constructor, so an instance exists only
 * after every required view was found.
 */
public final class EditAddressBinding implements ViewBinding {
    /**
     * This is the same object as scrollView; getRoot returns it typed as ScrollView.
     */
    private final ScrollView rootView;

    /**
     * It is filled from ResourceIds.alvLabel, so the layout must carry that id rather than one
     * named addressLabel.
     */
    public final AddressLabelView addressLabel;

    public final MaterialButton btnSave;

    public final TextInputEditText edtLastName;

    public final TextInputEditText edtMail;

    public final TextInputEditText edtName;

    public final TextInputEditText etBuildingSocietyName;

    public final TextInputEditText etFlatHouseNumber;

    public final TextInputEditText etGeolocation;

    public final TextInputEditText etLandmark;

    public final TextInputEditText etLocalityName;

    public final TextInputEditText etPinCode;

    public final TextInputEditText etStreetName;

    /**
     * A ConstraintLayout Group sets its visibility on every view it references, so toggling this
     * field hides or shows all of those views at once.
     */
    public final Group groupMemberDataPoints;

    public final ProgressBar pbCircular;

    /**
     * bind assigns the root itself here, cast to ScrollView, instead of looking up a child.
     */
    public final ScrollView scrollView;

    public final TextInputLayout tilBuildingSocietyName;

    public final TextInputLayout tilFlatHouseNumber;

    public final TextInputLayout tilGeolocation;

    public final TextInputLayout tilLandmark;

    public final TextInputLayout tilLocalityName;

    public final TextInputLayout tilMail;

    public final TextInputLayout tilName;

    public final TextInputLayout tilPinCode;

    public final TextInputLayout tilStreetName;

    public final AppCompatTextView tvMailOptional;

    public final AppCompatTextView tvOptional;

    /**
     * This field holds a TextInputLayout, found by the id txtLastName.
     */
    public final TextInputLayout txtLastName;

    /**
     * Stores each argument unchanged, with no null checks; bind guarantees that none is null.
     */
    private EditAddressBinding(ScrollView rootView, AddressLabelView addressLabel,
            MaterialButton btnSave, TextInputEditText edtLastName,
            TextInputEditText edtMail, TextInputEditText edtName,
            TextInputEditText etBuildingSocietyName, TextInputEditText etFlatHouseNumber,
            TextInputEditText etGeolocation, TextInputEditText etLandmark,
            TextInputEditText etLocalityName, TextInputEditText etPinCode,
            TextInputEditText etStreetName, Group groupMemberDataPoints,
            ProgressBar pbCircular, ScrollView scrollView,
            TextInputLayout tilBuildingSocietyName, TextInputLayout tilFlatHouseNumber,
            TextInputLayout tilGeolocation, TextInputLayout tilLandmark,
            TextInputLayout tilLocalityName, TextInputLayout tilMail,
            TextInputLayout tilName, TextInputLayout tilPinCode,
            TextInputLayout tilStreetName, AppCompatTextView tvMailOptional,
            AppCompatTextView tvOptional, TextInputLayout txtLastName) {
        this.rootView = rootView;
        this.addressLabel = addressLabel;
        this.btnSave = btnSave;
        this.edtLastName = edtLastName;
        this.edtMail = edtMail;
        this.edtName = edtName;
        this.etBuildingSocietyName = etBuildingSocietyName;
        this.etFlatHouseNumber = etFlatHouseNumber;
        this.etGeolocation = etGeolocation;
        this.etLandmark = etLandmark;
        this.etLocalityName = etLocalityName;
        this.etPinCode = etPinCode;
        this.etStreetName = etStreetName;
        this.groupMemberDataPoints = groupMemberDataPoints;
        this.pbCircular = pbCircular;
        this.scrollView = scrollView;
        this.tilBuildingSocietyName = tilBuildingSocietyName;
        this.tilFlatHouseNumber = tilFlatHouseNumber;
        this.tilGeolocation = tilGeolocation;
        this.tilLandmark = tilLandmark;
        this.tilLocalityName = tilLocalityName;
        this.tilMail = tilMail;
        this.tilName = tilName;
        this.tilPinCode = tilPinCode;
        this.tilStreetName = tilStreetName;
        this.tvMailOptional = tvMailOptional;
        this.tvOptional = tvOptional;
        this.txtLastName = txtLastName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it; parent may be
     * null only when attachToParent is false.
     */
    public static EditAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root, while the explicit addView below attaches it exactly once.
        View root = inflater.inflate(LayoutIds.fragment_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception leaves the root
        // already inside parent.
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants. A view of the wrong class under a
     * required id throws ClassCastException at the typed assignment instead of taking the
     * named-failure path.
     */
    public static EditAddressBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed check breaks out of this block with id still holding that lookup's id, and
        // control falls to the throw. For example, if etPinCode is missing, the ten lookups before
        // it succeed and the message names ResourceIds.etPinCode.
        missingId: {
            id = ResourceIds.alvLabel;
            AddressLabelView addressLabel = rootView.findViewById(id);
            if (addressLabel == null) {
                break missingId;
            }

            id = ResourceIds.btnSave;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = ResourceIds.edtLastName;
            TextInputEditText edtLastName = rootView.findViewById(id);
            if (edtLastName == null) {
                break missingId;
            }

            id = ResourceIds.edtMail;
            TextInputEditText edtMail = rootView.findViewById(id);
            if (edtMail == null) {
                break missingId;
            }

            id = ResourceIds.edtName;
            TextInputEditText edtName = rootView.findViewById(id);
            if (edtName == null) {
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

            id = ResourceIds.etGeolocation;
            TextInputEditText etGeolocation = rootView.findViewById(id);
            if (etGeolocation == null) {
                break missingId;
            }

            id = ResourceIds.etLandmark;
            TextInputEditText etLandmark = rootView.findViewById(id);
            if (etLandmark == null) {
                break missingId;
            }

            id = ResourceIds.etLocalityName;
            TextInputEditText etLocalityName = rootView.findViewById(id);
            if (etLocalityName == null) {
                break missingId;
            }

            id = ResourceIds.etPinCode;
            TextInputEditText etPinCode = rootView.findViewById(id);
            if (etPinCode == null) {
                break missingId;
            }

            id = ResourceIds.etStreetName;
            TextInputEditText etStreetName = rootView.findViewById(id);
            if (etStreetName == null) {
                break missingId;
            }

            id = ResourceIds.groupMemberDataPoints;
            Group groupMemberDataPoints = rootView.findViewById(id);
            if (groupMemberDataPoints == null) {
                break missingId;
            }

            id = ResourceIds.pbCircular;
            ProgressBar pbCircular = rootView.findViewById(id);
            if (pbCircular == null) {
                break missingId;
            }

            // This cast comes after fourteen lookups, so a root that is not a ScrollView throws
            // ClassCastException only when those views are present, and a missing view among them
            // is reported first.
            ScrollView scrollView = (ScrollView) rootView;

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

            id = ResourceIds.tilGeolocation;
            TextInputLayout tilGeolocation = rootView.findViewById(id);
            if (tilGeolocation == null) {
                break missingId;
            }

            id = ResourceIds.tilLandmark;
            TextInputLayout tilLandmark = rootView.findViewById(id);
            if (tilLandmark == null) {
                break missingId;
            }

            id = ResourceIds.tilLocalityName;
            TextInputLayout tilLocalityName = rootView.findViewById(id);
            if (tilLocalityName == null) {
                break missingId;
            }

            id = ResourceIds.tilMail;
            TextInputLayout tilMail = rootView.findViewById(id);
            if (tilMail == null) {
                break missingId;
            }

            id = ResourceIds.tilName;
            TextInputLayout tilName = rootView.findViewById(id);
            if (tilName == null) {
                break missingId;
            }

            id = ResourceIds.tilPinCode;
            TextInputLayout tilPinCode = rootView.findViewById(id);
            if (tilPinCode == null) {
                break missingId;
            }

            id = ResourceIds.tilStreetName;
            TextInputLayout tilStreetName = rootView.findViewById(id);
            if (tilStreetName == null) {
                break missingId;
            }

            id = ResourceIds.tvMailOptional;
            AppCompatTextView tvMailOptional = rootView.findViewById(id);
            if (tvMailOptional == null) {
                break missingId;
            }

            id = ResourceIds.tvOptional;
            AppCompatTextView tvOptional = rootView.findViewById(id);
            if (tvOptional == null) {
                break missingId;
            }

            id = ResourceIds.txtLastName;
            TextInputLayout txtLastName = rootView.findViewById(id);
            if (txtLastName == null) {
                break missingId;
            }

            // This is reached only after all twenty-seven lookups returned non-null views; the
            // second cast of the root makes rootView and scrollView the same object.
            return new EditAddressBinding((ScrollView) rootView, addressLabel, btnSave, edtLastName, edtMail, edtName,
                    etBuildingSocietyName, etFlatHouseNumber, etGeolocation, etLandmark, etLocalityName, etPinCode,
                    etStreetName, groupMemberDataPoints, pbCircular, scrollView, tilBuildingSocietyName,
                    tilFlatHouseNumber, tilGeolocation, tilLandmark, tilLocalityName, tilMail, tilName, tilPinCode,
                    tilStreetName, tvMailOptional, tvOptional, txtLastName);
        }

        // The name is resolved only when a lookup failed. getResourceName gives the qualified
        // package:type/entry form, so the message shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
