package app.common.res

import com.symelor.core.utils.SimpleLatLng

/**
 * AppConfig collects app-wide constants.
 *
 */
object AppConfig {
    /**
     * Declared var, so the base URL can be reassigned at runtime.
     */
    var baseUrl:String = "https://api.shop.example"



    object DefaultLocation {
        /**
         * Latitude first, then longitude.
         */
        val location = SimpleLatLng(19.112686, 72.859133)
    }
}
