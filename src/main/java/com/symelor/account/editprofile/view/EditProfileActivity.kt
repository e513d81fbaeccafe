/*
 * Hosts the screen where a user edits their profile: name, email, date of birth, gender and photo.
 * On creation it injects its factory, binds the layout, wires the inputs and asks the view model
 * to load the profile. Two LiveData streams drive the UI: the profile stream fills the form or
 * closes the screen on failure, and the options stream reports the save request's progress,
 * field-level server errors and success. Submitting validates the inputs locally and passes them,
 * with any cropped image URI, to the view model. The chosen image URI is kept across recreation
 * through the saved-state bundle.
 */
package com.symelor.account.editprofile.view

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.account.DrawableIds
import app.account.StringResources
import app.account.ViewIds
import app.account.databinding.ActivityEditProfileBinding
import app.account.deeplink.ComponentHolder
import com.symelor.account.editprofile.di.EditProfileInjector
import app.profile.viewmodel.EditProfileViewModel
import app.profile.viewmodel.ProfileViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.toReadableString as formatLocalDate
import app.extensions.isEmail
import app.extensions.toLocalDate
import app.navigation.launch.toUri
import app.extensions.toast
import app.extensions.validateDateOfBirth
import app.network.ErrorHandler
import app.network.Result
import app.api.errors.EmptyFieldException
import app.api.errors.InvalidDataException
import app.ui.base.ImagePickerFragment
import app.ui.util.clearsErrorOn as clearErrorOnChange
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.setLocalImage
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.data.profile.ProfileDetailsEntity
import com.uxcam.UXCam
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import javax.inject.Inject

class EditProfileActivity : ImagePickerFragment() , DatePickerDialog.OnDateSetListener {
    /**
     * Built on first use, which is the inject call at the start of onCreate.
     */
    private val component: EditProfileInjector by lazy { ComponentHolder.getEditProfileComponent() }
    private val tag = "EditProfileActivity"
    @Inject
    lateinit var viewModelFactory: ProfileViewModelFactory
    /**
     * The factory is read only when viewModel is first accessed, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModel: EditProfileViewModel by viewModels { viewModelFactory }
    private val binding:ActivityEditProfileBinding by lazy {
        ActivityEditProfileBinding.inflate(layoutInflater)
    }

    override val screenName: String get() {
        return tag
    }

    /**
     * Injection runs first because observeViewModel and fetchProfile both touch viewModel, which
     * needs the injected factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        fetchProfile()
        // A null bundle means a fresh start, so there is no saved image to restore.
        if (savedInstanceState == null) {
            return
        }
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        UXCam.pauseScreenRecording()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the URI's path string is stored, under the key that restoreState reads back and
        // rebuilds with toUri.
        outState.putString("save_profile_image", cameraImageUri?.path)
        super.onSaveInstanceState(outState)
    }

    private fun fetchProfile() {
        viewModel.loadProfileIfNeeded()
    }

    private fun observeViewModel() {
        // While the profile loads, the update button is swapped for the progress bar; the success
        // branch fills the form.
        viewModel.profileLiveData.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        binding.btnUpdate.gone()
                        binding.pbLoading.visible()
                    } else {
                        binding.btnUpdate.visible()
                        binding.pbLoading.gone()
                    }
                }
                is Result.Success -> populateProfile(result.data)
                is Result.Failure -> {
                    // The screen can't be edited without the loaded profile, so after the error is
                    // reported it closes.
                    ErrorHandler.handleApiError(context, result.e)
                    finish()
                }
            }
        }

        // Carries the result of the update request sent from validateAndSubmit.
        viewModel.optionsLiveData.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    // Input fields and gender buttons are locked while the request is in flight
                    // and unlocked when it ends.
                    val enabled = !result.loading
                    binding.tilFirstName.isEnabled = enabled
                    binding.tilLastName.isEnabled = enabled
                    binding.tilEmail.isEnabled = enabled
                    binding.tilDOB.isEnabled = enabled
                    binding.rbMale.isEnabled = enabled
                    binding.rbFemale.isEnabled = enabled
                    if (result.loading) {
                        binding.btnUpdate.gone()
                        binding.pbLoading.visible()
                    } else {
                        binding.btnUpdate.visible()
                        binding.pbLoading.gone()
                    }
                }
                is Result.Success -> showSuccess()
                // The handler reports whether a field error from the server was shown
                is Result.Failure -> ErrorHandler.handleIfUnhandled(context, result.e) { fieldExceptions ->
                    var fieldVisible = false
                    // The flag turns true only when an error maps to a known field. For an unknown
                    // field name it is set back to its previous value, so [unknown] yields false
                    // while [unknown, first_name] yields true. A profile_image error is shown as a
                    // toast but still counts as shown.
                    fieldExceptions.exceptions.forEach { exception ->
                        when (exception) {
                            is InvalidDataException -> {
                                val shownBefore = fieldVisible
                                fieldVisible = true
                                when (exception.fieldName) {
                                    "first_name" -> binding.tilFirstName.error = exception.reason
                                    "last_name" -> binding.tilLastName.error = exception.reason
                                    "email" -> binding.tilEmail.error = exception.reason
                                    "dob" -> binding.tilDOB.error = exception.reason
                                    "profile_image" -> exception.reason.toast(context)
                                    else -> fieldVisible = shownBefore
                                }
                            }

                            is EmptyFieldException -> {
                                val shownBefore = fieldVisible
                                fieldVisible = true
                                when (exception.fieldName) {
                                    "first_name" -> binding.tilFirstName.error =
                                        context.getString(StringResources.cannot_be_empty)

                                    "last_name" -> binding.tilLastName.error =
                                        context.getString(StringResources.cannot_be_empty)

                                    "email" -> binding.tilEmail.error =
                                        context.getString(StringResources.cannot_be_empty)

                                    "dob" -> binding.tilDOB.error =
                                        context.getString(StringResources.cannot_be_empty)

                                    else -> fieldVisible = shownBefore
                                }
                            }
                        }
                    }
                    // This Boolean is the lambda's result handed back to handleIfUnhandled.
                    fieldVisible
                }
            }
        }
    }

    private fun populateProfile(profile: ProfileDetailsEntity) {
        // An empty image URL shows the local placeholder instead of requesting a remote image.
        if (profile.profileImage.isNotEmpty()) {
            binding.civProfileImage.setRemoteImage(
                imageUrl = profile.profileImage,
                placeholderResId = DrawableIds.ic_profile_image_placeholder,
                resId = DrawableIds.ic_profile_image_placeholder,
            )
        } else {
            binding.civProfileImage.setImageResource(DrawableIds.ic_profile_image_placeholder)
        }
        binding.edtFirstName.setText(profile.fName)
        binding.edtLastName.setText(profile.lName)
        binding.phoneInput.setText(profile.phone)
        binding.edtEmail.setText(profile.email)
        binding.edtDOB.setText(profile.dob)
        // For any other gender neither radio button is changed.
        when (profile.gender) {
            ProfileDetailsEntity.Gender.MALE -> binding.rbMale.isChecked = true
            ProfileDetailsEntity.Gender.FEMALE -> binding.rbFemale.isChecked = true
            else -> Unit
        }
    }

    private fun setupViews() {
        setScreenTitle(StringResources.edit_profile)
        // Each field's error is cleared once its text changes, so errors set during validation or
        // by the server go away while the user types.
        binding.edtFirstName.clearErrorOnChange(binding.tilFirstName)
        binding.edtLastName.clearErrorOnChange(binding.tilLastName)
        binding.edtEmail.clearErrorOnChange(binding.tilEmail)
        binding.edtDOB.clearErrorOnChange(binding.tilDOB)

        binding.editImage.setOnClickListener { selectImage(mode = "picker") }
        binding.dobIcon.setOnClickListener { showDatePicker() }
        // Tapping the date text forwards to the icon, so both open the same picker.
        binding.edtDOB.setOnClickListener { binding.dobIcon.callOnClick() }

        binding.btnUpdate.setOnClickListener {
            AnalyticsHolder.instance.logEvent(
                "UpdateProfile_Clicked",
                mapOf("Page" to "Edit_Profile")
            )
            validateAndSubmit()
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Shows the restored image right away if one was saved.
        cameraImageUri = savedInstanceState.getString("save_profile_image")?.toUri()
        cameraImageUri?.let(::showProfileImage)
    }

    private fun showProfileImage(uri: Uri) {
        binding.civProfileImage.setLocalImage(uri)
    }

    private fun showDatePicker() {
        // The picker opens exactly ten years before today's year, on today's month and day.
        // setMaxDate uses the unshifted calendar, so today is the latest date that can be chosen.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR) - 10
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog.newInstance(this, year, month, day)
        datePickerDialog.setMaxDate(calendar)
        datePickerDialog.showYearPickerFirst(true)
        datePickerDialog.show(supportFragmentManager, "Datepickerdialog")
    }

    private fun validateAndSubmit() {
        val profileState = viewModel.profileLiveData.value
        // Submitting needs the loaded profile to check email removal; in any other state this
        // throws.
        if (profileState !is Result.Success) {
            throw IllegalStateException("Invalid state. No Member details")
        }
        val profileTempData = profileState.data
        val firstName = binding.edtFirstName.getTrimmedText()
        val lastName = binding.edtLastName.getTrimmedText()
        val email = binding.edtEmail.getTrimmedText()
        val dob = binding.edtDOB.getTrimmedText()
        // No selected button (id -1) or any other id maps to UNKNOWN.
        val gender = genderFromRadio(binding.rgGender.checkedRadioButtonId)

        // All four checks run before returning, so every invalid field shows its error at once
        // rather than only the first.
        val firstNameEmpty = firstName.isEmpty()
        val lastNameEmpty = lastName.isEmpty()
        val emailInvalid = isEmailInvalid(profileTempData, email)
        val dobInvalid = !dob.validateDateOfBirth()

        val fieldsCannotBeEmptyError = context.getString(StringResources.cannot_be_empty)
        if (firstNameEmpty) binding.tilFirstName.error = fieldsCannotBeEmptyError
        if (lastNameEmpty) binding.tilLastName.error = fieldsCannotBeEmptyError
        if (emailInvalid) binding.tilEmail.error = context.getString(StringResources.invalid_email_id)
        if (dobInvalid) binding.tilDOB.error = context.getString(StringResources.invalid_date)

        if (firstNameEmpty || lastNameEmpty || emailInvalid || dobInvalid) return
        // cameraImageUri stays null unless an image was cropped or restored, so an unchanged photo
        // is sent as null.
        viewModel.updateProfile(
            uri = cameraImageUri,
            firstName = firstName,
            lastName = lastName,
            emailId = email,
            dateOfBirth = dob,
            gender = gender,
        )
    }

    /**
     * True when a stored email existed but the field is now blank, for example stored non-blank
     * email and empty input.
     */
    private fun isEmailRemoved(
        profileDataTemp: ProfileDetailsEntity,
        email: String,
    ): Boolean = profileDataTemp.email.isNotBlank() && email.isBlank()

    /**
     * A blank input is invalid only if it removes an existing email; a non-blank input is invalid
     * if it fails isEmail. So blank stored and blank input passes, while any non-blank text that
     * fails isEmail is rejected.
     */
    private fun isEmailInvalid(profileDataTemp: ProfileDetailsEntity, email: String): Boolean =
        isEmailRemoved(profileDataTemp, email) || (!email.isEmail() && email.isNotBlank())

    /**
     * Maps the checked radio id to the gender sent in the update.
     */
    private fun genderFromRadio(checkedId: Int): ProfileDetailsEntity.Gender = when (checkedId) {
        ViewIds.rbMale -> ProfileDetailsEntity.Gender.MALE
        ViewIds.rbFemale -> ProfileDetailsEntity.Gender.FEMALE
        else -> ProfileDetailsEntity.Gender.UNKNOWN
    }

    /** Tells the user the profile was saved and closes the screen. */
    private fun showSuccess() {
        getString(com.symelor.homedelivery.R.string.profile_updated).toast(context)
        setResultAndFinish()
    }

    override fun onImageCropped(uri: Uri) {
        // Remembered for the update call and for saved state, and shown at once as a preview.
        cameraImageUri = uri
        showProfileImage(uri)
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Clearing wipes the current time of day, so only the picked year, month and day remain
        // set.
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        val selectedDate = calendar.time
        // Calendar months start at zero, so year y, month 0, day 5 is written as "05/01/" followed
        // by y.
        val formattedDate = selectedDate.toLocalDate().formatLocalDate("dd/MM/yyyy")
        binding.edtDOB.setText(formattedDate)
    }

}
