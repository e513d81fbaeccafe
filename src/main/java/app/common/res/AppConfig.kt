/*
 * Holds the backend base URL, read from the backend.url system property when set, plus a fallback
 * coordinate.
 */
package app.common.res

import com.symelor.core.utils.LatLng

/**
 * AppConfig collects app-wide constants.
 *
 */
object AppConfig {
    var baseUrl:String = System.getProperty("backend.url") ?: "https://api.shop.example"



    object DefaultLocation {
        val location = LatLng(19.112686, 72.859133)
    }
}
