/*
 * Declares the injection entry point that supplies a SearchActivity's dependencies.
 */
package app.homedelivery.di

import com.symelor.homedelivery.search.view.SearchActivity

interface SearchComponent {
    fun inject(searchView: SearchActivity)
}
