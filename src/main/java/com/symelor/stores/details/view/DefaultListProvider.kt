/*
 * Each call yields a new ItemListHolder over its own empty mutable list.
 */
package com.symelor.stores.details.view

import unnamed.ItemListHolder

internal object DefaultListProvider : Function0<ItemListHolder> {
    override fun invoke(): ItemListHolder = ItemListHolder(mutableListOf())
}
