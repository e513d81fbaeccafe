package app.cart.data6

import app.network.Result
import h.a.g0.b

private object BehaviorSubjectFactory : () ->
b<Result<List<Any>>> {
    /**
     * Each call runs b.E() again; no instance is cached here.
     */
    override fun invoke(): b<Result<List<Any>>> = b.E()
}
