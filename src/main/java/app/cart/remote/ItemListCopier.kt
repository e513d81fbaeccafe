package app.cart.remote

import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.functions.Function

internal object ItemListCopier : Function<List<TopSavingProductUiModel>, List<TopSavingProductUiModel>> {
    /**
     * Takes a snapshot so later in-place edits to items don't alter what was published.
     */
    override fun apply(it: List<TopSavingProductUiModel>) = it.toList()
}
