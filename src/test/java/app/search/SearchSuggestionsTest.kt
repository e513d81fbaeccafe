/*
 * Tests SearchSuggestionRepository, built on a SearchRepositoryImpl over the app's retrofit,
 * against a per-test Backend server. Each test subscribes to observeHistory, triggers a search,
 * and waits through Screens.awaitSuccess for a Success list that meets a condition. start
 * publishes the server URL and saves a home address through Screens.saveHomeAddress. stop deletes
 * short address a1 before shutting the server down.
 */
package app.search

import app.core.inject.MainApplication
import app.network.Result
import app.start.Screens
import app.start.Screens.awaitSuccess
import app.network.SchedulerProvider
import app.search.repository.SearchRepositoryImpl
import app.search.repository.SearchSuggestionRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import com.symelor.data.search.filter.GlobalSearchUiModel
import io.reactivex.Single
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

/** The search suggestions' repository (what the suggestion screen's CartViewModel drives) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {
    private lateinit var backend: Backend
    /**
     * Main and single work run inline, while the network calls run on the io pool, so results are
     * awaited rather than read directly.
     */
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        Screens.saveHomeAddress()
    }

    @After
    fun stop() {
        // The delete runs on the io pool, and blockingGet waits for it, so the address is gone
        // before the next test starts.
        Single.fromCallable { ShortAddressLocalSource(RuntimeEnvironment.getApplication()).deleteAddress("a1") }
            .subscribeOn(Schedulers.io()).blockingGet()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * Built fresh in each test from the current core component, so it uses this test's preferences
     * and retrofit.
     */
    private fun repository(): SearchSuggestionRepository {
        val deps = MainApplication.coreComponent
        val remote = SearchRepositoryImpl(deps.preferences, AddressRepository, deps.retrofit.create(HomeDeliveryApi::class.java), deps.gson)
        return SearchSuggestionRepository(RuntimeEnvironment.getApplication(), remote, scheduler, deps.deviceInfo, CompositeDisposable())
    }

    @Test
    fun typedTermListsMatchingProductsAndStoresThenSuggestions() {
        val repository = repository()
        val states = repository.observeHistory().test()

        // A typed term; the first non-empty Success must hold exactly one product match.
        repository.saveSearchTerm("rice")
        val found = awaitSuccess(states) { it.isNotEmpty() }
        assertEquals(listOf(GlobalSearchUiModel("Basmati Rice", "PRODUCT", "https://img.example/rice.png")), found)

        // This call asks for suggestions for milk, and the wait requires a suggestion model, since
        // the earlier product results may still be the last value.
        repository.updateSearchHistory(true, "milk", "", false)
        val suggestions = awaitSuccess(states) { list -> list.any { it is ElasticSearchSuggestionUiModel } }
        // Every element is cast, so a list that mixes suggestions with other rows fails the test.
        assertEquals(listOf("Whole Milk"), suggestions.map { (it as ElasticSearchSuggestionUiModel).searchText })
    }

    @Test
    fun aTermWithoutMatchLeavesNoResults() {
        val repository = repository()
        val states = repository.observeHistory().test()

        // A term with no matches.
        repository.saveSearchTerm("zzz")

        // The predicate accepts the first Success, which must be empty.
        assertEquals(emptyList<Any>(), awaitSuccess(states) { true })
    }
}
