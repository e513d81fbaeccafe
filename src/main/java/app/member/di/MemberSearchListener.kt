/*
 * Callback that hands an ElasticSearchFragment to the implementer when a result is selected.
 */
package app.member.di

import com.symelor.homedelivery.elasticSearch.view.ElasticSearchFragment

interface MemberSearchListener {
    fun onResultSelected(fragment: ElasticSearchFragment)
}
