/*
 * Tests the category repository, built here as a HomeViewModel on a StoreCategoryRepository remote
 * source and a LocalDataSourceImpl, against a local Backend. The scheduler provider runs main and
 * single work in place on trampoline, but io work on Schedulers.io, so results land on another
 * thread and the test polls for them. @Before stores the member uid and saves the home address
 * through Screens. @After deletes short address a1, then stops the Backend and clears its URL
 * property.
 */
package app.home

import app.core.inject.MainApplication
import app.home.category.HomeViewModel
import app.home.category.LocalDataSourceImpl
import app.home.category.StoreCategoryRepository
import app.network.Result
import app.network.SchedulerProvider
import app.start.Screens
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The product category screen's repository (what CheckoutViewModel drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductCategoryTest {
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
        Screens.saveHomeAddress()
    }

    @After
    fun stop() {
        // The deletion runs on Schedulers.io, and blockingGet waits for it before the Backend
        // stops.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).deleteAddress("a1") }
            .subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun repository(): HomeViewModel {
        val deps = MainApplication.coreComponent
        val remote = StoreCategoryRepository(AddressRepository, deps.retrofit.create(HomeDeliveryApi::class.java), deps.preferences, deps.gson)
        val local = LocalDataSourceImpl(deps.prefsStore, CompositeDisposable(), deps.preferences)
        return HomeViewModel(RuntimeEnvironment.getApplication(), remote, local, scheduler, CompositeDisposable())
    }

    /**
     * Polls every 20 ms for up to ten seconds and returns the latest result once it is not
     * Progress; on a timeout it throws an AssertionError listing every value seen.
     */
    private fun last(values: () -> List<Result<List<DeliveryStoreCategoryUiModel>>>): Result<List<DeliveryStoreCategoryUiModel>> {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            val last = values().lastOrNull()
            if (last != null && last !is Result.Progress) return last
            Thread.sleep(20)
        }
        throw AssertionError(values().toString())
    }

    @Test
    fun aStoreWithoutCategoriesListsNone() {
        val repository = repository()
        // The test subscriber is attached before the store is chosen, so every posted state is
        // recorded.
        val states = repository.observeStores().test()

        // Store st-999 is chosen, then clearCart runs; the latest non-progress result must be a
        // Success with an empty list.
        repository.selectStore("st-999")
        repository.clearCart()

        assertTrue((last { states.values() } as Result.Success).data.isEmpty())
    }
}
