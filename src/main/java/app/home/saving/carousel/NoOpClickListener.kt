/*
 * A click listener whose onClick ignores every click, shared as one instance.
 */
package app.home.saving.carousel

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
