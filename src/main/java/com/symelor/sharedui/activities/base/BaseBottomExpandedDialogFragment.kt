/*
 * Bottom sheet that opens fully expanded instead of at its default height. The dialog built by the
 * parent gets a show listener, and when it fires the sheet's container view is looked up and its
 * behavior is set to expanded.
 */
package com.symelor.sharedui.activities.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomExpandedDialogFragment : BaseBottomDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The expand step is deferred to the show listener so the sheet's view is looked up
            // only once the dialog is on screen.
            dialog.setOnShowListener { dia ->
                expandSheet(dialog, dia)
            }
        }
        return dialog
    }

    companion object {
        private fun expandSheet(dia: Dialog, di: DialogInterface) {
            // The cast cannot fail here because the only caller checks that the dialog is a
            // BottomSheetDialog first.
            val bottomSheetDialog = dia as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the container view is not found, the sheet keeps its default state.
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
