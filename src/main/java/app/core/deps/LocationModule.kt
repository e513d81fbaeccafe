/*
 * Creates a LocationProvider from a Context, then a LocationFacade that wraps that provider.
 */
package app.core.deps

import android.content.Context
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.LocationProvider

class LocationModule{

    fun createLocationSource(locationProvider: LocationProvider) = LocationFacade(locationProvider)

    fun createLocationProvider(context: Context) = LocationProvider(context)
}
