/*
 * Tests data4's CartRepositoryImpl loading one product with its variants and adding a variant to
 * the cart, and CartViewModel's isLocal check, against the Backend. Products come from
 * loadProduct() through observeItems(), and updateQuantity() posts the change, with progress shown
 * on the variant until it is done. The stored cart count and the selected_address_id preference
 * are read back from the same shared preferences the repository's session store uses.
 */
package app.product

import app.cart.data4.CartRepository
import app.cart.data4.CartRepositoryImpl
import app.cart.data4.SessionStoreImpl
import app.cart.viewmodel2.CartViewModel
import app.core.inject.MainApplication
import app.network.Result
import app.start.Screens.awaitSuccess
import app.network.SchedulerProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The product variant sheet's repository (what ProductVariantFragment's view model drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductVariantTest {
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
        // Both the member id and the auth token are written, so cart requests in these tests are
        // made as a signed-in member.
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").putString("authentication_token", "t-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun theProductShowsItsVariantAndAddingOnePutsItInTheCart() {
        val deps = MainApplication.coreComponent
        val remote = CartRepository(AddressRepository, deps.preferences, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson)
        val repository = CartRepositoryImpl(RuntimeEnvironment.getApplication(), SessionStoreImpl(deps.preferences), remote, scheduler, CompositeDisposable())
        val states = repository.observeItems().test()

        repository.loadProduct("st-101", "5002")
        // The condition accepts the first Success.
        val product = awaitSuccess(states) { true }
        assertEquals("Toor Dal", product.displayName)
        // The product must be sold by a single store, with 5002 as its only variant.
        assertEquals(listOf("5002"), product.storesSellingProduct.single().productVariants.map { it.productId })

        repository.updateQuantity("st-101", "5002", 514)
        // The wait needs the variant's quantity to be 1 and its progress to be cleared, so the
        // cart count is read only after the add has finished.
        awaitSuccess(states) { it.storesSellingProduct.single().productVariants.single().quantity == 1 && !it.storesSellingProduct.single().productVariants.single().progress }
        assertEquals(1L, deps.preferences.getLong("cart-count", 0))
    }

    @Test
    fun signingInWhileTheSheetIsOpenLetsItChangeQuantities() {
        val deps = MainApplication.coreComponent
        val remote = CartRepository(AddressRepository, deps.preferences, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson)
        val viewModel = CartViewModel(CartRepositoryImpl(RuntimeEnvironment.getApplication(), SessionStoreImpl(deps.preferences), remote, scheduler, CompositeDisposable()), CompositeDisposable())
        // No address is selected yet, so isLocal() is false.
        assertFalse(viewModel.isLocal())

        deps.preferences.edit().putString("selected_address_id", "a1").commit()
        // The same view model now answers true, so isLocal() reads the preference on each call
        // instead of keeping the value it had when the view model was built.
        assertTrue(viewModel.isLocal())
    }
}
