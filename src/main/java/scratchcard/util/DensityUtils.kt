/*
 * Converts density-independent pixels to pixels using the display's density factor.
 */
package scratchcard.util

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
