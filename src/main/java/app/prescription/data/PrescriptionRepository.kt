/*
 * Exposes upload results as a stream and starts uploads without returning them.
 */
package app.prescription.data

import app.network.Result
import io.reactivex.subjects.PublishSubject
import okhttp3.MultipartBody

interface PrescriptionRepository {
    fun getResults(): PublishSubject<Result<Any>>
    fun uploadPrescription(listImages: List<MultipartBody.Part>)
}
