/*
 * Shows a bottom sheet that creates or edits a custom cart item with a name, unit, quantity and
 * optional image. newInstance packs the item into arguments, and readArguments copies them into
 * ProductViewModel, which holds the form state for the whole screen. Text watchers and the plus
 * and minus buttons write back into that state, and updateActionState enables the controls. An
 * image goes from a choice dialog to the camera or gallery, then to the cropper, and its URI is
 * stored on the view model. viewModel.submit sends the item, liveData reports progress and the
 * outcome, and success closes the sheet.
 */
package com.melvito.cart.createCustomProduct.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.cart.core.R
import app.cart.di.CreateCustomProductComponent
import app.product.viewmodel.ProductViewModel
import app.product.viewmodel.ViewModelFactory
import app.cart.databinding.CreateCustomProductBinding
import app.cart.deeplink.CartComponents
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.toast
import app.extensions.toastResource
import app.network.Result
import app.network.SchedulerProvider
import app.nav.homedelivery.CustomProductInfo
import app.navigation.launch.launchIntent
import app.ui.base.BottomSheetFragment
import app.ui.dialog.AppDialog
import app.ui.util.gone
import app.ui.util.hideKeyboardFragment
import app.ui.util.invisible
import app.ui.util.setLocalImage
import app.ui.util.setRemoteImage
import app.ui.util.toggleKeyboardVisibility
import app.ui.util.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.disposables.CompositeDisposable
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import javax.inject.Inject

/**
 * Implements EasyPermissions callbacks, so permission results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted or onPermissionsDenied.
 */
class CreateCustomProductFragment : BottomSheetFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Also serves as screenName, so crop errors are logged under this tag.
     */
    private val logTag = "CreateCustomProductFragment"
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Set by lifecycleObserver.inject in onAttach. The viewModels delegate below reads it only on
     * the first viewModel access, which must therefore come after injection.
     */
    @Inject
    lateinit var vmf: ViewModelFactory
    private lateinit var binding: CreateCustomProductBinding
    private val viewModel: ProductViewModel by viewModels { vmf }
    private val lifecycleObserver: CreateCustomProductComponent by lazy {
        CartComponents.getCreateCustomProductComponent()
    }
    private val textSubject by lazy { io.reactivex.subjects.PublishSubject.create<String>() }
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Created at most once per fragment instance, on first access, as a timestamp-named .jpg in
     * the app's external Pictures directory. The camera writes into it and onActivityResult later
     * reads it, so both must see this same lazy instance.
     */
    private val tempImageFile: File by lazy {
        File.createTempFile(
            System.currentTimeMillis().toString(),
            ".jpg",
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    override val screenName: String get() = logTag

    /**
     * Shows the same toast whatever the request code was.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        "Permission denied".toast(context)
    }

    /**
     * Only the camera request is retried. On this second pass launchCamera finds the permission
     * granted and starts the capture.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            launchCamera()
        }
    }

    /**
     * Sends each result to one step of the image flow: gallery and camera results go to the
     * cropper, and crop results go to the form. Cancelled gallery or camera results fall through
     * and do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_IMAGE_PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startCrop(data?.data)
        } else if (requestCode == CAMERA_OPTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera saved its photo to tempImageFile through EXTRA_OUTPUT, so the crop source
            // is built from that file and the returned intent is not read.
            startCrop(Uri.fromFile(tempImageFile))
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // Any other crop result code, such as the user backing out, leaves the form unchanged.
            if (resultCode == Activity.RESULT_OK) {
                showCroppedImage(result.uri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Log.d(screenName, "onActivityResult: $error")
                R.string.failed_to_crop_image.toastResource(context)
            }
        }
    }

    /**
     * A null URI, such as a gallery result with no data, starts no crop. The 1:1 ratio is only the
     * starting frame because setFixAspectRatio(false) lets the user change it.
     */
    private fun startCrop(data: Uri?) {
        data?.let { uri ->
            CropImage.activity(uri)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(false)
                .start(requiredContext, this)
        }
    }

    /**
     * Injection runs first, so vmf and schedulerProvider are set before any later lifecycle step
     * can reach the view model.
     */
    override fun onAttach(context: Context) {
        lifecycleObserver.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    /**
     * Each time the sheet reaches the expanded state, its background is swapped for a drawable
     * with the custom shape appearance. Slide events are ignored.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewCompat.setBackground(bottomSheet, createShapeDrawable(bottomSheet))
                }
            }
        })
        return dialog
    }

    /**
     * Copies fill, tint, elevation and stroke from the sheet's current background, so only the
     * shape changes. This relies on that background being a MaterialShapeDrawable, because the
     * cast fails otherwise.
     */
    private fun createShapeDrawable(view: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context,
                0,
                R.style.CustomShapeAppearanceBottomSheetDialog
            ).build()
        val background = view.background as MaterialShapeDrawable
        val newDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newDrawable.initializeElevationOverlay(context)
        newDrawable.fillColor = background.fillColor
        newDrawable.setTintList(background.tintList)
        newDrawable.elevation = background.elevation
        newDrawable.strokeWidth = background.strokeWidth
        newDrawable.strokeColor = background.strokeColor
        return newDrawable
    }

    /**
     * The value returned by super is not used. The binding is inflated with attachToRoot false,
     * and its root becomes the sheet content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CreateCustomProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposes the shared CompositeDisposable before the view goes away.
     */
    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    /**
     * Hides the keyboard whenever the sheet loses the foreground. onResume shows it again.
     */
    override fun onPause() {
        super.onPause()
        binding.etProductName.hideKeyboardFragment()
    }

    /**
     * EasyPermissions needs the raw result to call back onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Focuses the name field and toggles the keyboard on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.etProductName.requestFocus()
        binding.etProductName.toggleKeyboardVisibility()
    }

    /**
     * readArguments must run before bindViewState, because the fields, labels and enabled state
     * are all filled from the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindViewState()
        observeViewModel()
    }

    /**
     * Both name and unit must be longer than VALIDATION_LENGTH, which means at least 3 characters
     * each. For example, "Tea" with "1kg" enables the controls, while "Tea" with "kg" disables the
     * add button, the info text and the plus and minus buttons and greys out the quantity box.
     */
    private fun updateActionState() {
        val isEnabled = viewModel.productName.length > VALIDATION_LENGTH && viewModel.productUnit.length > VALIDATION_LENGTH
        binding.tvInfo.visibility = if(isEnabled) View.VISIBLE else View.GONE
        binding.btnAdd.isEnabled = isEnabled
        if (isEnabled) {
            binding.clControls.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.new_rounded_border_primary)
            binding.tvMinusProduct.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            binding.tvPlusProduct.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            binding.tvQuantity.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            binding.tvMinusProduct.isEnabled = true
            binding.tvPlusProduct.isEnabled = true
        } else {
            binding.clControls.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.new_rounded_border_black_24)
            binding.tvMinusProduct.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_24
                )
            )
            binding.tvPlusProduct.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_24
                )
            )
            binding.tvQuantity.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_48
                )
            )
            binding.tvMinusProduct.isEnabled = false
            binding.tvPlusProduct.isEnabled = false
        }

    }

    /**
     * Sets up the capture intent first and only then checks the permission. If the permission is
     * missing, it is requested, and a grant calls this method again. If no app can handle
     * ACTION_IMAGE_CAPTURE, only a toast is shown.
     */
    private fun launchCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            val uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(requiredContext, "ixretro.symelor.com.android.ixretro.provider", tempImageFile)
                } else Uri.fromFile(
                    tempImageFile
                )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            if (EasyPermissions.hasPermissions(requiredContext, Manifest.permission.CAMERA))
                startActivityForResult(cameraIntent, CAMERA_OPTION_REQUEST_CODE)
            else
                requestCameraPermission()
        } else R.string.no_camera_app.toastResource(context)
    }

    /**
     * Asks any content picker for an image through a chooser. The result returns under
     * CHOOSE_IMAGE_PERMISSION_REQUEST_CODE.
     */
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            CHOOSE_IMAGE_PERMISSION_REQUEST_CODE
        )
    }

    private fun requestCameraPermission() {
        EasyPermissions.requestPermissions(
            this,
            requiredContext.getString(R.string.camera_permission_rationale),
            CAMERA_PERMISSION_REQUEST_CODE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * The positive button opens the camera and the negative button opens the gallery. Each one
     * dismisses the dialog before it starts its flow.
     */
    private fun showImageSourceDialog() {
        AppDialog.Builder(requiredContext)
            .apply {
                title = context.getString(R.string.select_image)
                description = context.getString(R.string.select_image_content)
                positiveText = context.getString(R.string.camera)
                negativeText = context.getString(R.string.gallery)
                positiveListener = object : AppDialog.ButtonClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        launchCamera()
                    }
                }
                negativeListener = object : AppDialog.ButtonClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        openGallery()
                    }
                }
            }
            .show()
    }

    /**
     * Stores the cropped URI on the view model for submit, then shows it in place of the
     * placeholder picture.
     */
    private fun showCroppedImage(uri: Uri) {
        viewModel.productImageUri = uri
        binding.ivCustomProductImage.setLocalImage(uri)
        binding.cvCustomProductImage.visible()
        binding.ivPicture.gone()
    }

    /**
     * Progress swaps the add button for the spinner. Both success and failure restore the button.
     * Success then closes the sheet with the default result, and failure hands the error to
     * handleApiError.
     */
    private fun observeViewModel() {
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    binding.btnAdd.invisible()
                    binding.progress.visible()
                }
                is Result.Success -> {
                    binding.btnAdd.visible()
                    binding.progress.gone()
                    setResultAndFinish()
                }
                is Result.Failure -> {
                    binding.btnAdd.visible()
                    binding.progress.gone()
                    handleApiError(it.error)
                }
            }
        })
    }

    /**
     * A missing key falls back to an empty string or to quantity 0, so an empty productId marks a
     * new item and a non-empty one marks an edit.
     */
    private fun readArguments() {
        viewModel.storeId = arguments?.getString(PRODUCT_STORE_ID_EXTRA, getEmptyString()) ?: ""
        viewModel.productId = arguments?.getString(PRODUCT_ID_EXTRA, getEmptyString()) ?: ""
        viewModel.productName = arguments?.getString(PRODUCT_NAME_EXTRA, getEmptyString()) ?: ""
        viewModel.productUnit = arguments?.getString(PRODUCT_UNIT_EXTRA, getEmptyString()) ?: ""
        viewModel.productImage = arguments?.getString(PRODUCT_IMAGE_EXTRA, getEmptyString()) ?: ""
        viewModel.quantity = arguments?.getInt(PRODUCT_QUANTITY_EXTRA, 0)!!
    }

    /**
     * updateActionState runs before the fields are filled and before the watchers are attached.
     * The enabled state therefore starts from the argument values, and the initial setText calls
     * do not pass through the watchers.
     */
    private fun bindViewState() {
        updateActionState()
        binding.apply {
            etProductName.setText(viewModel.productName)
            etUnit.setText(viewModel.productUnit)
            tvQuantity.text = viewModel.quantity.toString()
            tvHeading.text = getString(
                if (viewModel.productId.isEmpty()) R.string.add_custom_item
                else R.string.edit_custom_item
            )
            // The label depends on the mode and the quantity. A new item shows add when quantity >
            // 0 and cancel when it is 0. An existing item shows update when quantity > 0 and
            // delete when it is 0. The minus and plus handlers repeat this same table.
            btnAdd.text = getString(
                if (viewModel.productId.isEmpty()) (if (viewModel.quantity > 0) R.string.add else R.string.cancel)
                else (if (viewModel.quantity > 0) R.string.update else R.string.delete)
            )
            // A non-empty productImage is loaded from its remote address into the image card.
            // Otherwise the placeholder picture is shown.
            if (viewModel.productImage.isNotEmpty()) {
                ivPicture.gone()
                cvCustomProductImage.visible()
                ivCustomProductImage.setRemoteImage(viewModel.productImage)
            } else {
                ivPicture.visible()
                cvCustomProductImage.gone()
            }

            // Logs the close, including whatever name was typed so far, then finishes with
            // RESULT_CANCELED.
            ivClose.setOnClickListener {
                AnalyticsHolder.instance
                    .trackEvent(
                        "Close_CustomProduct_BottomSheet"
                        , mapOf(
                        "Page" to CUSTOM_PRODUCT_BOTTOM_SHEET,
                        "Text_Entered" to viewModel.productName,
                        "Store id" to viewModel.storeId,
                        "Product_id" to viewModel.productId
                    )
                    )
                setResultAndFinish(Activity.RESULT_CANCELED)
            }

            tvSubTitle.setOnClickListener {
                AnalyticsHolder.instance
                    .trackEvent(
                        "Launch_CustomProductInfo_BottomSheet"
                        , mapOf(
                        "Page" to CUSTOM_PRODUCT_BOTTOM_SHEET,
                        "Store id" to viewModel.storeId,
                        "Product_id" to viewModel.productId
                    )
                    )
                CustomProductInfo().launchIntent(requiredContext)
            }

            // A new item with quantity 0 is shown as cancel, so tapping it acts like close. For
            // example, an existing item at quantity 0 shows delete and still calls submit.
            btnAdd.setOnClickListener {
                if(viewModel.quantity <= 0 && viewModel.productId.length <= 0) ivClose.performClick()
                else {
                    AnalyticsHolder.instance
                        .trackEvent(
                            "CustomProductAdd_Clicked"
                            , mapOf(
                            "Page" to CUSTOM_PRODUCT_BOTTOM_SHEET,
                            "Store id" to viewModel.storeId,
                            "Product_id" to viewModel.productId
                        )
                        )
                    viewModel.submit()
                }
            }

            // The edit icon reuses the placeholder's handler, so both log the same event and open
            // the same dialog.
            ivEditImage.setOnClickListener {
                ivPicture.performClick()
            }

            ivPicture.setOnClickListener {
                AnalyticsHolder.instance
                    .trackEvent(
                        "Launch_CustomProductSelectImage_Dialog"
                        , mapOf(
                        "Page" to CUSTOM_PRODUCT_BOTTOM_SHEET,
                        "Store id" to viewModel.storeId,
                        "Product_id" to viewModel.productId
                    )
                    )
                showImageSourceDialog()
            }

            // Quantity never goes below 0. For example, with quantity 1 a tap sets it to 0, and a
            // new item's button changes from add to cancel.
            tvMinusProduct.setOnClickListener {
                viewModel.quantity =
                    if (viewModel.quantity > 0) viewModel.quantity - 1
                    else viewModel.quantity
                tvQuantity.text = viewModel.quantity.toString()
                val btnLabel =
                    if (viewModel.productId.length == 0) when {
                        viewModel.quantity > 0 -> R.string.add
                        else -> R.string.cancel
                    } else when {
                        viewModel.quantity > 0 -> R.string.update
                        else -> R.string.delete
                    }
                binding.btnAdd.text = getString(btnLabel)
            }

            // The plus button has no upper limit on the quantity.
            tvPlusProduct.setOnClickListener {
                viewModel.quantity = viewModel.quantity + 1
                tvQuantity.text = viewModel.quantity.toString()
                val btnLabel =
                    if (viewModel.productId.length == 0) when {
                        viewModel.quantity > 0 -> R.string.add
                        else -> R.string.cancel
                    } else when {
                        viewModel.quantity > 0 -> R.string.update
                        else -> R.string.delete
                    }
                binding.btnAdd.text = getString(btnLabel)
            }
            // Each edit writes the full text into the view model and re-checks the enabled state.
            // A null Editable is stored as an empty string.
            binding.etProductName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.productName = s?.toString() ?: ""
                    updateActionState()
                }
            })

            binding.etUnit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.productUnit = s?.toString() ?: ""
                    updateActionState()
                }
            })
        }
    }

    /**
     * The two activity request codes, 200 and 300, must differ from each other and from the
     * cropper's code, so that onActivityResult can tell results apart. 301 is used only for the
     * permission request.
     */
    companion object {
        private const val CAMERA_PERMISSION_REQUEST_CODE = 301
        private const val CHOOSE_IMAGE_PERMISSION_REQUEST_CODE = 200
        private const val CAMERA_OPTION_REQUEST_CODE = 300
        /**
         * Length that the name and the unit must each exceed, checked in updateActionState.
         */
        private const val VALIDATION_LENGTH = 2
        private const val CUSTOM_PRODUCT_BOTTOM_SHEET = "CustomProduct_BottomSheet"
        /**
         * These keys are written by newInstance and read by readArguments, so any change must be
         * made in both places.
         */
        private const val PRODUCT_STORE_ID_EXTRA = "store-id"
        private const val PRODUCT_ID_EXTRA = "product-id"
        private const val PRODUCT_NAME_EXTRA = "product-name"
        private const val PRODUCT_UNIT_EXTRA = "product-unit"
        private const val PRODUCT_IMAGE_EXTRA = "product-image"
        private const val PRODUCT_QUANTITY_EXTRA = "product-quantity"

        /**
         * Creates the fragment with its arguments. Passing an empty productId opens the sheet in
         * add mode.
         */
        fun newInstance(
            storeId: String,
            productId: String,
            productName: String,
            productUnit: String,
            productImage: String,
            quantity: Int
        ) = CreateCustomProductFragment().apply {
            arguments = bundleOf(
                PRODUCT_STORE_ID_EXTRA to storeId,
                PRODUCT_ID_EXTRA to productId,
                PRODUCT_NAME_EXTRA to productName,
                PRODUCT_UNIT_EXTRA to productUnit,
                PRODUCT_IMAGE_EXTRA to productImage,
                PRODUCT_QUANTITY_EXTRA to quantity
            )
        }
    }
}
