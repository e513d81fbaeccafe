/*
 * Takes a snapshot of the list with toList, so later edits to the source list do not show through.
 */
package app.store.details.presenter

import io.reactivex.functions.Function

object ImmutableListCopier : Function<List<Any>, List<Any>> {
    override fun apply(t: List<Any>): List<Any> {
        return t.toList()
    }

}
