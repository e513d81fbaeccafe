/*
 * Declares the single method through which a MapActivity receives its injected dependencies.
 */
package address.map.di

import com.symelor.address.map.view.MapActivity

interface MapActivityInjector {

    fun inject(mapActivity: MapActivity)
}
