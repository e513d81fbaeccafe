package app.cart.remote

import io.reactivex.subjects.Subject

internal class OffsetEmitter(private val subject: Subject<Long>) {
    /**
     * Pushes each local cart count into cartCountSubject.
     */
    fun emitCartCount(cartCount: Long) {
        subject.onNext(cartCount)
    }
}
