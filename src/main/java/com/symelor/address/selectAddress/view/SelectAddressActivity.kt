/*
 * Lets the user pick an address from saved addresses, recent searches or typed place searches, and
 * closes once a choice is applied. onCreate injects dependencies, builds four adapters, registers
 * LiveData observers on three view models, and then requests saved addresses and recent searches.
 * Typed text goes through a subject that waits for one second of quiet and drops queries under
 * four characters. Each surviving query starts a place search and a saved-address search on the UI
 * thread. Picking a saved address can go through a location check and an address change before
 * selectAddress and finishWithResult run. selectedAddressId and selectedAddressLabel carry the
 * picked address from click handlers to those observers.
 */
package com.symelor.address.selectAddress.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import com.symelor.address.changeLocation.view.ChangeLocationDialogFragment
import com.symelor.address.edit.view.EditAddressBottomSheet
import com.symelor.address.home.view.DeleteAddressDialogFragment
import com.symelor.core.utils.LatLng
import com.symelor.data.member.remote.api.FullAddressRemote
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.ActivitySelectAddressBinding
import unnamed.AddressComponentHolder
import unnamed.AddressHomeVMF
import unnamed.AddressHomeViewModel
import unnamed.Analytics
import unnamed.Args
import unnamed.CoreStrings
import unnamed.DeleteAddressListener
import unnamed.DisposableBag
import unnamed.EditAddressVMF
import unnamed.EditAddressViewModel
import unnamed.IntentExtras
import unnamed.PlacesAutoCompleteVMF
import unnamed.PublishRxSubject
import unnamed.R
import unnamed.RecentSearchAdapter
import unnamed.Resource
import unnamed.RxSubject
import unnamed.SavedLocation
import unnamed.SavedSearchAdapter
import unnamed.Scheduler
import unnamed.SearchAddressAdapter
import unnamed.SearchViewModel
import unnamed.SelectAddressAdapter
import unnamed.disposeIn
import app.ui.util.gone
import app.navigation.launch.launchForResult
import unnamed.setDrawables
import unnamed.setPercent
import unnamed.showToast
import unnamed.textChanges
import app.ui.util.visible
import java.util.concurrent.TimeUnit

/**
 * The delete and change-location dialogs report back through onDeleteAddress and
 * onChangeLocationConfirmed, which these two interfaces supply.
 */
class SelectAddressActivity : BaseActivity(), DeleteAddressListener,
    ChangeLocationDialogFragment.InteractionListener {
    companion object

    override val screenName: String get() = "SelectAddressActivity"

    private val binding by lazy {
        ActivitySelectAddressBinding.inflate(layoutInflater)
    }

    private val intentArgs by lazy {
        IntentExtras(intent.extras)
    }

    private val component by lazy {
        AddressComponentHolder.selectAddressComponent()
    }

    private val disposables by lazy {
        DisposableBag()
    }

    private val searchQuerySubject: RxSubject<String> by lazy {
        PublishRxSubject.create<String>()
    }

    /**
     * The four adapters are assigned in setupViews, which onCreate runs before observeViewModels,
     * so observers can call submit on them without hitting an uninitialized lateinit.
     */
    private lateinit var selectAddressAdapter: SelectAddressAdapter

    private lateinit var searchAddressAdapter: SearchAddressAdapter

    private lateinit var recentSearchAddressAdapter: RecentSearchAdapter

    private lateinit var searchSavedAddressAdapter: SavedSearchAdapter

    /**
     * Holds the full list from the latest non-empty saved-address search, which the see-more
     * toggle submits when expanding; it stays null until such a result arrives.
     */
    private var allSavedAddresses: List<FullAddressRemote>? = null

    /**
     * Holds the first two matches, and is set only when a search returns more than two; collapsing
     * resubmits it.
     */
    private var previewSavedAddresses: List<FullAddressRemote>? = null

    /**
     * Kept so that clearing the search box can bring back the see-more button only when more than
     * five saved addresses were loaded.
     */
    private var savedAddressCount = 0

    /**
     * The factory fields are filled by component.inject; the viewModels delegates read them lazily
     * on first access, which happens after injection in onCreate.
     */
    lateinit var addressHomeVMF: AddressHomeVMF

    lateinit var placesAutoCompleteVMF: PlacesAutoCompleteVMF

    lateinit var editAddressVMF: EditAddressVMF

    lateinit var scheduler: Scheduler

    private val addressHomeViewModel: AddressHomeViewModel by viewModels { addressHomeVMF }

    private val searchViewModel: SearchViewModel by viewModels { placesAutoCompleteVMF }

    private val editAddressViewModel: EditAddressViewModel by viewModels { editAddressVMF }

    lateinit var sharedPreferences: SharedPreferences

    /**
     * An empty id means no address has been picked, and the changeLocationState success branch
     * then does nothing.
     */
    private var selectedAddressId = ""
    private var selectedAddressLabel = ""

    /**
     * Every launch from this screen uses request code 3021, so any of those screens returning
     * RESULT_OK closes this one as well; super is always called afterward.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3021 && resultCode == RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factories, scheduler and preferences are
        // set before anything else reads them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: adapters must exist before observers submit to them, and observers are
        // registered before the fetch so they see its loading and result states.
        setupViews()
        observeViewModels()
        fetchAddresses()
        setupClickListeners()
        applyThemeIfNeeded()
    }

    private fun setupClickListeners() {
        binding.apply {
            seeMoreButton.setOnClickListener {
                toggleSavedAddresses()
            }

            seeMoreSavedButton.setOnClickListener {
                toggleSearchedSavedAddresses()
            }

            buttonCurrentLocation.setOnClickListener {
                // Both add buttons launch with fromCheckout false and request code 3021, so
                // onActivityResult handles their result.
                Args(fromCheckout = false).launchForResult(this@SelectAddressActivity, 3021)
            }

            buttonAddNewLocation.setOnClickListener {
                Analytics.get().logEvent("New location add button")
                Args(
                    fromCheckout = false,
                    needsAddAddress = true
                ).launchForResult(this@SelectAddressActivity, 3021)
            }
        }
    }

    /**
     * searchViewModel.query is set by the search subscriber before fetchPlaces, so the message
     * names the query that returned nothing.
     */
    private fun showErrorState() {
        binding.apply {
            progressSelectAddress.gone()
            layoutSearchResults.constraintSearchRv.gone()
            constrError.visible()
            textErrorMessage.text =
                getString(R.string.no_results, searchViewModel.query)
        }
    }

    private fun fetchAddresses() {
        // Results arrive through the savedAddresses and recentSearches observers, not through
        // return values.
        addressHomeViewModel.fetchSavedAddresses()
        addressHomeViewModel.fetchRecentSearches()
    }

    private fun observeViewModels() {
        // Both changeAddress calls, from the saved-search click and from the location check,
        // report through this state.
        addressHomeViewModel.changeLocationState.observe(this) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    // A Loading value with isLoading false leaves the progress bar unchanged.
                    if (dw.isLoading) {
                        binding.progressChangeLocation.visible()
                    }
                }

                is Resource.Error -> {
                    binding.progressChangeLocation.gone()
                    showErrorMessage(dw.message)
                }

                is Resource.Success -> {
                    binding.progressChangeLocation.gone()
                    if (selectedAddressId.isNotEmpty()) {
                        addressHomeViewModel.selectAddress(selectedAddressId)
                        finishWithResult()
                    }
                }

                else -> Unit
            }
        }

        // With five matches, the first two are shown, the see-more button appears, and all five
        // are kept for expansion; with two matches, both show and the button hides.
        addressHomeViewModel.searchedSavedAddresses.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {
                    if (dw.data.isNotEmpty()) {
                        binding.layoutSearchSaved.constraintSearchRv.visible()
                        val list = dw.data
                        val size = list.size
                        allSavedAddresses = list
                        val preferredList = list.take(2)
                        searchSavedAddressAdapter.submit(preferredList)
                        if (size > 2) {
                            previewSavedAddresses = preferredList
                            binding.seeMoreSavedButton.visible()
                        } else {
                            binding.seeMoreSavedButton.gone()
                        }
                    } else {
                        binding.layoutSearchSaved.constraintSearchRv.gone()
                    }
                }

                else -> Unit
            }
        }

        // An empty success hides the progress bar but leaves the recent list container as it was.
        addressHomeViewModel.recentSearches.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {
                    binding.progressRecentSearch.gone()
                    if (dw.data.isNotEmpty()) {
                        binding.layoutRecentAddresses.constraintRvRecentAddresses.visible()
                        recentSearchAddressAdapter.submit(dw.data)
                    }
                }

                is Resource.Loading -> binding.progressRecentSearch.visible()

                is Resource.Error -> binding.progressRecentSearch.gone()

                else -> Unit
            }
        }

        editAddressViewModel.saveLocationState.observe(this) { response ->

        }

        // With seven addresses the see-more button is shown; with five or fewer it stays hidden,
        // because the Loading branch hid it.
        addressHomeViewModel.savedAddresses.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {
                    binding.progressShimmer.gone()
                    binding.layoutSavedAddresses.constraintRvSavedAddresses.visible()
                    selectAddressAdapter.submit(dw.data)
                    savedAddressCount = dw.data.size
                    if (dw.data.size > 5) {
                        binding.seeMoreButton.visible()
                    }
                    // Resets the guideline and the button text to the collapsed state, so the next
                    // toggle reads it as collapsed.
                    collapseSavedAddresses()
                }

                is Resource.Loading -> {
                    binding.progressShimmer.visible()
                    binding.layoutSavedAddresses.constraintRvSavedAddresses.gone()
                    binding.seeMoreButton.gone()
                }

                is Resource.Error -> binding.progressShimmer.gone()

                else -> Unit
            }
        }

        // An empty success and an error both end in showErrorState, which also hides the progress
        // bar that Loading showed.
        searchViewModel.placesResult.observe(this) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    binding.constrError.gone()
                    binding.progressSelectAddress.visible()
                }

                is Resource.Success -> {
                    if (dw.data.isEmpty()) {
                        showErrorState()
                    } else {
                        binding.layoutSearchResults.constraintSearchRv.visible()
                        searchAddressAdapter.submit(dw.data)
                        binding.constrError.gone()
                        binding.progressSelectAddress.gone()
                    }
                }

                is Resource.Error -> {
                    showErrorState()
                }

                else -> Unit
            }
        }

        // When the location stays with the same store, the address is selected and the screen
        // finishes at once. Otherwise a confirmation dialog is shown when coming from checkout,
        // and elsewhere changeAddress runs and changeLocationState finishes the flow.
        addressHomeViewModel.locationCheckState.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {
                    binding.progressChangeLocation.gone()
                    if (!dw.data.isSameStore) {
                        if (intentArgs.fromCheckout()) {
                            val dialog = ChangeLocationDialogFragment.newInstance(
                                id = selectedAddressId,
                                label = selectedAddressLabel,
                                fromCheckout = intentArgs.fromCheckout()
                            )
                            dialog.show(supportFragmentManager, dialog.getFragmentTag())
                        } else {
                            addressHomeViewModel.changeAddress(selectedAddressId)
                        }
                    } else {
                        addressHomeViewModel.selectAddress(selectedAddressId)
                        finishWithResult()
                    }
                }

                is Resource.Loading -> binding.progressChangeLocation.visible()

                is Resource.Error -> binding.progressChangeLocation.gone()

                else -> Unit
            }
        }
    }

    /**
     * The expanded state is read from the button text rather than a flag, so the text and the
     * adapter state must change together.
     */
    private fun toggleSavedAddresses() {
        binding.apply {
            val expanded = seeMoreButton.text == getString(R.string.show_less)

            if (expanded) {
                selectAddressAdapter.collapse()
                guideLine1.setPercent(0.65f)
                seeMoreButton.setDrawables(right = R.drawable.ic_arrow_down)
                seeMoreButton.text = getString(R.string.show_more)
            } else {
                selectAddressAdapter.expand()
                guideLine1.setPercent(0.8f)
                seeMoreButton.setDrawables(right = R.drawable.ic_arrow_up)
                seeMoreButton.text = getString(R.string.show_less)
            }
        }
    }

    /**
     * Swaps the adapter between the stored preview and the full lists; if either is still null,
     * the submit is skipped but the button still flips.
     */
    private fun toggleSearchedSavedAddresses() {
        binding.apply {
            val expanded = seeMoreSavedButton.text == getString(R.string.show_less)
            if (expanded) {
                previewSavedAddresses?.let { searchSavedAddressAdapter.submit(it) }
                guideLine1.setPercent(0.65f)
                seeMoreSavedButton.setDrawables(right = R.drawable.ic_arrow_down)
                seeMoreSavedButton.text = getString(R.string.show_more)
            } else {
                allSavedAddresses?.let { searchSavedAddressAdapter.submit(it) }
                guideLine1.setPercent(0.8f)
                seeMoreSavedButton.setDrawables(right = R.drawable.ic_arrow_up)
                seeMoreSavedButton.text = getString(R.string.show_less)
            }
        }
    }

    private fun collapseSavedAddresses() {
        binding.apply {
            guideLine1.setPercent(0.65f)
            seeMoreButton.setDrawables(right = R.drawable.ic_arrow_down)
            seeMoreButton.text = getString(R.string.show_more)
        }
    }

    /**
     * The flag defaults to false, so the theme only changes when the preference was stored as
     * true.
     */
    private fun applyThemeIfNeeded() {
        val isWhiteTheme = sharedPreferences.getBoolean("is_white_theme", false)
        if (isWhiteTheme) {
            applyWhiteTheme(this)
        }
    }

    /**
     * A tapped recent search launches with its stored address and keyword; any exception is logged
     * and shown as a generic toast instead of crashing.
     */
    private fun setupRecentSearchAdapter() {
        recentSearchAddressAdapter = RecentSearchAdapter { fullAddress ->
            try {
                Args(
                    savedLocation = fullAddress.googleAddress,
                    addressName = fullAddress.keyword.toString()
                ).launchForResult(this@SelectAddressActivity, 3021)
            } catch (e: Exception) {
                Analytics.get().logException(e)
                showToast(CoreStrings.error_generic, activityContext())
            }
        }
    }

    /**
     * A tapped place result is first stored in editAddressViewModel as a SavedLocation built from
     * the place's name and address, then the screen launches with request code 3021.
     */
    private fun setupSearchAddressAdapter() {
        searchAddressAdapter = SearchAddressAdapter { placesAddress ->
            try {
                editAddressViewModel.setSavedLocation(
                    SavedLocation(
                        saveAddressType = "",
                        addressId = "",
                        populateFrom = "",
                        usingSourceId = "",
                        sourceKeyword = "",
                        receiverName = "",
                        receiverPhoneNum = "",
                        saveAddress = true,
                        addressName = placesAddress.addressName,
                        googleAddress = placesAddress.googleAddress,
                        gplusCode = "",
                        latLng = LatLng(0.0, 0.0),
                        googleAddressRef = ""
                    )
                )
                Args(
                    savedLocation = placesAddress.googleAddress,
                    addressName = placesAddress.addressName
                ).launchForResult(this@SelectAddressActivity, 3021)
            } catch (e: Exception) {
                Analytics.get().logException(e)
                showToast(CoreStrings.error_generic, activityContext())
            }
        }
    }

    /**
     * An unselected match goes straight to changeAddress, without the location check used for
     * saved-list taps; the changeLocationState success then selects it and finishes. Tapping the
     * address that is already selected closes the screen without a result.
     */
    private fun setupSavedSearchAdapter() {
        searchSavedAddressAdapter = SavedSearchAdapter {
            if (!it.isSelected) {
                selectedAddressId = it.uid
                addressHomeViewModel.changeAddress(selectedAddressId)
            } else {
                finish()
            }
        }
    }

    /**
     * The menu item type picks the action: 1 opens the edit sheet, 2 opens the delete dialog, and
     * 3 opens the change-location dialog only for an address that is not already selected.
     */
    private fun setupSelectAddressAdapter() {
        selectAddressAdapter = SelectAddressAdapter(
            context = this,
            onMenuItemClick = { addressEntity, itemType ->
                when (itemType) {
                    1 -> {
                        EditAddressBottomSheet.newInstance(
                            id = addressEntity.id,
                            onAddressEditComplete = {}
                        ).show(
                            supportFragmentManager,
                            "EditAddressBottomSheet"
                        )
                    }

                    2 -> {
                        DeleteAddressDialogFragment.newInstance(addressEntity.id)
                            .apply {
                                show(this@SelectAddressActivity.supportFragmentManager, getFragmentTag())
                            }
                    }

                    3 -> {
                        if (!addressEntity.isSelected) {
                            val dialog = ChangeLocationDialogFragment.newInstance(
                                id = addressEntity.id,
                                label = addressEntity.label,
                                fromCheckout = intentArgs.fromCheckout()
                            )
                            dialog.show(supportFragmentManager, dialog.getFragmentTag())
                        }
                    }
                }
            },
            onAddressSelected = {
                if (!it.isSelected) {
                    // The id and label are stored before checkLocation, because the
                    // locationCheckState observer reads them to select the address or to build the
                    // dialog.
                    selectedAddressId = it.id
                    selectedAddressLabel = it.label
                    addressHomeViewModel.checkLocation(it.location)
                }
            },
        )
    }

    private fun setupViews() {
        setToolbarTitle(R.string.search_hint)
        setupSelectAddressAdapter()
        setupSearchAddressAdapter()
        setupRecentSearchAdapter()
        setupSavedSearchAdapter()
        // Non-blank text hides the saved and recent lists while search results are pending; blank
        // text hides search views and restores both lists.
        binding.editTextSearchArea.run {
            textChanges {
                if (it.isNotBlank()) {
                    searchQuerySubject.onNext(it)
                    binding.layoutSavedAddresses.constraintRvSavedAddresses.gone()
                    binding.layoutRecentAddresses.constraintRvRecentAddresses.gone()
                    binding.seeMoreButton.gone()
                } else {
                    // An empty query is pushed for blank text, so it replaces any pending query in
                    // the debounce and is then dropped by the length filter.
                    searchQuerySubject.onNext("")
                    binding.constrError.gone()
                    binding.layoutSearchResults.constraintSearchRv.gone()
                    binding.layoutSearchSaved.constraintSearchRv.gone()
                    binding.layoutSavedAddresses.constraintRvSavedAddresses.visible()
                    binding.layoutRecentAddresses.constraintRvRecentAddresses.visible()
                    if (savedAddressCount > 5) {
                        binding.seeMoreButton.visible()
                    }
                }
            }
        }

        // Typing "mai" then "main" within a second emits only "main" after a one-second pause, and
        // it passes the filter; "mai" alone would be dropped as under four characters.
        searchQuerySubject.debounce(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.io())
            .filter { it.length >= 4 }
            .subscribe({ query ->
                runOnUiThread {
                    binding.constrError.gone()
                    searchViewModel.query = query
                    searchViewModel.fetchPlaces()
                    addressHomeViewModel.searchSavedAddresses(query)
                }
            }, {
                // search errors are ignored
            }).disposeIn(disposables)

        // Each RecyclerView gets its adapter only after all four adapters exist; the two search
        // layouts reuse the rvSearch id inside separate included layouts.
        binding.layoutSavedAddresses.rvSavedAddresses.adapter = selectAddressAdapter
        binding.layoutSearchResults.rvSearch.adapter = searchAddressAdapter
        binding.layoutRecentAddresses.rvRecentAddresses.adapter = recentSearchAddressAdapter
        binding.layoutSearchSaved.rvSearch.adapter = searchSavedAddressAdapter
    }

    /**
     * The confirmed id replaces selectedAddressId and is selected directly, without another
     * location check or changeAddress call.
     */
    override fun onChangeLocationConfirmed(id: String) {
        selectedAddressId = id
        addressHomeViewModel.selectAddress(selectedAddressId)
    }

    /**
     * Deletion is left to the view model; this screen shows no confirmation of its own.
     */
    override fun onDeleteAddress(addressId: String) {
        addressHomeViewModel.deleteAddress(addressId)
    }
}
