/*
 * Declares the two store-referral calls, each returning an Rx Single of the server's response; the
 * second also uploads a card image part.
 */
package com.app.stores.refer.data

import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.Single
import okhttp3.MultipartBody

interface StoreReferRemote {

    fun addCustomReferral(request: CustomReferralStoreRequest): Single<ReferStoreNetworkModel>
    fun addCustomReferralWithCard(request: CustomReferralStoreRequest, cardImage: MultipartBody.Part) :Single<ReferStoreNetworkModel>

}
