/*
 * Shows an account screen whose list is fed by the view model's languages state. Each list click
 * is routed by its numeric interaction type to analytics calls and usually a screen launch. The
 * options menu gets cart and notification badges bound to view model counts. Injection runs in
 * onAttach before anything reads the view model, then onViewCreated wires the list, starts
 * observing and requests a first load. A login started from the list comes back through
 * onActivityResult and triggers a forced reload.
 */
package com.symelor.account.home.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import app.modules.account.R
import app.account.databinding.FragmentAccountHomeBinding
import app.account.deeplink.ComponentHolder
import app.account.home.di.AppDependencies
import app.account.home.viewmodel.AccountHomeViewModel
import app.account.home.viewmodel.ViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.getEmptyString
import app.extensions.toastDebug
import app.network.ErrorHandler
import app.network.Result
import app.api.errors.AuthTokenException
import address.navigation.Home as HomeAddress
import app.nav.auth.Auth
import app.navigation.destinations.ChangeLanguage
import app.navigation.destinations.EditProfile
import app.navigation.destinations.FaqsCategory
import app.navigation.destinations.FavouriteHome
import app.navigation.destinations.ReferAndEarnHome
import app.feedback.FeedBackBottomSheet
import app.navigation.home.Home
import app.nav.homedelivery.CartMenuBottomSheet
import app.deeplink.order.OrdersHome
import app.home.Splash
import app.navigation.launch.launch
import app.navigation.launch.launchIntent
import app.navigation.openStoreListing
import app.webview.WebViewContainer
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.account.home.view.adapter.AccountPageAdapter
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import javax.inject.Inject

class AccountHomeFragment : BaseFragment() {
    override val screenName: String = "AccountHomeActivity"
    override val layoutResId = R.layout.activity_account_home

    /**
     * Set by appComponent.inject in onAttach, so reading viewModel before onAttach throws because
     * this lateinit is still unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView; every method that touches binding relies on the view already
     * existing, and earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountHomeBinding
    /**
     * Holds the single click subscription; observeInteractions disposes the previous one before
     * replacing it, so repeated view creation keeps at most one live subscription.
     */
    private var interactionDisposable: Disposable? = null

    /**
     * Resolved lazily on first use, which is the inject call in onAttach.
     */
    private val appComponent: AppDependencies by lazy {
        ComponentHolder.getAccountHomeComponent()
    }
    /**
     * Built lazily through the injected factory and scoped to this fragment, so it survives view
     * recreation and its LiveData gives the latest state to each new observer.
     */
    private val viewModel: AccountHomeViewModel by viewModels { viewModelFactory }
    /**
     * One adapter per fragment instance, kept across view recreation, so the click stream
     * subscribed in observeInteractions belongs to the same object each time.
     */
    private val adapter: AccountPageAdapter by lazy { AccountPageAdapter() }

    companion object {
        fun create() = AccountHomeFragment()
    }

    /**
     * refresh defaults to false for the first load; the retry button and a successful login pass
     * true.
     */
    private fun loadAccount(refresh: Boolean = false) {
        viewModel.loadLanguages(refresh)
    }

    private fun observeAccountState() {
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed
        // and binding is not touched afterwards.
        viewModel.languagesLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Success -> {
                    adapter.updateItems(state.data)
                    binding.accountRecyclerView.visible()
                    binding.retryButton.gone()
                    binding.shimmerLayout.gone()
                }
                is Result.Failure -> {
                    binding.accountRecyclerView.gone()
                    binding.retryButton.visible()
                    binding.shimmerLayout.gone()
                    // The failure goes to the shared handler with a predicate that matches errors
                    // containing an AuthTokenException; the list stays hidden and the retry button
                    // is the way back.
                    ErrorHandler.handleIfUnhandled(context, state.e) { error ->
                        error.exceptions.any { it is AuthTokenException }
                    }
                }
                is Result.Progress -> {
                    // Only a loading progress changes the views; a progress with loading false
                    // leaves whatever the last Success or Failure set.
                    if (state.loading) {
                        binding.retryButton.gone()
                        binding.accountRecyclerView.gone()
                        binding.shimmerLayout.visible()
                    }
                }
            }
        }

        viewModel.currentLanguageLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> ErrorHandler.handleApiError(context, it.e)
                is Result.Progress -> {}
                is Result.Success -> {
                    // On success the app's own launcher intent is fetched and started with flags
                    // that clear the existing task and stack.
                    val launcherIntent = requireContext().packageManager.getLaunchIntentForPackage(
                        requireContext().packageName
                    )
                    if (launcherIntent != null) {
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(launcherIntent)
                    } else {
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity. In that case the splash is started with a cleared task
                        // instead.
                        Splash().launch(requireContext(), clearTask = true)
                    }
                }
            }
        }
    }

    private fun observeInteractions() {
        interactionDisposable?.dispose()
        // Each click carries a numeric type and an entity; the when dispatches on type, and a type
        // not listed below throws NotImplementedError inside the subscriber.
        interactionDisposable = adapter.clicks.subscribe { interaction ->
            when (interaction.type) {
                // top banner
                7004 -> {
                    // The cast requires this type to carry a BannerSpacesUiModel; any other entity
                    // would throw ClassCastException here.
                    val entity = interaction.entity as BannerSpacesUiModel
                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Account_page",
                            "Location" to "Top Banner",
                            "banner_id" to entity.bannerId,
                            "Banner Name" to entity.title,
                            "Banner Type" to entity.type
                        )
                    )

                    // Only links starting with https open in the in-app web view, with an empty
                    // title; anything else, for example an http link or a custom scheme, is handed
                    // to the system through ACTION_VIEW.
                    if (entity.deepLinkUrl.startsWith("https")) {
                        WebViewContainer(entity.deepLinkUrl, getEmptyString()).launchIntent(requireContext())
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(entity.deepLinkUrl)
                        // If no app can handle the URI, startActivity throws
                        // ActivityNotFoundException; it is caught, passed to toastDebug and
                        // logged, so the click has no other effect.
                        try {
                            requireContext().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            "not a release build".toastDebug(requireContext())
                            AnalyticsHolder.wrapper.logException(e)
                        }
                    }
                }
                201 -> {
                    // Logs the same event name through three analytics calls, then opens the
                    // profile editor; most branches below follow this log-then-launch order.
                    AnalyticsHolder.wrapper.logFirebaseEvent("My_Account_EditProfile", Bundle())
                    AnalyticsHolder.wrapper.logEvent("My_Account_EditProfile")
                    AnalyticsHolder.wrapper.logFBEvent("My_Account_EditProfile")
                    EditProfile().launchIntent(requireContext())
                }
                211 -> {
                    val analytics = AnalyticsHolder.wrapper
                    analytics.logEvent("account_tab_favourites")
                    analytics.logFirebaseEvent("account_tab_favourites", Bundle())
                    analytics.logFBEvent("account_tab_favourites")
                    FavouriteHome().launchIntent(requireContext())
                }
                213 -> {
                    FaqsCategory().launchIntent(requireContext())
                }
                203 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("account_order_history", Bundle())
                    AnalyticsHolder.wrapper.logEvent("account_order_history")
                    AnalyticsHolder.wrapper.logFBEvent("account_order_history")
                    OrdersHome().launchIntent(requireContext())
                }
                205 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("My_Account_EditProfile", Bundle())
                    AnalyticsHolder.wrapper.logEvent("My_Account_EditProfile")
                    AnalyticsHolder.wrapper.logFBEvent("My_Account_EditProfile")
                    HomeAddress().launchIntent(requireContext())
                }
                206 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("account_refer_earn", Bundle())
                    AnalyticsHolder.wrapper.logCleverTapEvent("Refer clicked", mapOf("Page" to "Account_page", "Banner Placement" to "Refer Banner", "Refer Type" to "Customer App Refer"))
                    AnalyticsHolder.wrapper.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Account_page",
                            "Banner Name" to "Customer App Refer",
                            "Banner Category" to "Refer Banner",
                            "Offer" to getEmptyString()
                        )
                    )
                    AnalyticsHolder.wrapper.logFBEvent("account_refer_earn")
                    ReferAndEarnHome().launchIntent(requireContext())
                }
                207 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("account_T&c", Bundle())
                    AnalyticsHolder.wrapper.logEvent("account_T&c")
                    AnalyticsHolder.wrapper.logFBEvent("account_T&c")
                    // Opens a fixed web page in the in-app web view, titled with a string
                    // resource; the privacy branch below works the same way.
                    WebViewContainer("https://shop.example/member/terms", getString(R.string.terms_and_condition)).launchIntent(requireContext())
                }
                208 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("account_privacy", Bundle())
                    AnalyticsHolder.wrapper.logEvent("account_privacy")
                    AnalyticsHolder.wrapper.logFBEvent("account_privacy")
                    WebViewContainer("https://shop.example/privacy-policy", getString(R.string.privacy_policy)).launchIntent(requireContext())
                }
                210 -> {
                    val analytics = AnalyticsHolder.wrapper
                    analytics.logEvent("account_tab_want_sell_on_melvito")
                    analytics.logFirebaseEvent("account_tab_want_sell_on_melvito", Bundle())
                    analytics.logFBEvent("account_tab_want_sell_on_melvito")
                    // Leaves the app for the store listing of the given package id instead of
                    // opening an in-app screen.
                    openStoreListing(requireContext(), "symelor.com.android.yodaapp")
                }
                209 -> {
                    val analytics = AnalyticsHolder.wrapper
                    analytics.logEvent("account feedback click")
                    analytics.logFirebaseEvent("account feedback click", Bundle())
                    analytics.logFBEvent("account feedback click")
                    FeedBackBottomSheet().launchIntent(requireContext())
                }
                202 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("MyAccount_Logout", Bundle())
                    // Launches nothing; it logs the event and clears the view model's languages.
                    viewModel.clearLanguages()
                }
                204 -> {
                    AnalyticsHolder.wrapper.logFirebaseEvent("account_language", Bundle())
                    AnalyticsHolder.wrapper.logEvent("account_language")
                    AnalyticsHolder.wrapper.logFBEvent("account_language")
                    ChangeLanguage().launchIntent(requireContext())
                }
                212 -> {
                    AnalyticsHolder.wrapper.logEvent("user_login_clicked")
                    // Started for result with request code 7655, which onActivityResult matches to
                    // reload after a successful login.
                    startActivityForResult(Auth().intent, 7655)
                }
                else -> throw NotImplementedError("implementation missing for interaction type:${interaction.type}")
            }
        }
    }

    private fun openCart() {
        CartMenuBottomSheet().launchIntent(requireContext())
    }

    private fun bindCartBadge(cartView: View?) {
        // The action view is null when the menu item is missing or has none, and then neither the
        // click nor the badge is wired.
        if (cartView == null) return
        cartView.setOnClickListener { openCart() }
        // Removing earlier observers first keeps one observer per badge, since onCreateOptionsMenu
        // can run more than once while the fragment is alive.
        viewModel.timestampLiveData.removeObservers(this)
        viewModel.timestampLiveData.observe(this) {
            try {
                // Null and zero hide the count; any other value is shown with at least two digits,
                // for example 5 becomes 05 and 123 stays 123.
                if (it != null && it != 0L) {
                    cartView.findViewById<View>(R.id.tvCartCount)?.visible()
                    
                    cartView.findViewById<TextView>(R.id.tvCartCount)?.text = DecimalFormat("00").format(it)
                } else
                    cartView.findViewById<View>(R.id.tvCartCount)?.gone()
            } catch (ex: Exception) {
                // Any failure while updating hides the count and reports the exception instead of
                // crashing the observer.
                cartView.findViewById<View>(R.id.tvCartCount)?.gone()
                AnalyticsHolder.wrapper.logException(ex)
            }
        }
        // The refresh is requested after the observer is attached, so the new observer receives
        // the refreshed value.
        viewModel.refreshLanguages()
    }

    private fun bindNotificationBadge(notificationView: View?) {
        if (notificationView == null) return
        notificationView.setOnClickListener {
            Home().launchIntent(requireContext())
        }
        viewModel.countLiveData.removeObservers(this)
        viewModel.countLiveData.observe(this) {
            try {
                // isInvisible keeps the badge's layout space; null or zero hides it and any other
                // count only shows it, without setting a number.
                notificationView.findViewById<View>(R.id.tvNotification)?.isInvisible = it == null || it == 0
            } catch (ex: Exception) {
                notificationView.findViewById<View>(R.id.tvNotification)?.gone()
                AnalyticsHolder.wrapper.logException(ex)
                Log.e(logTag, "onCreateOptionsMenu", ex)
            }
        }
        // As with the cart badge, the refresh comes after the observer is attached.
        viewModel.refreshMember()
    }

    private fun setupList() {
        // Retry forces a refresh, unlike the first load in onViewCreated.
        binding.retryButton.setOnClickListener { loadAccount(true) }
        binding.accountRecyclerView.adapter = adapter
        // Runs on every view creation, so a recreated view logs this event again.
        AnalyticsHolder.wrapper.logEvent("Accounts Tab Clicked")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // login result
            7655 -> {
                // Only a successful login reloads with refresh true; a cancelled login leaves the
                // current state, and other request codes go to the base class.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadLanguages(true)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any later
        // lifecycle step reads viewModel.
        appComponent.inject(this@AccountHomeFragment)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Action views are looked up by menu item id; a missing item yields null and the bind
        // methods return early.
        bindCartBadge(menu.findItem(R.id.menuCart)?.actionView)
        bindNotificationBadge(menu.findItem(R.id.menuNotifications)?.actionView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class result is ignored; the returned view is the binding root, inflated
        // against container but not attached to it.
        binding = FragmentAccountHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The click subscription is made in onViewCreated, which disposes any earlier one, and the
        // last one is disposed here. It therefore
        // outlives view destruction until the fragment itself is destroyed.
        interactionDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList attaches the adapter and observers are registered before loadAccount, so the
        // first progress and result states reach the views.
        setupList()
        observeAccountState()
        observeInteractions()
        loadAccount()
        viewModel.clearMember()
    }
}
