package app.cart.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import app.search.repository.SearchLocalSource
import io.reactivex.disposables.CompositeDisposable

/**
 * The search suggestions screen's state: the typed term, the search type and the category the
 * screen was opened for. Results come from the repository's one stream, whichever call started
 * them.
 */
class CartViewModel(private val repo: SearchLocalSource, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    private var searchTerm: String = ""
    private var searchType: Int = 0
    private var forceRefresh = false
    private var categoryId: String = ""
    private var categoryName: String = ""
    private var loadMoreEnabled = true

    val requestId: String get() = searchTerm
    val page: Int get() = searchType

    /** The URL of the search animation, from remote config. */
    val label: String get() = repo.getLastSearchTerm().orEmpty()

    val products: LiveData<Result<List<Any>>> by lazy { repo.observeHistory().toLiveData(compositeDisposable) }

    fun setRequestId(term: String) {
        searchTerm = term
    }

    fun setPage(type: Int) {
        searchType = type
    }

    fun setForceRefresh(refresh: Boolean) {
        forceRefresh = refresh
    }

    fun setSortOrder(id: String) {
        categoryId = id
    }

    fun setFilter(name: String) {
        categoryName = name
    }

    fun canLoadMore() = loadMoreEnabled

    fun setCanLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /** Products and stores matching the current term. */
    fun fetchItems() = repo.saveSearchTerm(searchTerm)

    /** The first page of suggestions for the current term. */
    fun loadInitialItems() = repo.updateSearchHistory(true, searchTerm, "", forceRefresh)

    /** The next page of suggestions. */
    fun loadMore() = repo.updateSearchHistory(false, searchTerm, "", forceRefresh)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentRegistry.clearSearchSuggestionComponent()
    }
}
