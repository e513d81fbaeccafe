/*
 * Hosts one BottomSheetFragment shown as a dialog. A first start builds the sheet with createSheet
 * from the intent extras, and a recreated activity finds it again by tag. Dismissing the sheet
 * finishes the activity with RESULT_CANCELED.
 */
package app.ui.base

import android.app.Activity
import android.os.Bundle
import androidx.annotation.CallSuper
import app.drawable2.LayoutIds

abstract class BottomSheetActivity<T : BottomSheetFragment> : BaseActivity() {
    private val containerLayoutId = LayoutIds.activity_fragment_container

    override val layoutResId: Int = containerLayoutId

    protected lateinit var bottomSheet: T

    abstract fun createSheet(extras: Bundle?): T

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the restored sheet is reused; a new one is built and shown only when
        // the tag finds none.
        if (savedInstanceState == null) {
            val sheet = createSheet(intent.extras)
            bottomSheet = sheet
            sheet.showNow(supportFragmentManager, BOTTOM_SHEET_TAG)
        } else {
            // Restore existing fragment or create a new one if not found
            @Suppress("UNCHECKED_CAST")
            bottomSheet = ((supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? BottomSheetFragment)
                ?: createSheet(intent.extras).also {
                    it.showNow(supportFragmentManager, BOTTOM_SHEET_TAG)
                })
                    as T
        }
    }

    override fun getContainerId(): Int = layoutResId

    @CallSuper
    override fun onResumeFragments() {
        super.onResumeFragments()
        // This is set here rather than in onCreate because the sheet's dialog is created along
        // with its view, after the activity's onCreate. While the dialog is still null, no
        // listener is set.
        bottomSheet.dialog?.setOnDismissListener { setResultAndFinish(Activity.RESULT_CANCELED) }
    }

    private companion object {
        private const val BOTTOM_SHEET_TAG = "bottom_sheet"
    }
}
