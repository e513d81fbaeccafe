/*
 * Describes the image viewer destination, carrying one image url in its uri under key_image_url
 * and reading it back from a bundle, where a missing value or null bundle throws.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

internal data class ImageViewer(
    val imageUrl: String,
) : Destination {
  constructor(
      bundle: Bundle?,
  ) : this(
      bundle?.getString("key_image_url") ?: throw RuntimeException("imageUrl not found"),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/homedelivery/image-viewer"
        queryParameters = mutableMapOf("key_image_url" to imageUrl)
      }
    }
}
