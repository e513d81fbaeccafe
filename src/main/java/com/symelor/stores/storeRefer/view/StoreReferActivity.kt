/*
 * Collects a store referral (shop name, phone, area, pin code and an optional business-card image)
 * and hands it to CardViewModel for submission. onCreate injects dependencies, sets the layout,
 * wires the click handlers and then observes viewModel.cards. A cropped image is previewed and
 * packed into a multipart part. At submit time, the visibility of the preview decides whether the
 * image goes with the request. Progress, success and failure from the view model toggle the
 * spinner and the submit button.
 */
package com.symelor.stores.storeRefer.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toFile
import app.network.Result
import app.resource.StringResources
import app.resource.ViewIds
import app.store.binding.StoreReferBinding
import e.h.n.card.viewmodel.CardViewModel
import e.h.n.card.viewmodel.CardViewModelFactory
import app.routing2.StoresComponents
import app.ui.base.ImagePickerFragment
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.isVisible
import app.ui.util.visible
import com.google.android.material.button.MaterialButton
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.squareup.picasso.Picasso
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class StoreReferActivity : ImagePickerFragment() {

    @Inject
    lateinit var viewModelFactory: CardViewModelFactory
    /**
     * Both the component and the binding are lazy, so neither is built until onCreate first
     * touches it.
     */
    private val apiComponent by lazy {StoresComponents.storeReferComponent}
    private val binding by lazy { StoreReferBinding.inflate(layoutInflater) }
    private val viewModel: CardViewModel by viewModels { viewModelFactory }
    /**
     * Assigned only in onImageCropped and read only on the submit path where the image preview is
     * visible.
     */
    private lateinit var cardImageFile: MultipartBody.Part

    override val screenName: String = "StoreReferActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before observeState reads viewModel, because the viewModels delegate needs the
        // lateinit factory to be set.
        apiComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
        observeState()

    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard through the button's view so it does not stay open when the
        // screen loses focus.
        findViewById<MaterialButton>(ViewIds.btnLetUsKnow).hideKeyboard()
    }

    override fun onImageCropped(uri: Uri) {
        val file = uri.toFile()
        Picasso.get()
            .load(file)
            .into(binding.imgCard)
        binding.relImg.visible()
        binding.lnrImage.gone()
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        cardImageFile = MultipartBody.Part.createFormData("businessCard", file.name, requestFile)
    }

    private fun bindClickListeners(){
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.lnrImage.setOnClickListener {
            selectImage(mode = "picker")
        }
        // Closing only hides the preview; cardImageFile keeps its value but is skipped, because
        // submit checks visibility.
        binding.relClose.setOnClickListener {
            binding.relImg.gone()
            binding.lnrImage.visible()
        }
        binding.btnLetUsKnow.setOnClickListener {
            validateAndSubmit()
        }
    }

    /**this function implements validation logic
     * this function posts data to server
     * */
    private fun validateAndSubmit(){
        val shopName = binding.edtStoreName.getTrimmedText()
        val phone = binding.edtNumber.getTrimmedText()
        val area = binding.edtArea.getTrimmedText()
        val pinCode = binding.edtPinCode.getTrimmedText()
        // Checks run in order and stop at the first failure. For example, phone "98765" has length
        // 5, so edtNumber gets the error and area is never checked. Phone and pin code are checked
        // by length only.
        if (shopName.isEmpty()){
            binding.edtStoreName.error = getString(StringResources.error_shop_name)
            return
        }else if (phone.length!=10){
            binding.edtNumber.error = getString(StringResources.invalid_phone_number)
            return
        }else if (area.isEmpty()){
            binding.edtArea.error = getString(StringResources.error_area)
            return
        }else if (pinCode.length!=6){
            binding.edtPinCode.error = getString(StringResources.error_pincode)
            return
        }

        /**
         * check for image availability
         * if image is not there then call api directly
         */
        if (binding.relImg.isVisible()) {
            val request = CustomReferralStoreRequest(
                shopName,phone,pinCode,area
            )
            // Image path: the same request fields are sent together with the multipart image part.
            viewModel.uploadCardImage(request,cardImageFile)
        }else {
            val request = CustomReferralStoreRequest(
                shopName,phone,pinCode,area
            )
            viewModel.requestCard(request)
        }
    }

    private fun observeState(){
        viewModel.cards.observe(this) {
            when (it) {
                is Result.Progress -> {
                    // While loading, the spinner and the button swap places, so the button cannot
                    // be pressed again mid-request.
                    binding.progress.visibility = if (it.loading) View.VISIBLE else View.GONE
                    binding.btnLetUsKnow.visibility = if (it.loading) View.GONE else View.VISIBLE
                }
                is Result.Success -> {
                    // Only the "Pending" status shows a message; any other status just restores
                    // the button.
                    if (it.data.status == "Pending"){
                        showMessage(-1)
                    }
                    binding.progress.gone()
                    binding.btnLetUsKnow.visible()
                }
                is Result.Failure -> {
                    handleError(it.error)
                    binding.progress.gone()
                    binding.btnLetUsKnow.visible()
                }
            }
        }
    }
}
