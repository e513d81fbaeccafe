package app.cart.data6

import app.network.Result
import io.reactivex.subjects.PublishSubject

private object BehaviorSubjectFactory : () ->
PublishSubject<Result<List<Any>>> {
    /**
     * Each call runs PublishSubject.create() again; no instance is cached here.
     */
    override fun invoke(): PublishSubject<Result<List<Any>>> = PublishSubject.create()
}
