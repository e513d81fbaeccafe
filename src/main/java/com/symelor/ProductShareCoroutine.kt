/*
 * Shares a product. It picks an image URL and loads it as a bitmap; on success it writes a JPEG to
 * the cache and dispatches share content with the text and the file URI, otherwise it dispatches
 * the text alone. In both cases the share is then reported to the fragment.
 */
package com.symelor

import android.graphics.Bitmap
import android.net.Uri
import com.symelor.common.models.offers.ModelClassProduct
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import unnamed.StoreShareContent
import unnamed.dispatch
import unnamed.toImageUrl

class ProductShareCoroutine(
    private val product: ModelClassProduct.Product,
    private val fragment: StoreNewFragment,
) {
    suspend fun invokeSuspend() {
        // A null or empty imageUrl falls back to the converted offer share URL, and a null result
        // from that skips loading so only text is shared.
        val imageUrl = if (product.imageUrl.isNullOrEmpty()) {
            product.offerShareImageUrl.toImageUrl()
        } else {
            product.imageUrl
        }
        val bitmap = imageUrl?.let { fragment.viewModel.loadBitmap(it, fragment.requireContext()) }

        if (bitmap != null) {
            var fileDirectory: File? = fragment.context?.externalCacheDir
            // The external cache is used first, and the internal cache only when the external one
            // is unavailable.
            if (fileDirectory == null) {
                fileDirectory = fragment.context?.cacheDir
            }
            // The fixed name means each product share overwrites the previous image.
            val file = File(fileDirectory, "productShare.jpg")
            val stream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.close()
            val contentUri = Uri.fromFile(file)
            val content = fragment.formatProductDetails(product)

            StoreShareContent(content, contentUri.toString()).dispatch(fragment.getHostContext())
        } else {
            val content = fragment.formatProductDetails(product)
            StoreShareContent(content).dispatch(fragment.getHostContext())
        }

        fragment.handleProductShare(product, "")

        return
    }
}
