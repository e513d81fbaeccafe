/*
 * Shows a bottom sheet that asks the user to confirm removing a product from a shop's cart.
 * newInstance stores the inputs in arguments, which lazy fields read back. onAttach hands the
 * fragment to a component from CartComponents, and onDetach resets that component. onViewCreated
 * sets the message, wires the buttons and observes the view model's cart state. vmf is never
 * assigned in this class, so it must be set before onViewCreated first reads viewModel, or that
 * read throws.
 */
package com.melvito.cart.clearCart.view.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.cart.feature.R
import app.cart.databinding.ClearCartBottomSheetBinding
import app.cart.deeplink.CartComponents
import cart.clear.di.ClearCartCallback
import cart.home.viewmodel.CartHomeViewModel
import cart.home.viewmodel.CartHomeViewModelFactory
import app.network.Result
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.visible
import javax.inject.Inject

class ClearCartBottomSheetFragment : BottomSheetFragment() {
    companion object {
        const val KEY_SHOP_ID = "key_shop_id"
        const val KEY_PRODUCT_ID = "key_product_id"
        const val KEY_PLACEHOLDER_TEXT = "key_placeholder_text"
        
        /**
         * This is the only place shown that fills the arguments. A fragment built without it fails
         * with RuntimeException when a lazy field below is first read.
         */
        fun newInstance(storeId: String, productId: String,placeholderText: String) = ClearCartBottomSheetFragment().apply {
            arguments = bundleOf(
                KEY_SHOP_ID to storeId,
                KEY_PRODUCT_ID to productId,
                KEY_PLACEHOLDER_TEXT to placeholderText
            )
        }
    }
    
    private val tag: String = "ClearCartBottomSheetFragment"
    
    /**
     * Being lazy, the component is fetched at first use in onAttach. After onDetach resets it, a
     * new fragment instance fetches it again.
     */
    private val component: ClearCartCallback by lazy { CartComponents.getClearCartComponent() }
    
    /**
     * The throw happens on first read, not at creation. For shopId and productId that read is a
     * tap on btnProcess, so a missing argument surfaces only then.
     */
    private val shopId: String by lazy { arguments?.getString(KEY_SHOP_ID) ?: throw java.lang.RuntimeException("newInstance not used") }
    private val productId: String by lazy { arguments?.getString(KEY_PRODUCT_ID) ?: throw java.lang.RuntimeException("newInstance not used") }
    private val placeholderText: String by lazy { arguments?.getString(KEY_PLACEHOLDER_TEXT) ?: throw java.lang.RuntimeException("newInstance not used") }
    
    override val screenName: String get() = tag
    
    override fun onAttach(context: Context) {
        // This runs before super.onAttach, so the component gets the fragment before the base
        // class's attach logic.
        component.onClearCartResult(this)
        super.onAttach(context)
    }
    
    private lateinit var binding: ClearCartBottomSheetBinding
    
    @Inject
    lateinit var vmf: CartHomeViewModelFactory
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ClearCartBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    
    override fun onDetach() {
        // Resetting here pairs with the registration in onAttach, for each attach and detach
        // cycle.
        CartComponents.resetClearCartComponent()
        super.onDetach()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }
    
    /**
     * The view model is created by vmf on first access and scoped to this fragment.
     */
    private val viewModel: CartHomeViewModel by viewModels { vmf }
    
    private fun setupViews() {
        // The two-argument fromHtml exists only from API 24. Older devices use the single-argument
        // form, which parses in the same legacy mode.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
            binding.txtMsg.setText(
                Html.fromHtml(
                    placeholderText,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        }else{
            binding.txtMsg.setText(
                Html.fromHtml(
                    placeholderText
                )
            )
        }
       
        
        binding.ivCancel.setOnClickListener { setResultAndFinish()}
        // Only this button starts a removal. Both cancel controls close the sheet without touching
        // the view model.
        binding.btnProcess.setOnClickListener { viewModel.removeFromCart(shopId, productId) }
        binding.btnCancel.setOnClickListener { setResultAndFinish() }
    }
    
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding is not touched afterward.
        viewModel.getCartState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    // Hiding proceed and disabling both cancels blocks a second removal or a
                    // dismissal while the request runs.
                    binding.pbClearCart.visible()
                    binding.btnProcess.gone()
                    binding.ivCancel.isEnabled = false
                    binding.btnCancel.isEnabled = false
                    binding.btnProcess.background = ContextCompat.getDrawable(
                        requiredContext,
                        R.drawable.border_clear_cart_proceed_btn_selected
                    )
                    binding.btnCancel.background = ContextCompat.getDrawable(
                        requiredContext,
                        R.drawable.border_clear_cart_cancel_btn_unselected
                    )
                    binding.btnProcess.setTextColor(ContextCompat.getColor(requiredContext, R.color.white))
                    binding.btnCancel.setTextColor(ContextCompat.getColor(requiredContext, R.color.colorPrimary))
                }
                is Result.Success -> {
                    // A successful removal closes the sheet through the same call the cancel
                    // controls use.
                    setResultAndFinish()
                }
                is Result.Failure -> {
                    // The controls return so the user can retry or cancel.
                    binding.pbClearCart.gone()
                    binding.btnProcess.visible()
                    binding.ivCancel.isEnabled = true
                    binding.btnCancel.isEnabled = true
                }
            }
        })
    }
}
