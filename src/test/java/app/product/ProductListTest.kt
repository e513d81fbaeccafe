/*
 * Drives presenter2's CartPresenter, built over a CartRepository and preference-backed local
 * storage, against the Backend for a refused add and a search within a category. presenter()
 * builds a new presenter for each test. saveMember() with a category id, search text and store id
 * loads products into observeProducts(). awaitSuccess waits for a Success whose list passes the
 * given condition.
 */
package app.product

import app.cart.presenter2.CartPresenter
import app.cart.presenter2.CartRepository
import app.cart.presenter2.SharedPreferencesLocalDataSource
import app.core.inject.MainApplication
import app.network.Result
import app.start.Screens.awaitSuccess
import app.network.SchedulerProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.productlist.ProductListUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The product list's repository (what ProductListFragment's view model drives): a refused add, a search in the category. */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    private lateinit var backend: Backend
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Each call builds a new presenter with its own CompositeDisposable, so the two tests share no
     * subscription state.
     */
    private fun presenter(): CartPresenter {
        val deps = MainApplication.coreComponent
        val remote = CartRepository(AddressRepository, deps.preferences, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson)
        return CartPresenter(RuntimeEnvironment.getApplication(), SharedPreferencesLocalDataSource(deps.preferences), remote,
            deps.preferences, deps.deviceInfo, deps.gson, scheduler, CompositeDisposable())
    }

    @Test
    fun aRefusedAddReportsTheFailureAndLeavesTheRowAsItWas() {
        val presenter = presenter()
        val states = presenter.observeProducts().test()
        presenter.saveMember("", "pc-oils", "", "st-101")
        // single() requires the pc-oils category at store st-101 to hold exactly one product.
        val oil = awaitSuccess(states) { it.isNotEmpty() }.single()
        // Without a member there is no cart to add to.
        MainApplication.coreComponent.preferences.edit().remove("member_uid").commit()

        presenter.updateCartQuantity(oil, 514)

        // The values list is copied before scanning because the IO thread may still be appending
        // to it. The wait ends when a Failure appears anywhere in the history and the row no
        // longer shows progress.
        val after = awaitSuccess(states) { list -> ArrayList(states.values()).any { it is Result.Failure } && !list.single().progress }
        // A quantity of 0 means the refused add left the row as it was loaded.
        assertEquals(0, after.single().quantity)
    }

    @Test
    fun aSearchInTheCategoryKeepsOnlyMatchingProducts() {
        val presenter = presenter()
        val states = presenter.observeProducts().test()

        // The third argument is the search text, so "dal" narrows the pc-staples category to one
        // product.
        presenter.saveMember("", "pc-staples", "dal", "st-101")

        assertEquals(listOf("Toor Dal"), awaitSuccess(states) { it.isNotEmpty() }.map { it.productName })
    }
}
