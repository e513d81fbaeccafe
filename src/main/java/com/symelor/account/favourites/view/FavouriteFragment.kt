/*
 * Shows the user's favourite shops in a list, with loading, empty and error states driven by a
 * view model's LiveData of Result. Dependencies are injected in onAttach and the view is inflated
 * in onCreateView. onViewCreated then wires the toolbar and the adapter with its interaction
 * stream, starts observing, and asks the view model to load. Taps on list rows arrive as
 * Interaction objects from the adapter: available shops are logged to analytics and opened, while
 * unavailable ones are only logged.
 */
package com.symelor.account.favourites.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.account.DrawableIds
import app.account.databinding.FavouriteHomeBinding
import app.account.deeplink.ComponentHolder
import app.favourite.model.FavouriteShopUiModel
import app.favourite.model.FavouriteUnAvailableShopUiModel
import app.favourites.viewmodel2.FavouriteViewModel
import app.favourites.viewmodel2.FavouriteViewModelFactory
import app.home.Home
import app.navigation.launch.launchIntent
import app.navigation.stores.StoreDetails
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import analytics.AnalyticsHolder
import com.symelor.account.favourites.view.list.FavouritesAdapter
import javax.inject.Inject

class FavouriteFragment : BaseFragment() {
    @Inject
    lateinit var vmf: FavouriteViewModelFactory
    private lateinit var binding: FavouriteHomeBinding
    private val screenTag = "AccountHomeFragment"
    /**
     * Resolved lazily through vmf, so it must not be read before onAttach has run injection.
     */
    private val viewModel: FavouriteViewModel by viewModels { vmf }
    /**
     * Created once per fragment instance, so it outlives view recreation; each new view reattaches
     * it and subscribes to its interactions again.
     */
    private val favouriteAdapter by lazy { FavouritesAdapter() }
    /**
     * Holds the current subscription to the adapter's interactions; it is reassigned in
     * setupRecyclerView and disposed with the view.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    private val component by lazy {
        ComponentHolder.getFavouriteHomeComponent()
    }

    companion object Factory {
        fun newInstance(): BaseFragment = FavouriteFragment()
    }

    override val screenName: String get() = screenTag

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is set before anything can read viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FavouriteHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here ends the subscription together with the view whose binding it uses,
        // before a recreated view subscribes again.
        disposable?.dispose()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while a view exists.
        viewModel.favourites.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    with(binding) {
                        // When loading is true, only the spinner shows. When it is false, the
                        // list, the empty group and the error view all become visible until a
                        // Success or Failure result sets each one individually.
                        rvFavorite.visibility = if (it.loading) View.GONE else View.VISIBLE
                        groupEmpty.visibility = if (it.loading) View.GONE else View.VISIBLE
                        errorView.root.visibility = if (it.loading) View.GONE else View.VISIBLE
                        progress.visibility = if (it.loading) View.VISIBLE else View.GONE
                    }
                }

                is Result.Success -> {
                    binding.progress.gone()
                    binding.errorView.root.gone()
                    // An empty result leaves the adapter's previous items untouched and only hides
                    // the list behind the empty group.
                    if (it.data.isEmpty()) {
                        binding.rvFavorite.gone()
                        binding.groupEmpty.visible()
                    } else {
                        favouriteAdapter.setItems(it.data)
                        binding.rvFavorite.visible()
                        binding.groupEmpty.gone()
                    }
                }

                is Result.Failure -> {
                    ErrorHandler.handleApiError(context, it.e)
                    binding.progress.gone()
                    binding.rvFavorite.gone()
                    binding.groupEmpty.gone()
                    binding.errorView.root.visible()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
        viewModel.loadIfEmpty()
    }

    private fun setupRecyclerView() {
        binding.rvFavorite.adapter = favouriteAdapter
        disposable = favouriteAdapter.interactions.subscribe {
            // Any type other than 100 or 101 throws UnsupportedOperationException inside the
            // subscriber.
            when (it.type) {
                // 100: a favourite shop that is available was tapped
                100 -> {
                    // This cast throws ClassCastException if an entity of another type arrives
                    // with type 100; the cast for 101 below behaves the same way.
                    val favouriteShopUiModel = it.entity as FavouriteShopUiModel
                    // The same params map is sent as favourite_store_click through three analytics
                    // calls. Two further events are then logged before the store screen opens.
                    val params = mapOf<String, Any>(
                        "Store_Name" to favouriteShopUiModel.storeName,
                        "Store_id" to favouriteShopUiModel.storeId,
                        "is_serviciable" to "true"
                    )
                    val analytics = AnalyticsHolder.instance
                    analytics.logCleverTapEvent("favourite_store_click", params)
                    analytics.logEvent(
                        "favourite_store_click",
                        details = params
                    )
                    analytics.trackEvent("favourite_store_click", params)
                    analytics.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Favorite_Store_Listing",
                            "Store id" to favouriteShopUiModel.storeId,
                            "Store Name" to favouriteShopUiModel.storeName,
                            "Store type" to favouriteShopUiModel.storeType
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Favorite_Store_Listing",
                            "Shop Name" to favouriteShopUiModel.storeName
                        )
                    )
                    StoreDetails(
                        favouriteShopUiModel.storeId,
                        favouriteShopUiModel.storeName,
                        favouriteShopUiModel.isOnHomeDelivery,
                        false
                    ).launchIntent(requireContext())
                }
                // 101: a favourite shop that is no longer serviceable was tapped
                101 -> {
                    // Unavailable shops are only logged, with is_serviciable set to false; no
                    // screen is opened.
                    val unAvailableFavouriteShopUiModal =
                        it.entity as FavouriteUnAvailableShopUiModel
                    val params = mapOf<String, Any>(
                        "Store_Name" to unAvailableFavouriteShopUiModal.storeName,
                        "Store_id" to unAvailableFavouriteShopUiModal.storeId,
                        "is_serviciable" to "false"
                    )
                    val analytics = AnalyticsHolder.instance
                    analytics.logCleverTapEvent("favourite_store_click", params)
                    analytics.logEvent(
                        "favourite_store_click",
                        details = params
                    )
                    analytics.trackEvent("favourite_store_click", params)
                }
                else -> throw UnsupportedOperationException("unknown interaction type ${it.type}")
            }
        }
    }

    private fun setupToolbar() {
        // Both casts assume the host activity is an AppCompatActivity and throw otherwise.
        with(binding) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(DrawableIds.ic_back_arrow)
            }
            exploreShopsButton.setOnClickListener {
                Home(1).launchIntent(requireContext())
                // The host is finished after Home is launched, so this screen closes behind the
                // new one.
                activity?.finish()
            }
            errorView.btnRetry.setOnClickListener {
                viewModel.loadIfEmpty()
            }
        }
    }
}
