package com.symelor.stores.details.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.network.Result
import app.api.errors.NoDataException
import app.resource.LayoutIds
import app.common.stores.MenuIds
import app.resource.StringResources
import app.resource.ViewIds
import app.common.stores.data.repository.Repository
import app.di.location.StoreDetailsInjector
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.downtime.CartUpdateModel
import h.a.z.a
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_store.*

class StoreDetailsFragment : BaseFragment(), LeafFragment, LifecycleOwner {
    // A function rather than a value, so the injector is consulted only when the function is
    // invoked.
    private val repositoryProvider: () -> Repository = { StoreDetailsInjector.repository() }

    val args by lazy { StoreDetailsFragmentArgs.fromBundle(requireArguments()) }
    val mainViewModel: HomeViewModel by viewModels()
    private val viewModel: StoreDetailsViewModel by viewModelProvider(repositoryProvider)
    override val layoutResId: Int = LayoutIds.activity_store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they are dropped together with the view
        // and attached again with each new view.
        super.onViewStateRestored(savedInstanceState)

        val txtPageCount = view?.findViewById<TextView>(ViewIds.txtPageCount)
        val vpStorePhotos = view?.findViewById<ViewPager2>(ViewIds.vpStorePhotos)
        vpStorePhotos?.adapter = StoreGalleryPagerAdapter(activity)
        vpStorePhotos?.g(object : ViewPager2.OnPageChangeCallback() {
            override fun c(position: Int) {
                super.c(position)
                // 1-based: the first of 4 images shows 1 and 4.
                txtPageCount?.text =
                    getString(StringResources.page_count, position + 1, args.storeImages.size)
            }
        })
        viewModel.intendedStoreRetrieve.observe(viewLifecycleOwner, ResultObserver())

        // view!! throws NullPointerException if the fragment has no view at this point.
        mainViewModel.cartUpdate.observe(viewLifecycleOwner, CartCountObserver(container = view!!))
        viewModel.deliveryMethod.observe(viewLifecycleOwner, {
            updateDeliveryMethod(it)
        })
    }

    private fun updateDeliveryMethod(method: Int) {
        // Method 0 selects the first description page and the plain cart label; any other value
        // selects the second page and the order label.
        if (method == 0) {
            tvCartOrder.setText(StringResources.go_cart)
            vpStoreDescription.currentItem = 0
        } else {
            tvCartOrder.setText(StringResources.go_order_cart)
            vpStoreDescription.currentItem = 1
        }
    }

    private inner class ResultObserver<T : Result<*>> : Observer<T> {
        override fun onChanged(result: T) {
            // no result state changes the UI here
            when (result) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                }
                is Result.Failure -> {
                }
            }
        }
    }

    private object NetworkErrorFilter : (a) -> Boolean {
        /**
         * True when any element returned by b() is a NoDataException.
         */
        private fun a.hasNetworkError(): Boolean =
            b().any { it is NoDataException }

        override fun invoke(throwable: a): Boolean =
            throwable.hasNetworkError()
    }

    private class CartCountObserver<T : CartUpdateModel>(private val container: View) : Observer<T> {
        override fun onChanged(cartUpdate: T) {
            // A zero count hides the badge; otherwise the count is padded to at least two digits:
            // 3 shows "03", 12 shows "12", 123 shows "123".
            if (cartUpdate.cartCount == 0L) {
                container.findViewById<View>(ViewIds.tvCartCount)?.gone()
            } else {
                container.findViewById<View>(ViewIds.tvCartCount)?.visible()
                val tv = container.findViewById<TextView>(ViewIds.tvCartCount)
                tv?.text = DecimalFormat("00")
                    .format(cartUpdate.cartCount)
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(MenuIds.store_item_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // true marks items not handled here, which go to super; search and cart return false
        // without calling super.
        val result = when (item.itemId) {
            MenuIds.searchAction -> {
                val directions = StoreDetailsFragmentDirections
                    .actionStoreDetailsFragmentToSearchFragment(args.storeId)
                findNavController().navigate(directions)
                false
            }
            MenuIds.action_cart -> false
            else -> true
        }
        return if (result) {
            super.onOptionsItemSelected(item)
        } else {
            result
        }
    }

    companion object {
        fun newInstance(storeId: String, storeName: String, onHomeDelivery: Boolean, isFromNotification: Boolean): StoreDetailsFragment {
            // args reads this bundle back through StoreDetailsFragmentArgs.fromBundle, so these
            // keys and types are what it receives.
            val args = Bundle().apply {
                putString(ArgumentKeys.STORE_ID, storeId)
                putString(ArgumentKeys.STORE_NAME, storeName)
                putBoolean(ArgumentKeys.ON_DELIVERY, onHomeDelivery)
                putBoolean(ArgumentKeys.FROM_NOTIFICATION, isFromNotification)
            }
            return StoreDetailsFragment().apply {
                arguments = args
            }
        }
    }
}
