/*
 * Shares the current store's offer. It loads the store's share image; when a bitmap comes back it
 * saves a JPEG in the cache and dispatches the offer text with the file URI, otherwise it
 * dispatches the text alone.
 */
package com.symelor

import android.graphics.Bitmap
import android.net.Uri
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import unnamed.StoreDetails
import unnamed.StoreShareContent
import unnamed.dispatch

class StoreShareCoroutine(private val fragment: StoreNewFragment) {
    suspend fun invokeSuspend() {
        val viewModel = fragment.viewModel
        // The cast requires storeDetails to hold a StoreDetails, and a null or other value throws
        // before anything is shared.
        val store = viewModel.storeDetails.value as StoreDetails
        val bitmap = fragment.viewModel.loadBitmap(
            store.shareImageUrl,
            fragment.requireContext()
        )
        if (bitmap != null) {
            var fileDirectory: File? = fragment.context?.externalCacheDir
            if (fileDirectory == null) {
                fileDirectory = fragment.context?.cacheDir
            }
            // The image is written at JPEG quality 90 under a fixed name, so each store share
            // replaces the earlier file.
            val file = File(fileDirectory, "referAndSave.jpg")
            val stream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.close()
            val contentUri = Uri.fromFile(file)
            val content = fragment.formatOfferDetails(store)

            StoreShareContent(content, contentUri.toString()).dispatch(fragment.getHostContext())
        } else {
            val content = fragment.formatOfferDetails(store)

            StoreShareContent(content).dispatch(fragment.getHostContext())
        }

        return
    }
}
