/*
 * Lists the user's saved addresses and routes the actions taken on them. onCreate calls the
 * component first, then sets the content view and wires the views. It then subscribes to the view
 * model's addresses and saveResult streams and to adapter interactions, and only then asks for a
 * refresh. Selecting a non-default address opens a change-location dialog, whose callback
 * onAddressChanged forwards to selectAddress. Deleting opens DeleteAddressDialogFragment, whose
 * confirm callback onAddressIdSelected forwards to deleteAddress. Both result streams swap the
 * shimmer with the list and the new-address button.
 */
package com.symelor.address.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.res.id.StringResources
import address.changelocation.ui.ChangeLocationDialogFragment
import address.components.AddressComponentHolder
import app.address.databinding.AccountAddressBinding
import app.address.listener.AddressIdListener
import app.address.viewmodel2.AddressViewModel
import app.address.viewmodel2.AddressViewModelFactory
import analytics.AnalyticsHolder
import app.network.ErrorHandler
import app.network.Result
import address.navigation.Edit as EditAddress
import address.navigation.Map as MapAddress
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.address.home.view.addresslist.AddressAdapter
import com.symelor.data.address.ui.AddressUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AddressHomeActivity : BaseActivity(), ChangeLocationDialogFragment.ChangeLocationListener, AddressIdListener {

    override val screenName: String = "AddressHomeActivity"

    /**
     * Inflated on first use, which is setContentView in onCreate. Every later view access reaches
     * the same instance.
     */
    private val binding by lazy {
        AccountAddressBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the adapter interactions subscription so onDestroy can dispose it. It is assigned only
     * in observeEvents, once per onCreate.
     */
    private var disposable: Disposable? = null
    private val component by lazy { AddressComponentHolder.addressHomeComponent }
    /**
     * The delegate builds the view model on first access using vmFactory. That lateinit field must
     * therefore be assigned before observeAddressState first reads viewModel.
     */
    private val viewModel: AddressViewModel by viewModels { vmFactory }
    @Inject lateinit var vmFactory: AddressViewModelFactory

    private val adapter by lazy { AddressAdapter() }

    private fun loadAddresses() {
        viewModel.refreshAddresses()
    }

    private fun observeAddressState() {
        // Success shows the list and hands the data to the adapter. Progress hides the list and
        // button behind the shimmer without checking any flag. Failure restores the list and
        // passes the error on. Any other result changes nothing.
        viewModel.addresses.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    binding.progressShimmer.gone()
                    binding.btnNewAddress.visible()
                    binding.rvAddresses.visible()
                    adapter.updateData(result.data)
                }
                is Result.Progress -> {
                    binding.progressShimmer.visible()
                    binding.btnNewAddress.gone()
                    binding.rvAddresses.gone()
                }
                is Result.Failure -> {
                    binding.progressShimmer.gone()
                    binding.btnNewAddress.visible()
                    binding.rvAddresses.visible()
                    ErrorHandler.handleApiError(context, result.e)
                }
                else -> { }
            }
        }
    }

    private fun observeEvents() {
        viewModel.saveResult.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    // Unlike the addresses stream, Progress only acts here when loading is true. A
                    // Progress with loading false leaves the views as they are, and Success falls
                    // through to the empty branch.
                    if (result.loading) {
                        binding.rvAddresses.gone()
                        binding.btnNewAddress.gone()
                        binding.progressShimmer.visible()
                    }
                }
                is Result.Failure -> {
                    binding.progressShimmer.gone()
                    binding.btnNewAddress.visible()
                    binding.rvAddresses.visible()
                    ErrorHandler.handleApiError(context, result.e)
                }
                else -> { }
            }
        }
        // Adapter actions: 1 = select, 2 = edit, 3 = delete
        disposable = adapter.interactions.subscribe { event ->
            when (event.type) {
                1 -> {
                    val model = (event.entity as AddressUiModel)
                    // Picking the address that is already the default skips the dialog and
                    // finishes straight away.
                    if (!model.isDefault) {
                        val dialog = ChangeLocationDialogFragment.newInstance(model.id, model.label)
                        dialog.show(supportFragmentManager, dialog.getFragmentTag())
                    } else {
                        setResultAndFinish()
                    }
                }
                2 -> {
                    launch(EditAddress((event.entity as AddressUiModel).id))
                }
                3 -> {
                    val dialog = DeleteAddressDialogFragment.newInstance((event.entity as AddressUiModel).id)
                    dialog.show(supportFragmentManager, dialog.getFragmentTag())
                }
            }
        }
    }

    private fun setupViews() {
        setScreenTitle(StringResources.title_change_location)
        adapter.setupRecyclerView(binding.rvAddresses)
        binding.btnNewAddress.setOnClickListener {
            // The tap is tracked before the map screen is launched for a result.
            AnalyticsHolder.instance.trackEvent("New location add button")
            // 3021: request code for adding a new address
            MapAddress(false).launchForResult(this, 3021)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful add closes this screen as well. Any other code or result only reaches the
        // super call.
        if (requestCode == 3021 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before anything touches viewModel. The observers are
        // registered before loadAddresses, so the first Progress emission is seen.
        component.showAddressHome(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeAddressState()
        observeEvents()
        loadAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where observeEvents never assigned the subscription.
        disposable?.dispose()
    }

    /**
     * Callback from the change-location dialog, which makes the chosen id the selected address.
     */
    override fun onAddressChanged(addressId: String) {
        viewModel.selectAddress(addressId)
    }

    /**
     * Callback from DeleteAddressDialogFragment's confirm button.
     */
    override fun onAddressIdSelected(addressId: String) {
        viewModel.deleteAddress(addressId)
    }

}
