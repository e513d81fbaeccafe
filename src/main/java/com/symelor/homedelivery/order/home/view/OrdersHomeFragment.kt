/*
 * Shows the user's orders list and switches the screen between a loading animation, the list, an
 * empty view, a login prompt and an error holder. onAttach injects the view model factory,
 * onCreateView inflates the binding, and onViewCreated wires listeners, the adapter and the
 * observers before the first load. The view model's items, orderDetails and paymentState streams
 * drive the screen, while the adapter's Rx subjects report row taps and item counts. The view
 * model flags loading and showError are shared between these observers. Screens launched for a
 * result report back through onActivityResult, keyed by three request codes.
 */
package com.symelor.homedelivery.order.home.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.extensions.toastDebug
import app.network.Result
import app.api.errors.NoDataException
import chat.connection.ChatConnector
import com.symelor.core.utils.copyToClipboard
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.chat.ChatGroup
import com.symelor.homedelivery.R
import com.symelor.homedelivery.databinding.FragmentOrdersHomeBinding
import app.deeplink.ComponentRegistry
import app.order.ui.OrderHomeUiModel
import com.symelor.homedelivery.order.home.view.adapter.OrdersListAdapter
import app.ordercomplete.viewmodel.OrderCompleteViewModel
import app.ordercomplete.viewmodel.OrderCompleteViewModelFactory
import app.nav.auth.Auth
import app.navigation.destinations.ChatSupportBottomSheet
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import app.network.ErrorHandler
import app.deeplink.order.OrdersComplete
import app.webview.WebViewContainer
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * onActivityResult routes on these codes, so the three values must stay distinct from each other.
 */
private const val AUTH_REQUEST_CODE = 872
private const val ORDERS_COMPLETE_REQUEST_CODE = 873
private const val CHAT_REQUEST_CODE = 874

class OrdersHomeFragment : BaseFragment() {

    override val screenName: String = "OrdersHomeFragment"

    private lateinit var binding: FragmentOrdersHomeBinding

    /**
     * Created once per fragment instance, so the same adapter is attached again to each new
     * RecyclerView when the view is recreated.
     */
    private val ordersAdapter by lazy { OrdersListAdapter() }
    /**
     * attachView here fills viewModelFactory, which the viewModels delegate reads on its first
     * access; touching viewModel before onAttach would hit an uninitialised lateinit.
     */
    private val injector by lazy { ComponentRegistry.getOrdersHomeComponent() }
    private val viewModel by viewModels<OrderCompleteViewModel> { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: OrderCompleteViewModelFactory

    /**
     * Assigning this reloads only while the fragment is added and the value is non-empty; before
     * attach, or for an empty string, the value is just stored. A non-empty value also turns on
     * the chat connector calls in the items observer.
     */
    var storeId: String = getEmptyString()
        set(value) {
            field = value
            if (this.isAdded && value.length > 0) {
                triggerLoad(true)
            }
        }

    /**
     * The swipe-to-refresh and the retry button both force a reload, and the login button starts
     * authentication, whose result arrives under AUTH_REQUEST_CODE.
     */
    private fun setupListeners() {
        binding.srlOrders.setOnRefreshListener { triggerLoad(true) }
        binding.incErrorHolder.btnRetry.setOnClickListener {
            triggerLoad(true)
        }
        binding.incPerformLogin.btnLogin.setOnClickListener {
            AnalyticsHolder.wrapper.logEvent("user_login_clicked")
            startActivityForResult(Auth().intent, AUTH_REQUEST_CODE)
        }
        binding.lottieAnim.setAnimationFromUrl(viewModel.storeId);

    }

    /**
     * Runs on every resume, including the first one after onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchOffers()
    }

    /**
     * clear() in onDestroyView disposes the subscriptions but keeps this container usable, so
     * observeViewModel can add fresh ones when the view is created again.
     */
    private val disposables by lazy { CompositeDisposable() }

    companion object OrdersHomeFactory {

        fun create(): BaseFragment = OrdersHomeFragment()

    }

    /**
     * The call is dropped when the cart is not ready. The first load from onViewCreated passes
     * false, and every reload driven by the user or by a returned result passes true.
     */
    private fun triggerLoad(refresh: Boolean) {
        if (viewModel.isCartReady()) {
            viewModel.loadOrders(force = refresh)
        }
    }

    private fun setupOrdersList() {
        ordersAdapter.attachToRecyclerView(binding.rvOrders)
    }

    /**
     * LiveData observers are bound to viewLifecycleOwner and go away with the view; the two Rx
     * subscriptions live in disposables, which onDestroyView clears.
     */
    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // The else pairs with the inner `if (!viewModel.loading)`, so a Progress
                    // with loading false changes nothing; the full-screen state is used only
                    // when no payments fetch is marked as loading, otherwise just the bottom
                    // progress shows.
                    if (result.loading)
                        if (!viewModel.loading) {
                            // Messaging opened here is closed again by the Success and Failure
                            // branches, which run the same storeId check.
                            if (this.storeId.length > 0) {
                                ChatConnector.instance.openMessaging(fragmentContext())
                            }
                            binding.incPerformLogin.root.gone()
                            binding.srlOrders.isRefreshing = false
                            binding.lottieAnim.visible()
                            binding.incErrorHolder.root.gone()
                            binding.rvOrders.gone()
                            binding.emptyContent.gone()
                        } else {
                            binding.progressBottom.visibility =
                                    if (result.loading) View.VISIBLE else View.GONE
                        }

                }
                is Result.Success -> {
                    if (this.storeId.length > 0) {
                        ChatConnector.instance.run { disconnect(); clearUi() }
                    }
                    binding.srlOrders.isRefreshing = false
                    // Clearing loading lets the next itemCountSubject emission start another
                    // fetchPayments.
                    viewModel.loading = false
                    binding.lottieAnim.gone()
                    binding.incErrorHolder.root.gone()
                    binding.incPerformLogin.root.gone()
                    binding.progressBottom.gone()
                    // An empty result hides the list without calling replaceItems, so the adapter
                    // keeps its earlier rows out of sight.
                    if (result.data.isEmpty()) {
                        binding.emptyContent.visible()
                        binding.rvOrders.gone()
                        binding.lottieAnim.gone()
                    } else {
                        binding.rvOrders.visible()
                        binding.emptyContent.gone()
                        binding.lottieAnim.gone()
                        ordersAdapter.replaceItems(result.data)
                    }
                }
                is Result.Failure -> {
                    if (this.storeId.length > 0) {
                        ChatConnector.instance.run { disconnect(); clearUi() }
                    }
                    binding.srlOrders.isRefreshing = false
                    if (viewModel.loading) {
                        viewModel.loading = false
                    }
                    binding.lottieAnim.gone()
                    binding.progressBottom.gone()
                    binding.rvOrders.gone()
                    // The default image is set on every failure, before the handler below may swap
                    // it for the no-internet image.
                    binding.incErrorHolder.ivErrorPlaceHolder.setImageResource(R.drawable.dog_error_holder)
                    binding.incErrorHolder.ivErrorPlaceHolder.setOnClickListener {
                        triggerLoad(true)
                    }
                    // Returns true when at least one of the wrapped exceptions was handled here
                    ErrorHandler.handleIfUnhandled(context, result.e) { ex: CompositeException ->
                        var handled = false
                        // Example: a CompositeException holding a TimeoutException and an
                        // IllegalStateException shows the no-internet image and text for the first
                        // entry, skips the second through continue, and returns true. A
                        // NoDataException shows the login prompt and sets showError, which the
                        // paymentState observer reads later.
                        for (throwable in ex.exceptions) {
                            when (throwable) {
                                is NoDataException -> {
                                    binding.incPerformLogin.root.visible()
                                    viewModel.showError = true
                                }
                                is UnknownHostException, is TimeoutException -> {
                                    binding.incErrorHolder.ivErrorPlaceHolder.setImageResource(R.drawable.no_internet_placeholder)
                                    binding.incErrorHolder.tvErrorText.setText(R.string.no_internet)
                                }
                                else -> continue
                            }
                            handled = true
                        }
                        handled
                    }
                    // Shown whatever the handler returned, so for a NoDataException the login
                    // prompt and the error holder are both visible.
                    binding.incErrorHolder.root.visible()
                }
            }
        })

        // Messaging opens while the details load and disconnects on either outcome; on success the
        // returned chat group is handed to openChat.
        viewModel.orderDetails.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading)
                        ChatConnector.instance.openMessaging(fragmentContext())
                }
                is Result.Failure -> {
                    ChatConnector.instance.disconnect()
                    ErrorHandler.handleApiError(context, result.e)
                }
                is Result.Success -> {
                    ChatConnector.instance.disconnect()
                    openChat(result.data.getChatGroupRes())
                }
            }
        })

        // Reloads only when a pending showError meets a false payment state. Example: after a
        // NoDataException sets showError, Success(false) clears the flag and reloads, and a second
        // Success(false) then does nothing.
        viewModel.paymentState.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (!result.data && viewModel.showError) {
                        viewModel.showError = false
                        triggerLoad(true)
                    }
                }
                is Result.Failure -> {
                    ErrorHandler.handleApiError(context, result.e)
                }
                is Result.Progress -> {}
            }
        })

        // Dispatches on the interaction type, and types not listed are ignored. Each branch casts
        // the entity, so an entity of another class would throw ClassCastException inside the
        // subscriber.
        ordersAdapter.interactionSubject.subscribe {
            when (it.type) {
                2001 -> {
                    val order = it.entity as OrderHomeUiModel
                    // The same event and order id go to three analytics calls, each in the
                    // argument form it takes.
                    AnalyticsHolder.wrapper.logEvent(
                        "OrdersPage_View_Details_Link",
                        mapOf("order_id" to order.getOrderId())
                    )
                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "OrdersPage_View_Details_Link",
                        mapOf("order_id" to order.getOrderId())
                    )
                    AnalyticsHolder.wrapper.logFirebaseEvent(
                        "OrdersPage_View_Details_Link",
                        bundleOf("order_id" to order.getOrderId())
                    )
                    // Whatever result code comes back, ORDERS_COMPLETE_REQUEST_CODE forces a
                    // reload.
                    OrdersComplete(
                        orderId = order.getOrderId()
                    ).launchForResult(this@OrdersHomeFragment, ORDERS_COMPLETE_REQUEST_CODE)
                }
                2002 -> {
                    val order = it.entity as OrderHomeUiModel
                    val chatGroupRes = order.getChatMeta()
                    // An empty groupUrl asks the view model to select the order's store instead of
                    // opening chat. Null chat meta skips the let, and a null groupUrl makes
                    // openChat return early, so in both cases nothing opens.
                    if (chatGroupRes?.groupUrl?.isEmpty() == true) {
                        viewModel.selectStore(order.getStoreId())
                    } else {
                        order.getChatMeta()?.let(this@OrdersHomeFragment::openChat)
                    }
                }
                2003 -> {
                    val order = it.entity as OrderHomeUiModel

                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "OrderId_Copied",
                        mapOf(
                            "Page" to "Order_Tab",
                            "Order ID" to order.getOrderId()
                        )
                    )

                    copyToClipboard(fragmentContext(), order.getOrderId())

                }
                7004 -> {
                    val banner = it.entity as BannerSpacesUiModel

                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Order_Tab",
                            "Location" to "Top Banner",
                            "banner_id" to banner.bannerId,
                            "Banner Name" to banner.title,
                            "Banner Type" to banner.type
                        )
                    )

                    if (banner.deepLinkUrl.startsWith("https")) {
                        WebViewContainer(banner.deepLinkUrl, getEmptyString()).launch(fragmentContext())
                    } else {
                        val deepLink = Intent(Intent.ACTION_VIEW)
                        deepLink.data = Uri.parse(banner.deepLinkUrl)
                        // When no activity can handle the link, the exception is caught and
                        // logged, and no screen opens.
                        try {
                            fragmentContext().startActivity(deepLink)
                        } catch (ex: ActivityNotFoundException) {
                            "not a release build".toastDebug(fragmentContext())
                            AnalyticsHolder.wrapper.logException(ex)
                        }
                    }
                }
            }
        }.addToComposite(disposables)

        // Each emission starts a payments fetch unless one is already flagged; the flag is cleared
        // by the items observer on Success or Failure.
        ordersAdapter.itemCountSubject.subscribe {
            if (!viewModel.loading) {
                viewModel.loading = true
                viewModel.fetchPayments()
            }
        }.addToComposite(disposables)
    }

    /**
     * Without a groupUrl nothing is launched; the other fields pass through unchecked, and the
     * result returns under CHAT_REQUEST_CODE.
     */
    private fun openChat(chatGroup: ChatGroup) {
        val groupUrl = chatGroup.groupUrl ?: return
        val consumerId = chatGroup.consumerId
        val consumerDisplayName = chatGroup.consumerDisplayName
        val storeDisplayName = chatGroup.storeDisplayName

        ChatSupportBottomSheet(
            consumerId,
            consumerDisplayName,
            groupUrl,
            storeDisplayName
        ).launchForResult(
            this@OrdersHomeFragment,
            CHAT_REQUEST_CODE
        )
    }

    /**
     * Injection runs before super.onAttach, so the factory is ready before any later lifecycle
     * step can reach viewModel.
     */
    override fun onAttach(context: Context) {
        injector.attachView(this)
        super.onAttach(context)
    }

    /**
     * Authentication reloads only on RESULT_OK, the order screen reloads for any result code, and
     * chat refreshes the cart and the details; any other code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AUTH_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    triggerLoad(true)
                    binding.incPerformLogin.root.gone()
                    binding.lottieAnim.visible()
                }
            }
            ORDERS_COMPLETE_REQUEST_CODE -> {
                triggerLoad(true)
            }
            CHAT_REQUEST_CODE -> {
                viewModel.refreshCart()
                viewModel.refreshDetails()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is reassigned for each view, and reading it before this point throws, because it
        // is lateinit.
        binding = FragmentOrdersHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered before the first non-forced load, so its emissions are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupOrdersList()
        observeViewModel()
        triggerLoad(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
