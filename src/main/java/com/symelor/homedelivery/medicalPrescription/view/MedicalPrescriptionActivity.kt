/*
 * Lets the user preview, add and upload prescription images. onCreate injects first, because
 * viewModel reads vmFactory. It then sets the content, wires the clicks, seeds the list from the
 * launch arguments, subscribes to adapter events and observes upload results. Each cropped image
 * is added both to the local display list and, as a multipart part, to viewModel.selectedImages.
 * The upload button sends those parts, and a success result finishes the screen with RESULT_OK.
 */
package com.symelor.homedelivery.medicalPrescription.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toFile
import app.deeplink.ComponentRegistry
import app.deeplink.order.MedicalPrescription
import app.network.Result
import app.prescription.di.PrescriptionInjector
import app.prescription.viewmodel.PrescriptionViewModel
import app.prescription.viewmodel.PrescriptionViewModelFactory
import app.ui.base.ImagePickerFragment
import app.ui.bindings.MedicalPrescriptionBinding
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.symelor.homedelivery.medicalPrescription.view.adapter.MedicalPrescriptionAdapter
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MedicalPrescriptionActivity : ImagePickerFragment(), DatePickerDialog.OnDateSetListener {

    private val analyticsName = "MedicalPrescriptionActivity"

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding: MedicalPrescriptionBinding by lazy {
        MedicalPrescriptionBinding.inflate(layoutInflater)
    }

    private val injector: PrescriptionInjector by lazy {
        ComponentRegistry.getMedicalPrescriptionComponent()
    }

    @Inject
    lateinit var vmFactory: PrescriptionViewModelFactory

    /**
     * Created on first access from vmFactory, so injection must have run before anything touches
     * viewModel.
     */
    private val viewModel: PrescriptionViewModel by viewModels { vmFactory }

    private val args: MedicalPrescription by lazy {
        MedicalPrescription(intent.extras)
    }

    /**
     * Held so the adapter subscription can be disposed in onDestroy.
     */
    private var uploadSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Backs the adapter and the capture limit. It holds the images from the arguments plus the
     * cropped local files, while the view model holds only the parts to send.
     */
    private var prescriptionImages: MutableList<MedicalPrescriptionImgs> = mutableListOf()

    val adapter: MedicalPrescriptionAdapter by lazy {
        MedicalPrescriptionAdapter(selectionEnabled = args.openImageDialog)
    }

    /**
     * The capture area stays visible while fewer than four images are listed. For example, 3
     * images leaves it visible and a fourth hides it.
     */
    private fun updateCaptureVisibility() {
        prescriptionImages?.let { list ->
            binding.relCaptureImg.visibility = if (list.size < 4) View.VISIBLE else View.GONE
        }
    }

    private fun initImages() {
        args?.let {
            if (it.openImageDialog) {
                // When the flag is set, the picker opens immediately on launch.
                selectImage(mode = "picker")
            }
            val child = it.child
            // Keeps only the MedicalPrescriptionImgs elements, and a child that is not a List
            // gives an empty list. The result is copied into a new ArrayList, so later adds do not
            // change the arguments' data.
            prescriptionImages = ArrayList(
                if (child is List<*>) child.filterIsInstance<MedicalPrescriptionImgs>() else emptyList()
            )
            updateCaptureVisibility()
        }
        adapter.updateItems(prescriptionImages, args.openImageDialog)
    }

    private fun subscribeImageUpdates() {
        uploadSubscription = adapter.interactionSubject.subscribe { event ->
            when (event.type) {
                // Type 4006 shows the tapped image in the preview, and any other event type is
                // ignored.
                4006 -> {
                    val prescription = event.entity as MedicalPrescriptionImgs
                    binding.imgPrescription.visible()
                    // Values starting with "http" are loaded as URLs. Anything else is treated as
                    // a local file path, such as the paths onImageCropped stores.
                    if(prescription.prescriptionImage.startsWith("http")){
                        Picasso.get().load(prescription.prescriptionImage).into(binding.imgPrescription)
                    }else{
                        Picasso.get().load(Uri.fromFile(File(prescription.prescriptionImage))).into(binding.imgPrescription)
                    }

                }
            }
        }
    }

    private fun observeUploadState() {
        viewModel.results.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    // While loading, the progress bar is shown and every control is disabled,
                    // which blocks repeat uploads and leaving mid-request.
                    binding.progress.visibility =
                        if (result.isLoading) View.VISIBLE else View.GONE
                    binding.btnUpload.isEnabled = !result.isLoading
                    binding.imgClose.isEnabled = !result.isLoading
                    binding.relTop.isEnabled = !result.isLoading
                    binding.relCaptureImg.isEnabled = !result.isLoading
                }

                is Result.Success<*> -> {
                    setResultAndFinish(RESULT_OK)
                }

                is Result.Failure -> {
                    // On failure, all controls are re-enabled so the user can retry.
                    binding.progress.gone()
                    binding.btnUpload.isEnabled = true
                    binding.imgClose.isEnabled = true
                    binding.relTop.isEnabled = true
                    binding.relCaptureImg.isEnabled = true
                }
            }
        }
    }


    private fun setupViews() {
        binding.relImages.adapter = adapter
        binding.imgClose.setOnClickListener {
            onBackPressed()
        }
        binding.relTop.setOnClickListener {
            // The top area behaves exactly like the close button.
            binding.imgClose.performClick()
        }
        binding.btnUpload.setOnClickListener {
            viewModel.uploadPrescription()
        }
        binding.relCaptureImg.setOnClickListener {
            selectImage(mode = "picker")
        }
        binding.imgPrescription.setOnClickListener {
            // No action on tapping the preview
        }
    }

    override fun onImageCropped(uri: Uri) {
        binding.btnUpload.isEnabled = true
        // Stores the cropped file's absolute path, so a tap on it takes the local-file branch of
        // the preview.
        prescriptionImages?.add(MedicalPrescriptionImgs(-1, uri.toFile().absolutePath, true))

        viewModel.selectedImages.add(
            MultipartBody.Part.createFormData(
                "images", uri.toFile().name,
                uri.toFile().asRequestBody("image/*".toMediaTypeOrNull())
            )
        )
        // Selection is turned off once a new image has been added.
        adapter.updateItems(prescriptionImages, false)
        updateCaptureVisibility()
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before any view model access, so vmFactory is
        // set when viewModel is first built.
        injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        initImages()
        subscribeImageUpdates()
        observeUploadState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops adapter events from reaching this destroyed activity.
        uploadSubscription?.dispose()
    }

    override val screenName: String get() {
        return analyticsName
    }
}
