/*
 * Tests CheckoutRepository2, built on its local and remote data sources, against a local Backend.
 * Before each test, member m-1 is signed in and saved, short address a-1 is stored and selected,
 * and two of product 5001 go into cart-1. Each test first calls load() for a bill. It then drives
 * one repository call inside the await helper, which subscribes to one of the repository's
 * subjects, runs the call and lets Screens idle until a non-progress result is accepted. @After
 * stops the Backend and clears its URL property.
 */
package app.cart.repository3

import app.api.errors.InvalidDataException
import app.checkout.model.CheckoutUiModel
import app.core.inject.MainApplication
import app.network.Result
import app.start.Screens
import app.start.FreshProcess
import com.symelor.core.utils.LatLng
import com.symelor.data.address.AddressRepository as AllAddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as DeliveryLocation
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.helper.DataHelper
import com.symelor.data.offer.ApplyOfferRequest
import com.symelor.data.offers.OffersApi
import com.symelor.data.payment.api.RazorpayApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import com.symelor.data.showcase.ShowCaseRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The checkout back end (CheckoutRepository2 on its local and remote sources) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRepositoryTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent
    private val api get() = deps.retrofit.create(HomeDeliveryApi::class.java)

    @Before
    fun memberWithACartAtAnAddress() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        val ctx = deps.context
        // commit() writes synchronously; selected_address_id names a-1, the short address stored
        // just below.
        deps.preferences.edit().putString("authentication_token", "token-1").putString("Access_Aauthentication_token", "token-1")
            .putString("member_uid", "m-1").putString("selected_address_id", "a-1").commit()
        saveMember("Asha")
        Completable.fromAction { // Room refuses the main thread
            ShortAddressLocalSource(ctx).insertShortAddress(ShortAddress("a-1", "12 Marol Maroshi Road", "Home", "ACTIVE", LatLng(19.119, 72.882)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        api.addCartProduct("token-1", "cart-1", AddToCartRequest(5001, 2)).blockingGet() // rice, 120 each
    }

    /**
     * Saves member m-1 with the given first name on an IO thread and blocks until it is done; one
     * test calls it again with an empty name before building the repository.
     */
    private fun saveMember(firstName: String) = Completable.fromAction {
        MemberRepository(deps.context).saveMember(Member("m-1", "9000000000", "token-1", "token-1", "", firstName, "K", "F", null, true,
            "", null, "ASHA10", false, "", false, 0), emptyList())
    }.subscribeOn(Schedulers.io()).blockingAwait()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Each call builds a new repository. The local source and CheckoutRepository2 share one
     * CompositeDisposable, and DeliveryLocation goes to both the remote source and the repository.
     */
    private fun checkout(): CheckoutRepository {
        val ctx = deps.context
        val disposable = CompositeDisposable()
        val retrofit = deps.retrofit
        val local = CheckoutLocalDataSourceImpl(AddressRepository(ctx), ShortAddressLocalSource(ctx), MemberRepository(ctx),
            AllAddressRepository(ctx), ShowCaseRepository(ctx), deps.preferences, deps.prefsStore, disposable)
        val remote = CartRepositoryImpl(ctx, api, retrofit.create(RemoteApi::class.java), retrofit.create(OffersApi::class.java),
            retrofit.create(RazorpayApi::class.java), DeliveryLocation, deps.preferences, deps.gson)
        return CheckoutRepository2(ctx, local, remote, deps.preferences, deps.deviceInfo, DeliveryLocation, deps.apiService,
            disposable, DataHelper(ctx, deps.editor, deps.apiService))
    }

    /** Runs [action] and waits for the first success or failure it posts that [done] accepts. */
    private fun <T> Subject<Result<T>>.await(done: (Result<T>) -> Boolean = { true }, action: () -> Unit): Result<T> {
        val seen = mutableListOf<Result<T>>()
        // The subscription is made before action runs, so a result posted synchronously inside
        // action is not missed; Progress results never count.
        val subscription = subscribe { if (it !is Result.Progress && done(it)) seen += it }
        action()
        // Waits up to ten seconds; only the first accepted result is returned, and later ones are
        // dropped with the subscription.
        Screens.idleUntil(10000) { seen.isNotEmpty() }
        subscription.dispose()
        assertTrue("nothing posted", seen.isNotEmpty())
        return seen.first()
    }

    /** The model posted once a coupon or code request has answered (the first post only marks it applying). */
    private val answered = { it: Result<CheckoutUiModel> -> ((it as? Result.Success)?.data?.couponData as? Result.Progress)?.loading != true }

    /**
     * removeStore("") is the call that makes observeStoreDetails post; if the first result is not
     * a Success, the cast throws and fails the test.
     */
    private fun CheckoutRepository.load(): CheckoutUiModel =
        (observeStoreDetails().await { removeStore("") } as Result.Success).data

    /**
     * Flattens nested CompositeExceptions depth first and joins them with commas, so a reason
     * buried inside can be found with contains().
     */
    private fun messages(e: Throwable): String = if (e is CompositeException) e.exceptions.joinToString { messages(it) } else e.toString()

    @Test
    fun discardingAnAppliedValueOfferTakesItsDiscountOffTheBill() {
        api.updateCartProduct("token-1", "cart-1", AddToCartRequest(5001, 3)).blockingGet() // 360, free delivery
        api.addCartOffer("token-1", "cart-1", ApplyOfferRequest("VALUE_OFFER", "301")).blockingGet() // 30 off from 300
        val repo = checkout()
        // 330 is 360 less the offer's 30; delivery is free at this total, so nothing is added.
        assertEquals(330.0, repo.load().billAmount, 0.001)
        // updateMember with offer 301 and type VALUE_OFFER is the call that drops the offer, so
        // the bill returns to 360.
        val after = repo.observeStoreDetails().await { repo.updateMember("301", "VALUE_OFFER", "a-1") }
        assertEquals(360.0, (after as Result.Success).data.billAmount, 0.001)
    }

    @Test
    fun aCouponCodeAppliesAndComesOffAndAnInvalidOneIsRefusedWithTheBackendsReason() {
        val repo = checkout()
        repo.load()
        // saveAddress with a code sends the coupon; answered skips the first post, which only
        // marks the coupon as applying.
        val applied = repo.observeStoreDetails().await(answered) { repo.saveAddress("SAVE50", "a-1") }
        assertTrue((applied as Result.Success).data.couponData is Result.Success)
        assertTrue(applied.data.billAmount < 265.0)
        val removed = repo.observeStoreDetails().await(answered) { repo.removeCoupon("a-1") }
        // 265 is 2 x 120 = 240 plus the 25 delivery charged below 300; removeCoupon must bring the
        // bill back to exactly that.
        assertEquals(265.0, (removed as Result.Success).data.billAmount, 0.001)

        // An unknown code still yields a Success model; the refusal sits in its couponData as a
        // Failure carrying the backend's reason.
        val refused = repo.observeStoreDetails().await(answered) { repo.saveAddress("NOSUCHCODE", "a-1") }
        val coupon = (refused as Result.Success).data.couponData
        assertTrue(coupon is Result.Failure)
        assertTrue(messages((coupon as Result.Failure).e), messages(coupon.e).contains("This coupon code is not valid"))
    }

    @Test
    fun aMemberWithoutANameIsAskedForItAndForAValidEmailBeforePaying() {
        // Runs before checkout(), so the repository is built while the member has an empty first
        // name.
        saveMember("")
        val repo = checkout()
        repo.load()
        // The result of submitCheckout arrives on observeCouponScreen; the email argument has
        // nothing after the @.
        val refused = repo.observeCouponScreen().await { repo.submitCheckout(emptyList(), "", "", "asha@", false, "a-1") }
        // Both field errors arrive in one CompositeException, and the order checked is the name
        // first, then the mail.
        val fields = ((refused as Result.Failure).e as CompositeException).exceptions.map { (it as InvalidDataException).fieldName }
        assertEquals(listOf("memberName", "memberMail"), fields)
    }
}
