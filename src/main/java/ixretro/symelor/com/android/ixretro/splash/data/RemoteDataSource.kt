/*
 * Remote call that sends a marketing lead query and returns the server's response.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import com.symelor.data.auth.model.MarketingLeadsQueryResponse
import io.reactivex.Single

interface RemoteDataSource {
    fun logQueryForMarket(queryString: String): Single<MarketingLeadsQueryResponse>
}
