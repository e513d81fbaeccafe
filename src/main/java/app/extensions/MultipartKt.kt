/*
 * Provides OkHttp request-body helpers: a Uri becomes a multipart file part through a File from
 * FileUtil, and a String becomes a body; a media type string that cannot be parsed gives a body
 * with no content type.
 */
package app.extensions

import android.net.Uri
import common.utils.file.FileUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody as toOkHttpRequestBody

fun Uri.toMultipartBody(requestKey: String, mediaType: String = "image/jpeg"): MultipartBody.Part {
    val file = FileUtil.from(this)
    val requestFile = file.asRequestBody(mediaType.toMediaTypeOrNull())
    // The form filename is the resolved file's own name, not the key.
    return MultipartBody.Part.createFormData(requestKey, file.name, requestFile)
}

fun String.toRequestBody(mediaType: String = "text/plain"): RequestBody {
    return this.toOkHttpRequestBody(mediaType.toMediaTypeOrNull())
}

fun String.toUri(): Uri = Uri.parse(this)
