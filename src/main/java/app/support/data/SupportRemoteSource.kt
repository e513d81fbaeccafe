/*
 * Contract for the remote source of brand banners; each call returns a single enveloped network
 * response.
 */
package app.support.data

import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import io.reactivex.Single

interface SupportRemoteSource {

    fun getBrandBanners(): Single<DataEnvelope<BannerSpacesNetworkModel>>

}
