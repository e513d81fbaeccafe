/*
 * Lets a DI component supply dependencies to ElasticSearchFragment.
 */
package app.search.di

import com.symelor.homedelivery.searchSuggestion.view.ElasticSearchFragment

interface SearchViewInjector {
    fun inject(view: ElasticSearchFragment)
}
