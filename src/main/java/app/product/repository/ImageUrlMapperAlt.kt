/*
 * Same mapping as ImageUrlMapper, used by the update flow: a null image becomes an empty string.
 */
package app.product.repository

import com.symelor.data.image.ImageUrlResponse
import io.reactivex.functions.Function

internal object ImageUrlMapperAlt : Function<ImageUrlResponse, String> {
  override fun apply(it: ImageUrlResponse): String {
    return it.image.orEmpty()
  }
}
