/*
 * Background job that injects its dependencies and lets LocationRepo upload the device location.
 * It then resets the shared logger component before returning the repository's result.
 */
package app.address.location

import address.components.AddressComponentHolder
import app.address.location.inject.JobInjector
import app.address.location.repo.LocationRepo
import com.evernote.android.job.Job
import javax.inject.Inject

class LocationJob : Job() {

    @Inject
    lateinit var repo: LocationRepo

    private val component: JobInjector by lazy {
        AddressComponentHolder
            .addressLoggerComponent
    }

    override fun onRunJob(params: Job.Params): Job.Result {
        // Must run before repo is read, since reading the lateinit field first throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        val result = repo.execute(params)

        AddressComponentHolder
            .resetAddressLoggerComponent()
        return result
    }

}
