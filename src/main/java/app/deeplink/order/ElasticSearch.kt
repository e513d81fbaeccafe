/*
 * Describes the elastic search screen as a navigation destination, built either from field values
 * or from a Bundle. The uri carries the search text, UI flag and category fields as query
 * parameters under the same keys the bundle constructor reads. child is not in the uri; it travels
 * only as the key_children intent extra, which the bundle constructor reads back with
 * getSerializable.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri
import java.io.Serializable

internal data class ElasticSearch(
    val searchText: String = getEmptyString(),
    val isGlobalSearchUIVisible: Boolean = true,
    val categoryId: String = getEmptyString(),
    val categoryName: String = getEmptyString(),
    val child: Serializable = emptyList<Serializable>() as Serializable,
) : Destination {
  constructor(
      bundle: Bundle?,
  ) : this(
      bundle?.getString("key_search_text") ?: getEmptyString(),
      (bundle?.getString("key_search_text_ui") ?: "true").toBoolean(),
      bundle?.getString("key_cat_id") ?: getEmptyString(),
      bundle?.getString("key_cat_name") ?: getEmptyString(),
      bundle?.getSerializable("key_children") ?: (emptyList<Serializable>() as Serializable),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/homedelivery/elastic-search"
        queryParameters =
            mutableMapOf(
                "key_search_text" to searchText,
                "key_search_text_ui" to isGlobalSearchUIVisible,
                "key_cat_id" to categoryId,
                "key_cat_name" to categoryName)
      }
    }

  override val intent: Intent
    get() {
      return super.intent.apply { putExtra("key_children", child) }
    }
}
