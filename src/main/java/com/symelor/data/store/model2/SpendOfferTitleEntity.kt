/*
 * Title row model whose background colour defaults to ColorRes.white.
 */
package com.symelor.data.store.model2

import com.symelor.data.ColorRes

data class SpendOfferTitleEntity(private val backgroundColor: Int = defaultBackgroundColor) {
    companion object {
        private val defaultBackgroundColor = ColorRes.white
    }
}
