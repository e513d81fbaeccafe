/*
 * Declares one callback, accept, which is handed a DrateTecBottomSheet.
 */
package home.delivery.module

import app.dratetec.sheet.DrateTecBottomSheet

interface HomeDeliveryListener {
    fun accept(sheet: DrateTecBottomSheet)
}
