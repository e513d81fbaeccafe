/*
 * Searches for places as the user types. Text goes through a subject that waits for one quiet
 * second and keeps only queries of four or more characters, then sets the view model's query and
 * starts a search. The view model's Result stream switches between the progress, list and error
 * views. Tapping a list item passes the chosen address to setResultAndFinish. onCreate must inject
 * before any injected field is read, and onDestroy disposes the shared CompositeDisposable and
 * resets the places component.
 */
package com.symelor.address.places.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.modules.address.R
import address.components.AddressComponentHolder
import app.address.databinding.PlacesAutoCompleteBinding
import app.places.model.PlacesAddress
import app.places.viewmodel2.PlacesViewModel
import app.places.viewmodel2.PlacesViewModelFactory
import app.extensions.addTo as addToComposite
import app.network.Result
import app.network.SchedulerProvider
import app.ui.base.BaseActivity
import app.ui.util.clearText
import app.ui.util.gone
import app.ui.util.hideKeyboardFragment
import app.ui.util.toggleKeyboardVisibility as toggleKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlacesAutoCompleteActivity : BaseActivity() {

  private val binding by lazy { PlacesAutoCompleteBinding.inflate(layoutInflater) }

  /**
   * The factory object is the lazy initializer, so the component is fetched only on first use in
   * onCreate.
   */
  private val injector by lazy(AppComponentFactory)
  @Inject
  lateinit var scheduler: SchedulerProvider
  private val adapter by lazy(PlacesAdapterFactory)
  private val searchSubject by lazy(SearchSubjectFactory)

  @Inject
  lateinit var viewModelFactory: PlacesViewModelFactory
  /**
   * The factory lambda runs only on first access to viewModel, so viewModelFactory must already be
   * injected by then.
   */
  private val viewModel by ViewModelLazy(
      PlacesViewModel::class,
      ViewModelStoreProvider(this),
      { viewModelFactory }
  )

  private val disposables by lazy(CompositeDisposableFactory)

  override val screenName: String = "PlacesAutoCompleteActivity"

  private fun showEmptyState() {
    binding.ivClear.visible()
    binding.progress.gone()
    binding.rcPlaces.gone()
    binding.constrError.visible()
    // Uses the current viewModel.query, so the message names the last query that was searched.
    binding.txtErrorTitle.text = getString(R.string.error_msg_empty_result, viewModel.query)
  }

  private fun observeSearchResults() {
    viewModel.addresses.observe(this) {
      when (it) {
        is Result.Progress -> {
          binding.ivClear.gone()
          binding.constrError.gone()
          binding.progress.visible()
        }
        is Result.Success -> {

          // An empty success shows the same state as a Failure.
          if (it.data.isEmpty()) {
            //show empty state
            showEmptyState()
          } else {

            //pass data to the adapter
            adapter.submitPlaces(it.data)

            binding.progress.gone()
            binding.constrError.gone()
            binding.ivClear.visible()
            binding.rcPlaces.visible()
          }
        }
        is Result.Failure -> showEmptyState()
      }
    }
  }

  private fun observeItemClicks() {
    adapter.interactions
        .subscribe {
          // Interactions of any other type are ignored.
          if (it.type == 14001) {
            // A non-PlacesAddress entity here would throw ClassCastException.
            val address = it.entity as PlacesAddress
            setResultAndFinish(
                data = Intent()
                    .putExtra("key_address", address.predictions)
                    .putExtra("key_short_address", address.primaryText)
            )
          }
        }
        .addToComposite(disposables)
  }

  private fun setupListeners() {
    binding.backIcon.setOnClickListener {
      setResultAndFinish()
    }
    binding.ivClear.setOnClickListener {
      binding.edtSearch.clearText()
    }

    /**
     * Listener for the search edittext
     */
    binding.edtSearch.watchText {
      // The clear icon is hidden whenever the text is blank.
      binding.ivClear.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
      // Blank text sends an empty query, which replaces any pending one and is dropped by the
      // length filter, and hides the list.
      if (it.isNotBlank())
      {
        searchSubject.onNext(it)
      }
      else {
        searchSubject.onNext("")
        binding.rcPlaces.gone()
      }
    }

    // Example: typing "Main" and pausing for one second emits "Main", which passes the filter and
    // searches. "Mai" is dropped by the filter, and each keystroke inside the second restarts the
    // wait.
    searchSubject.debounce(1000, TimeUnit.MILLISECONDS)
        .subscribeOn(scheduler.mainScheduler())
        .observeOn(scheduler.mainScheduler())
        .filter(MinLengthPredicate)
        .subscribe(
            {
              binding.constrError.gone()
              // The query must be set before search(), and showEmptyState later reads it for the
              // error title.
              viewModel.query = it
              viewModel.search()
            },
            { Log.e(logTag, "error", it) }
        )
        .addToComposite(disposables)

    //Prepare Recycler view adapter
    adapter.attachTo(binding.rcPlaces)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so scheduler and viewModelFactory are set before any
    // later step reads them.
    injector.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupListeners()
    observeSearchResults()
    observeItemClicks()
  }

  override fun onDestroy() {
    super.onDestroy()
    AddressComponentHolder.resetPlacesAutoCompleteComponent()
    // Disposing stops the debounced search and item-click subscriptions so they no longer touch
    // this destroyed activity's views.
    disposables.dispose()
  }

  override fun onPause() {
    super.onPause()
    // Hides the keyboard when the screen leaves the foreground.
    binding.edtSearch.hideKeyboardFragment()
  }

  override fun onResume() {
    super.onResume()
    binding.edtSearch.requestFocus()
    // Focuses the search field and toggles the keyboard on each return to the foreground.
    binding.edtSearch.toggleKeyboard()
  }
}
