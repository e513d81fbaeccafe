/*
 * Tests coupon codes and scratch cards against a local Backend. Before each test, the Backend
 * starts and its URL is published through a system property, and sign-in values are committed to
 * preferences; repositories are then built from MainApplication's core component. Coupon tests
 * first put two of product 5003 into cart-1 through HomeDeliveryApi, so CartRepository has a bill
 * to discount. Scratch-card tests watch the repository's state stream and pump the main looper
 * until a Success arrives. Screen tests follow a deep link through Screens and wait for text to
 * show, and @After stops the Backend and clears the property.
 */
package app.cart

import android.os.Looper
import app.api.errors.NotFoundException
import app.cart.data.CartRepository
import app.core.inject.MainApplication
import app.network.Result
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.offers.OffersApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scratchcard.repository.ScratchCardRemoteSourceImpl
import scratchcard.repository.ScratchCardRepositoryImpl
import stubs.backend.Backend
import app.start.FreshProcess

/** Applying a coupon code to the cart (the coupon source of coupon home) and scratching a card, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponAndScratchCardTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * A getter rather than a stored value, so each use reads MainApplication.coreComponent as it
     * is at that moment.
     */
    private val deps get() = MainApplication.coreComponent

    @Before
    fun signedIn() {
        backend = Backend.start()
        // Publishes the Backend's address under Backend.URL_PROPERTY; @After clears it again so a
        // later test does not inherit it.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so the token under both keys and the member uid are
        // stored before the test body runs.
        deps.preferences.edit().putString("authentication_token", "token-1")
            .putString("Access_Aauthentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * The add call blocks until it answers, so cart-1 already holds the items when the returned
     * CartRepository first asks for a coupon; it shares deps.retrofit, so it reaches the same
     * Backend.
     */
    private fun coupons(): CartRepository {
        val api = deps.retrofit.create(HomeDeliveryApi::class.java)
        api.addCartProduct("token-1", "cart-1", AddToCartRequest(5003, 2)).blockingGet() // 2 x 135, its app-exclusive price
        return CartRepository(AddressRepository, api, deps.retrofit.create(OffersApi::class.java), deps.preferences, deps.gson)
    }

    @Test
    fun aValidCodeLowersTheTotal() {
        // Only the cart data returned with the coupon detail is read; NORMAL is passed as the
        // coupon type.
        val cart = coupons().fetchCouponDetail("SAVE50", "NORMAL").blockingGet().cartData
        assertEquals(245.0, cart.totalBill, 0.001) // 270 - 50, plus 25 delivery below 300
    }

    @Test
    fun anUnknownOrExpiredCodeIsRefusedWithTheBackendsReason() {
        val source = coupons()
        // Both refused codes go through one repository; each pair is the code and a word its error
        // message must contain.
        for ((code, reason) in listOf("NOPE" to "not valid", "OLD20" to "expired")) {
            // awaitDone waits up to five seconds, and single() fails the test unless exactly one
            // error was emitted.
            val error = source.fetchCouponDetail(code, "NORMAL").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
            // Only the first inner exception's message is checked; orEmpty() turns a null message
            // into an empty string, so the check fails instead of throwing.
            assertTrue(error.toString(), (error as CompositeException).exceptions.first().message.orEmpty().contains(reason))
        }
    }

    @Test
    fun aCodeRefusedWithClientCode422ShowsTheBackendsMessage() {
        // The body mimics a refusal: a list whose one entry has code 422 and a client_message made
        // of two parts split by a bar.
        val body = "[{\"code\":422,\"client_message\":\"Expired|Try another\"}]".toResponseBody()
        // A dynamic Proxy answers every HomeDeliveryApi method with a Single that fails with an
        // HTTP 422 carrying that body, so no HomeDeliveryApi request reaches the Backend.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeDeliveryApi::class.java)) { _, _, _ ->
            io.reactivex.Single.error<Any>(com.jakewharton.retrofit2.adapter.rxjava2.HttpException(retrofit2.Response.error<Any>(422, body))) } as HomeDeliveryApi
        // This test skips coupons() and its add-to-cart call, so cart-1 is written under cart-iD
        // by hand.
        deps.preferences.edit().putString("cart-iD", "cart-1").commit()
        val source = CartRepository(AddressRepository, api, deps.retrofit.create(OffersApi::class.java), deps.preferences, deps.gson)
        val error = source.fetchCouponDetail("OLD20", "NORMAL").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        // The expected message is the client_message with the bar turned into a newline; comparing
        // whole lists also checks that the CompositeException holds nothing else.
        assertEquals(listOf(NotFoundException("Expired\nTry another")), (error as CompositeException).exceptions)
    }

    @Test
    fun aScratchedCardStaysScratched() {
        val remote = ScratchCardRemoteSourceImpl(deps.retrofit.create(OffersApi::class.java), deps.preferences, deps.gson)
        // The test subscriber is attached before any reveal, so it records every state the
        // repository posts.
        val repository = ScratchCardRepositoryImpl(remote, deps.apiService, deps.preferences, CompositeDisposable())
        val states = repository.observeScratchCardState().test()
        // load() counts the states seen so far and asks for sc-1 to be revealed. It then idles the
        // main looper every 20 ms until a Success arrives after that count, or five seconds pass,
        // and returns the last Success. After a timeout, that can be a Success from an earlier
        // call.
        fun load(): app.scratchcard.model.ScratchCardDetailsUiModel {
            val before = states.values().size
            repository.revealScratchCard("sc-1")
            val until = System.currentTimeMillis() + 5000
            while (states.values().drop(before).none { it is Result.Success } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return (states.values().last { it is Result.Success } as Result.Success).data
        }
        assertFalse(load().isScratched)
        repository.markScratchCardAsRead("sc-1")
        // Polls the Backend's store for a scratched entry for sc-1, idling the main looper between
        // checks, for up to five seconds.
        val until = System.currentTimeMillis() + 5000
        while (backend.store.get("scratched", "sc-1") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A second reveal after marking the card must report it scratched, with its reward text.
        val card = load()
        assertTrue(card.isScratched)
        assertEquals("Flat 30 off", card.description)
    }

    @Test
    fun theScratchCardScreenShowsTheCardsReward() {
        // Opens the deep link for scratch card sc-1 and follows at most two screens; the last
        // screen reached must be ScratchCardActivity.
        val reached = app.start.Screens.follow(android.content.Intent(android.content.Intent.ACTION_VIEW,
            app.deeplink.order.ScratchCard(scratchCardId = "sc-1").uri), maxScreens = 2)
        val screen = reached.last()
        assertEquals(com.melvito.scrachCardOffers.view.ScratchCardActivity::class.java, screen.javaClass)
        // Waits up to five seconds for the reward text, then asserts again, so a timeout fails
        // with the visible text as its message.
        app.start.Screens.idleUntil(5000) { "Flat 30 off" in app.start.Screens.visibleText(screen) }
        assertTrue(app.start.Screens.visibleText(screen).toString(), "Flat 30 off" in app.start.Screens.visibleText(screen))
    }

    @Test
    // a window tall enough for the rows below the first screenful (the default one is 470dp)
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun theCouponRouteListsTheCouponsAndScratchCards() {
        // Fills cart-1 so the coupon list has a cart; the returned repository is not used.
        coupons()
        val screen = app.start.Screens.follow(android.content.Intent(android.content.Intent.ACTION_VIEW,
            app.deeplink.order.CouponOffer().uri), maxScreens = 2).last()
        app.start.Screens.idleUntil(5000) { "SAVE50" in app.start.Screens.visibleText(screen) }
        val shown = app.start.Screens.visibleText(screen)
        assertTrue(shown.toString(), "SAVE50" in shown && "Flat 30 off" in shown)
    }

    @Test
    fun theScratchCardListShowsEveryCard() {
        val screen = app.start.Screens.follow(android.content.Intent(android.content.Intent.ACTION_VIEW,
            app.scratchcard.ScratchCardHome().uri), maxScreens = 2).last()
        // Waits for the text of the card without a reward, then checks that both cards' texts are
        // on screen together.
        app.start.Screens.idleUntil(5000) { "Better luck next time" in app.start.Screens.visibleText(screen) }
        val shown = app.start.Screens.visibleText(screen)
        assertTrue(shown.toString(), "Flat 30 off" in shown && "Better luck next time" in shown)
    }
}
