/*
 * Function wrapper that hands each Uri to the given subject through its success extension.
 */
package app.cart.data6

import android.net.Uri
import app.extensions.success
import io.reactivex.subjects.PublishSubject

private class UriSuccessReference(private val subject: PublishSubject<Uri>) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        subject.success(p1)
    }
}
