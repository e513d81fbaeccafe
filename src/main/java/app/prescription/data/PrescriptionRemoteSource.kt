/*
 * Contract for sending prescription image parts to the server.
 */
package app.prescription.data

import io.reactivex.Single
import okhttp3.MultipartBody

interface PrescriptionRemoteSource{
   fun uploadPrescription(listImages: List<MultipartBody.Part>): Single<Any>
}
