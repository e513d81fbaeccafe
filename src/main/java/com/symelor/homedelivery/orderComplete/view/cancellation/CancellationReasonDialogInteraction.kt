/*
 * Callback through which CancellationReasonDialog hands the chosen reason to its host.
 */
package com.symelor.homedelivery.orderComplete.view.cancellation

interface CancellationReasonDialogInteraction {
	fun onReasonSelected(reason: String)
}
