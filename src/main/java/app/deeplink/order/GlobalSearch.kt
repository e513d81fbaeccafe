package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri
import java.io.Serializable

internal data class GlobalSearch(
    val searchType: Int = 0,
    val searchText: String = getEmptyString(),
    val isGlobalSearchUIVisible: Boolean = true,
    val categoryId: String = getEmptyString(),
    val categoryName: String = getEmptyString(),
    val child: Serializable = emptyList<Serializable>() as Serializable,
) : Destination {
  /**
   * key_search_type must parse as an Int: "0" stands in when absent, but text like "abc" throws
   * NumberFormatException.
   */
  constructor(
      bundle: Bundle?,
  ) : this(
      (bundle?.getString("key_search_type", "0") ?: "0").toInt(),
      bundle?.getString("key_search_text") ?: getEmptyString(),
      (bundle?.getString("key_search_text_ui") ?: "true").toBoolean(),
      bundle?.getString("key_cat_id") ?: getEmptyString(),
      bundle?.getString("key_cat_name") ?: getEmptyString(),
      bundle?.getSerializable("key_children") ?: (emptyList<Serializable>() as Serializable),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/homedelivery/global-search"
        // Uses the keys the bundle constructor reads, including key_search_type, so these fields
        // survive the uri.
        queryParameters =
            mutableMapOf(
                "key_search_text" to searchText,
                "key_search_text_ui" to isGlobalSearchUIVisible,
                "key_cat_id" to categoryId,
                "key_cat_name" to categoryName,
                "key_search_type" to searchType)
      }
    }

  /**
   * child is not in the uri, so only the intent carries it, under key_children.
   */
  override val intent: Intent
    get() {
      return super.intent.apply { putExtra("key_children", child) }
    }
}
