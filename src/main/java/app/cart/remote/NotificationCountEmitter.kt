package app.cart.remote

import io.reactivex.subjects.PublishSubject

internal class NotificationCountEmitter(private val subject: PublishSubject<Int>) {
    /**
     * Pushes each local unread notification count into the subject.
     */
    fun emitNotificationCount(count: Int) {
        subject.onNext(count)
    }
}
