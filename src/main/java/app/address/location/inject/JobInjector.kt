/*
 * Declares the member-injection entry point that fills LocationJob's fields.
 */
package app.address.location.inject

import app.address.location.LocationJob

interface JobInjector {
    fun inject(job: LocationJob)
}
