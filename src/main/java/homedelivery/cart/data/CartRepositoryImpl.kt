/*
 * Connects the local and remote cart sources to callers through two PublishSubjects, and reads and
 * writes simple flags in SharedPreferences. startCartCountSync forwards local cart updates into
 * the cart count subject. loadHighlightedOffers pushes a loading state into the offers subject,
 * then a success or a failure. PublishSubjects replay nothing, so observers must subscribe before
 * these calls to see what they emit. Every subscription is added to the injected
 * CompositeDisposable, and whoever owns that container decides when the subscriptions end.
 */
package homedelivery.cart.data

import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.getStringOrEmpty
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result as Outcome
import app.network.SchedulerProvider
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CartRepositoryImpl(
    private val local: CartLocalDataSource,
    private val remote: CartRemoteDataSource,
    private val scheduler: SchedulerProvider,
    remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable,
    private val sharedPreferences: SharedPreferences
) : CartRepository {

    private val cartCountSubject = PublishSubject.create<CartUpdateModel>()
    private val highlightedOffersSubject =
        PublishSubject.create<Outcome<List<HighLightedOfferUiModel>>>()

    override fun observeCartCount(): Subject<CartUpdateModel> {
        return cartCountSubject
    }

    /**
     * Checkout counts as ready only when both a member UID and a selected address ID are stored as
     * non-empty strings.
     */
    override fun isCheckoutReady(): Boolean {
        return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty()
                && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
    }

    /**
     * Each call adds another subscription feeding the same subject, so calling it twice delivers
     * every local update twice.
     */
    override fun startCartCountSync() {
        val disposable = local.cartCountUpdates()
            .subscribe(cartCountSubject::onNext)
        disposable.addToComposite(compositeDisposable)
    }

    override fun setFreeDeliveryAnimationShown(value: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean("free_delivery_animation_shown", value)
            .apply()
    }

    override fun observeHighlightedOffers(): Subject<Outcome<List<HighLightedOfferUiModel>>> {
        return highlightedOffersSubject
    }

    override fun isFreeDeliveryAnimationShown(): Boolean {
        return sharedPreferences.getBoolean("free_delivery_animation_shown", false)
    }

    override fun loadHighlightedOffers() {
        highlightedOffersSubject.postLoading()

        // Each entry in the envelope's results becomes a HighLightedOfferUiModel, and threading is
        // set through the SchedulerProvider before the outcome is posted.
        val observable = remote.getValueOfferHighlights()
            .map { it.results.map { ui -> HighLightedOfferUiModel(ui) } }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                highlightedOffersSubject.postSuccess(it)
            }, {
                highlightedOffersSubject.postFailure(it)
            })

        observable.addToComposite(compositeDisposable)
    }


}
