package ixretro.symelor.com.android.ixretro.home.view

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.inject.MainApplication
import app.home.Home
import app.store.search.filter.FilterSelectionListener
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.sharedui.views.homeShopFilter.view.HomeFilterBottomSheetFragment
import com.symelor.stores.storeSearch.view.FilterSheetListener
import com.symelor.core.utils.LocationFacade
import ixretro.symelor.com.android.ixretro.binding.ActivityHomeBinding
import ixretro.symelor.com.android.ixretro.di.DaggerAppComponent
import ixretro.symelor.com.android.ixretro.viewmodel.MainViewModel
import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The main screen (destination Home, route /home): a bottom navigation over four tabs that
 * HomeFragmentAdapter holds (home, store categories, offers, orders), with the cart and
 * notification badges fed by MainViewModel. Home's page or tab extra picks the first tab. The
 * category tab asks it for the home filter sheet, whose choice goes back to that tab.
 */
class HomeActivity : AppCompatActivity(), FilterSheetListener, FilterSelectionListener {

    @Inject
    lateinit var locationFacade: LocationFacade

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var preferences: SharedPreferences

    lateinit var binding: ActivityHomeBinding

    private lateinit var fragmentAdapter: HomeFragmentAdapter

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.builder().appDependencies(MainApplication.coreComponent).build().inject(this)
        binding = ActivityHomeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        viewModel.checkUser() // a member without a refresh token (a guest) gets its access and refresh tokens

        fragmentAdapter = HomeFragmentAdapter(supportFragmentManager)
        binding.homeContainer.adapter = fragmentAdapter
        binding.homeContainer.offscreenPageLimit = fragmentAdapter.count - 1

        val menu = binding.bottomNavigation.menu
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val position = (0 until menu.size()).first { menu.getItem(it).itemId == item.itemId }
            binding.homeContainer.setCurrentItem(position, false)
            true
        }
        val destination = Home(intent.extras)
        val first = (destination.tabIndex ?: destination.pageNo).coerceIn(0, fragmentAdapter.count - 1)
        binding.bottomNavigation.selectedItemId = menu.getItem(first).itemId
        fragmentAdapter.updateDeliveryChannel(destination.channelId)

        viewModel.cartUpdates.observe(this, CartCountObserver(binding.root))
        viewModel.chatUnreadCount.observe(this, BadgeVisibilityObserver(binding.root))
        locationFacade.startUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Starts the streams the badges observe (cart summary, unread chat count) if not yet started.
        viewModel.listenToCartCount()
        viewModel.loadChatUnreadCount()
    }

    override fun showFilterSheet(filterData: List<StoreFilterParentUiModel>, sortingData: SortingParentUiModel) {
        HomeFilterBottomSheetFragment.newInstance(filterData, sortingData).show(supportFragmentManager, "HomeFilterBottomSheetFragment")
    }

    override fun onFilterApplied(requestBody: StoreSearchRequestBody, sortingNames: List<String>, filterNames: List<String>) =
        fragmentAdapter.applyFilterAndSorting(requestBody, sortingNames, filterNames)
}
