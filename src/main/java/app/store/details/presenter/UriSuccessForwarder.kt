/*
 * Sends a produced Uri to the given subject through its success extension; it is the counterpart
 * of UriFailureForwarder.
 */
package app.store.details.presenter

import android.net.Uri
import app.extensions.success
import io.reactivex.subjects.Subject

class UriSuccessForwarder(private val subject: Subject<Any>) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        subject.success(p1)
    }
}
