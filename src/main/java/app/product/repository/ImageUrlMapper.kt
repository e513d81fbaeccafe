/*
 * Maps an image upload response to its image url, with a null image becoming an empty string.
 */
package app.product.repository

import com.symelor.data.image.ImageUrlResponse
import io.reactivex.functions.Function

internal object ImageUrlMapper : Function<ImageUrlResponse, String> {
  override fun apply(it: ImageUrlResponse): String {
    return it.image.orEmpty()
  }
}
