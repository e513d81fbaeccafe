/*
 * Gives typed access to the 20 child views of a layout whose root is a ScrollView: five text
 * inputs with their five TextInputLayouts, two radio buttons and a RadioGroup, images, a layout, a
 * button, a progress bar and a text view. inflate builds the view tree from
 * LayoutRes.activity_edit_profile, optionally adds it to a parent and passes it to bind. bind
 * looks up every child by ID in a fixed order and only then calls the private constructor, so an
 * instance either has every field filled with a found view or is never created.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.account.LayoutRes;
import app.account.ViewIds;

public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Kept apart from the public fields and exposed only through getRoot; it is the same object
     * bind received, not a child looked up by ID.
     */
    private final ScrollView rootView;

    /**
     * Filled from ViewIds.apivEditImage, not an ID named editImage, so searching the layout by
     * this field name will not find its entry.
     */
    public final AppCompatImageView editImage;
    public final AppCompatButton btnUpdate;
    public final CircleImageView civProfileImage;
    public final AppCompatImageView dobIcon;
    public final TextInputEditText edtDOB;
    public final TextInputEditText edtEmail;
    public final TextInputEditText edtFirstName;
    public final TextInputEditText edtLastName;
    /**
     * Filled from ViewIds.edtPhone; of the five edit-text fields this is the only one whose name
     * does not match its ID.
     */
    public final TextInputEditText phoneInput;
    public final LinearLayoutCompat llName;
    public final ProgressBar pbLoading;
    public final MaterialRadioButton rbFemale;
    public final MaterialRadioButton rbMale;
    /**
     * Looked up on its own, separately from rbFemale and rbMale; bind does not check that the two
     * buttons sit inside this group.
     */
    public final RadioGroup rgGender;
    public final TextInputLayout tilDOB;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilPhone;
    public final MaterialTextView tvGender;
    /**
     * Private, so bind is the only way to build an instance. The parameters are positional and
     * many share a type, five TextInputEditText and five TextInputLayout, so reordering them here
     * compiles and silently moves views into the wrong fields unless the call in bind is reordered
     * with it.
     */
    private ActivityEditProfileBinding(ScrollView scrollView, AppCompatImageView appCompatImageView,
            AppCompatButton appCompatButton, CircleImageView circleImageView,
            AppCompatImageView appCompatImageView2, TextInputEditText textInputEditText,
            TextInputEditText textInputEditText2, TextInputEditText textInputEditText3,
            TextInputEditText textInputEditText4, TextInputEditText textInputEditText5,
            LinearLayoutCompat linearLayoutCompat, ProgressBar pbLoading,
            MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2,
            RadioGroup radioGroup, TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
            TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
            TextInputLayout textInputLayout5, MaterialTextView materialTextView) {
        this.rootView = scrollView;
        this.editImage = appCompatImageView;
        this.btnUpdate = appCompatButton;
        this.civProfileImage = circleImageView;
        this.dobIcon = appCompatImageView2;
        this.edtDOB = textInputEditText;
        this.edtEmail = textInputEditText2;
        this.edtFirstName = textInputEditText3;
        this.edtLastName = textInputEditText4;
        this.phoneInput = textInputEditText5;
        this.llName = linearLayoutCompat;
        this.pbLoading = pbLoading;
        this.rbFemale = materialRadioButton;
        this.rbMale = materialRadioButton2;
        this.rgGender = radioGroup;
        this.tilDOB = textInputLayout;
        this.tilEmail = textInputLayout2;
        this.tilFirstName = textInputLayout3;
        this.tilLastName = textInputLayout4;
        this.tilPhone = textInputLayout5;
        this.tvGender = materialTextView;
    }

    // Throws if a required child view is missing from the layout.
    public static ActivityEditProfileBinding bind(View view) {
        // id is reassigned before every lookup and read only after a lookup fails, so it names the
        // first child not found; e.g. if edtEmail and tvGender are both missing, the chain stops
        // at edtEmail, tvGender is never looked up, and the message names edtEmail alone.
        int id;
        // Declared up front, unlike the other lookup results, but used the same way: it receives
        // the rgGender lookup and is passed as the 15th constructor argument, counting the root.
        RadioGroup find;
        id = ViewIds.apivEditImage;
        // findViewById searches the view and its descendants; if the view carrying this ID is not
        // an AppCompatImageView, the assignment throws ClassCastException instead of yielding
        // null, so a type change in the layout fails here too.
        AppCompatImageView find2 = view.findViewById(id);
        if (find2 != null) {
            id = ViewIds.btnUpdate;
            AppCompatButton find3 = view.findViewById(id);
            if (find3 != null) {
                id = ViewIds.civProfileImage;
                CircleImageView find4 = view.findViewById(id);
                if (find4 != null) {
                    id = ViewIds.dobIcon;
                    AppCompatImageView find5 = view.findViewById(id);
                    if (find5 != null) {
                        id = ViewIds.edtDOB;
                        TextInputEditText find6 = view.findViewById(id);
                        if (find6 != null) {
                            id = ViewIds.edtEmail;
                            TextInputEditText find7 = view.findViewById(id);
                            if (find7 != null) {
                                id = ViewIds.edtFirstName;
                                TextInputEditText find8 = view.findViewById(id);
                                if (find8 != null) {
                                    id = ViewIds.edtLastName;
                                    TextInputEditText find9 = view.findViewById(id);
                                    if (find9 != null) {
                                        id = ViewIds.edtPhone;
                                        TextInputEditText find10 = view.findViewById(id);
                                        if (find10 != null) {
                                            id = ViewIds.llName;
                                            LinearLayoutCompat find11 = view.findViewById(id);
                                            if (find11 != null) {
                                                id = ViewIds.pbLoading;
                                                // The ProgressBar only has to exist; bind leaves its
                                                // visibility and every other property as the layout
                                                // set them.
                                                ProgressBar find12 = view.findViewById(id);
                                                if (find12 != null) {
                                                    id = ViewIds.rbFemale;
                                                    // rbFemale is found before rbMale and becomes
                                                    // rbFemale through the first radio-button
                                                    // argument. Swapping these lookups would swap the
                                                    // fields with no compile error.
                                                    MaterialRadioButton find13 = view.findViewById(id);
                                                    if (find13 != null) {
                                                        id = ViewIds.rbMale;
                                                        MaterialRadioButton find14 = view.findViewById(id);
                                                        if (find14 != null) {
                                                            id = ViewIds.rgGender;
                                                            find = view.findViewById(id);
                                                            if (find != null) {
                                                                id = ViewIds.tilDOB;
                                                                TextInputLayout find15 = view.findViewById(id);
                                                                if (find15 != null) {
                                                                    id = ViewIds.tilEmail;
                                                                    TextInputLayout find16 = view.findViewById(id);
                                                                    if (find16 != null) {
                                                                        id = ViewIds.tilFirstName;
                                                                        TextInputLayout find17 = view.findViewById(id);
                                                                        if (find17 != null) {
                                                                            id = ViewIds.tilLastName;
                                                                            TextInputLayout find18 = view.findViewById(id);
                                                                            if (find18 != null) {
                                                                                id = ViewIds.tilPhone;
                                                                                TextInputLayout find19 = view.findViewById(id);
                                                                                if (find19 != null) {
                                                                                    id = ViewIds.tvGender;
                                                                                    MaterialTextView find20 = view.findViewById(id);
                                                                                    // tvGender is the twentieth and last lookup, so
                                                                                    // reaching the return requires all nineteen earlier
                                                                                    // checks to have passed.
                                                                                    if (find20 != null) {
                                                                                        // Argument order maps IDs to fields. edtDOB,
                                                                                        // edtEmail, edtFirstName, edtLastName and phoneInput
                                                                                        // fill edtDOB through phoneInput, and tilDOB
                                                                                        // through tilPhone fill tilDOB through
                                                                                        // tilPhone. The root must be a ScrollView, or the
                                                                                        // cast throws ClassCastException.
                                                                                        return new ActivityEditProfileBinding((ScrollView) view, find2, find3, find4, find5, find6, find7, find8, find9, find10, find11, find12, find13, find14, find, find15, find16, find17, find18, find19, find20);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName gives the full name of that
        // ID in package:type/entry form; if the ID has no resource name it throws
        // Resources.NotFoundException instead, and the missing-view message is never built.
        String resourceName = view.getResources().getResourceName(id);
        // The missing view surfaces as an exception at bind time, not as an empty field discovered
        // on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout parameters from a
     * container and the caller must add it to one itself.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z decides attachment: true adds the new root as the last child of viewGroup, which must then
     * be non-null; false leaves it detached. Attachment happens before bind, so if bind throws,
     * the view stays in the parent.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // Passing viewGroup even with attachToRoot false lets the inflater build the root's layout
        // parameters for that parent; attaching itself is left to z.
        View inflate = layoutInflater.inflate(LayoutRes.activity_edit_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
     * a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
