package app.extensions

import android.net.Uri
import common.utils.file.FileUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun Uri.toMultipartBody(requestKey: String, mediaType: String = "image/jpeg"): MultipartBody.Part {
    // The file's name becomes the form-data filename.
    val file = FileUtil.from(this)
    // mediaType must be a valid MIME type such as "image/png".
    val requestFile = RequestBody.create(mediaType.toMediaTypeOrNull(), file)
    return MultipartBody.Part.createFormData(requestKey, file.name, requestFile)
}

fun String.toRequestBody(mediaType: String = "text/plain"): RequestBody {
    return RequestBody.create(mediaType.toMediaTypeOrNull(), this)
}

fun String.toUri(): Uri = Uri.parse(this)
