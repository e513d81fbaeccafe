/*
 * Declares member injection for PlacesAutoCompleteActivity.
 */
package app.places.di

import com.symelor.address.places.view.PlacesAutoCompleteActivity

interface PlacesComponent {
    fun inject(activity: PlacesAutoCompleteActivity)
}
