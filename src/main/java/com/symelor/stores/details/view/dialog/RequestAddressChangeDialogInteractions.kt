/*
 * These are the two callbacks a host must implement to hear which button was pressed in the
 * address-change dialog.
 */
package com.symelor.stores.details.view.dialog

interface RequestAddressChangeDialogInteractions {

    fun onOkayClicked()

    fun onCancelClicked()
}
