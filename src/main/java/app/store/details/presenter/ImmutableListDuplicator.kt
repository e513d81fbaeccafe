/*
 * Makes the same snapshot as ImmutableListCopier, copying the list with toList.
 */
package app.store.details.presenter

import io.reactivex.functions.Function

object ImmutableListDuplicator :
    Function<List<Any>, List<Any>> {
    override fun apply(t: List<Any>) = t.toList()
}
