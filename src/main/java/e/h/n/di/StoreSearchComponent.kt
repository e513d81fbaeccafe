/*
 * Members-injection methods for the three search screens; each call fills the injected fields of
 * the instance it is given.
 */
package e.h.n.di

import com.symelor.stores.storeSearch.view.GlobalSearchActivity
import com.symelor.stores.storeSearch.view.StoreSearchFragment
import com.symelor.stores.storeSearch.view.StoreSearchFragment2

interface StoreSearchComponent {
    fun injectSearchView(storeSearchView: StoreSearchFragment2)
    fun injectSearchFilter(storeSearchFilterFragment: StoreSearchFragment)
    fun injectGlobalSearchActivity(activity: GlobalSearchActivity)
}
