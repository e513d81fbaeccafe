/*
 * Keeps one in-memory list of offer rows and publishes request results through two subjects, which
 * the view model turns into observable state. A store load fetches from the remote source, unwraps
 * and maps the response into rows, replaces the cached list and posts it on the checkout subject.
 * Applying or removing a value or spend offer calls the remote source, sets the applied flag on
 * the matching cached row by comparing its id as text, logs analytics events for that row, and
 * posts the cached list on the value-offers subject. Both apply paths work on rows loaded earlier,
 * so with an empty cache nothing is updated and an empty list is posted.
 */
package app.offers.repository

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import analytics.AnalyticsHolder

class OfferRepositoryImpl(
    context: Context,
    private val remote: OffersRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) :
    OffersLocalSource {
    /**
     * A publish subject keeps no last value, so an observer receives only results posted after it
     * subscribes; saveOffer and deleteOffer post here.
     */
    private val offersSubject = PublishSubject.create<Result<List<Any>>>()
    /**
     * Holds offer models and divider spacers together; setCartId replaces its contents, and the
     * apply paths change flags on rows already in it.
     */
    private val offers = mutableListOf<Any>()
    override fun getValueOffersSubject(): PublishSubject<Result<List<Any>>> {
        return offersSubject
    }

    /**
     * Carries the results of the load started by setCartId.
     */
    private val checkoutSubject = PublishSubject.create<Result<List<Any>>>()

    override fun getSpendOffersSubject(): PublishSubject<Result<List<Any>>> {
        return checkoutSubject
    }


    /**
     * The response goes through ValuesMapper to take its data list and then through
     * OfferRowsMapper to build rows; any error reaches the subject through failed.
     */
    override fun setCartId(storeId: String) {
        checkoutSubject.postLoading()
        (remote.getOffersForStore(storeId).retryAfterDelay(2)
            .map(ValuesMapper).map(OfferRowsMapper)
            .subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
                // This runs on the main scheduler and swaps out the whole cache, so earlier
                // applied flags are lost on reload; the cached list is then posted.
                offers.clear()
                offers.addAll(it)
                checkoutSubject.postSuccess(offers)
            }, checkoutSubject::failed)).addToComposite(compositeDisposable)
    }


    /**
     * After the remote call succeeds, each cached ValueOfferUiModel whose id as text equals
     * valueOfferId gets appliedStatus set to isApplied, and the remote result itself is dropped by
     * the map; for example, a row whose id prints as "42" matches valueOfferId "42".
     */
    override fun saveOffer(valueOfferId: String, storeId: String, isApplied : Boolean) {
        offersSubject.postLoading()
        (remote.valueOffer(valueOfferId,isApplied).map {
            // set the applied flag on the matching value offer
            offers.filterIsInstance(ValueOfferUiModel::class.java)
                .map {
                    if (it.id.toString() == valueOfferId) {
                        it.appliedStatus = isApplied
                    }
                }
        }.doOnEachSingle {
            offers.filterIsInstance(ValueOfferUiModel::class.java)
                .map {
                    if (it.id.toString() == valueOfferId) {

                        AnalyticsHolder.instance.logEvent(
                            "ValueOffer_AppliedAtCheckout", mapOf(
                                "value offer id" to it.id, "value offer name" to it.offerName,
                                "value offer amount" to it.discountAmount
                            )
                        )

                        AnalyticsHolder.instance.logEvent(
                            "LL_Offers", mapOf(
                                "Page" to "ApplyValueOffer_Checkout",
                                "Offer Id" to it.id,
                                "Category" to "Value Offer"
                            )
                        )

                    }


                }
        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({
                // Posts the whole cached list, not only the changed row.
                offersSubject.postSuccess(offers)
            }, { offersSubject.failed(it) })).addToComposite(compositeDisposable
        )
    }

    /**
     * Follows the same steps as saveOffer, but for SpendOfferUiModel rows matched on spendOfferId,
     * and also posts on the value-offers subject.
     */
    override fun deleteOffer(spendOfferId: String,storeId: String,isApplied: Boolean) {
        offersSubject.postLoading()
        (remote.spendOffer(spendOfferId, isApplied).map {
            // set the applied flag on the matching spend offer
            offers.filterIsInstance(SpendOfferUiModel::class.java)
                .map {
                    if (it.id.toString() == spendOfferId) {
                        it.appliedStatus = isApplied
                    }
                }
        }.doOnEachSingle {
            offers.filterIsInstance(SpendOfferUiModel::class.java)
                .map {
                    if (it.id.toString() == spendOfferId) {
                        // This payload carries no discount amount.
                        AnalyticsHolder.instance.logEvent(
                            "ValueOffer_AppliedAtCheckout",
                            mapOf("value offer id" to it.id, "value offer name" to it.offerName)
                        )
                        AnalyticsHolder.instance.logEvent(
                            "LL_Offers", mapOf(
                                "Page" to "ApplyValueOffer_Checkout",
                                "Offer Id" to it.id,
                                "Category" to "Value Offer"
                            )
                        )
                    }
                }
        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
                { offersSubject.postSuccess(offers) },
                { offersSubject.failed(it) }
            ))
            .addToComposite(compositeDisposable
        )
    }
}
