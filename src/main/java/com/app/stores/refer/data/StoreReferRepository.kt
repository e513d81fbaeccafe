/*
 * Defines a fire-and-forget referral API: the submit methods return nothing, and loading, success
 * and failure are pushed to subscribers of the shared outcome subject.
 */
package com.app.stores.refer.data

import app.network.Result as Outcome
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.subjects.Subject
import okhttp3.MultipartBody

interface StoreReferRepository {
    val outcome: Subject<Outcome<ReferStoreNetworkModel>>
    fun submitReferral(request: CustomReferralStoreRequest)
    fun submitReferralWithCard(request: CustomReferralStoreRequest, cardImage: MultipartBody.Part)
}
