/*
 * Inflates four screen bindings that hold an empty-state view, which proves that their layouts
 * inflate under the app theme. It then drives two EmptyContentViews: the one inside the home tab
 * binding and a bare one built in code. Each setter is checked through the child view found by its
 * ViewIds id, so the test passes only if setTitleText, setButtonText and setDescriptionVisible
 * write to those exact children.
 */
package com.symelor.sharedui.views

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.drawable2.ViewIds
import app.ui.binding2.BannerCarouselBinding
import app.ui.bindings.FragmentElasticSearchBinding
import app.ui.bindings.FragmentInitialTabBinding
import app.ui.bindings.SearchActivityBinding
import com.symelor.homedelivery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyContentViewTest {
    /**
     * Layouts are inflated through this wrapper so that the theme attributes they reference
     * resolve against AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    @Test
    fun screensWithEmptyStatesInflateAndTheEmptyStateTakesItsTexts() {
        val home = FragmentInitialTabBinding.inflate(inflater, parent, false)
        // For these three bindings only inflation is checked: a layout that cannot inflate throws
        // here and fails the test.
        SearchActivityBinding.inflate(inflater)
        FragmentElasticSearchBinding.inflate(inflater, parent, false)
        BannerCarouselBinding.inflate(inflater, parent, false)

        val empty = home.emptyContent
        empty.setTitleText("No shops near you")
        empty.setButtonText("Change location")
        assertEquals("No shops near you", empty.findViewById<TextView>(ViewIds.emptyContentTitle).text.toString())
        assertEquals("Change location", empty.findViewById<TextView>(ViewIds.emptyContentActionButton).text.toString())

        // This view is built from its constructor rather than from a screen layout, so the
        // description child has to come from the view's own setup.
        val plain = EmptyContentView(context)
        plain.setDescriptionVisible(false)
        assertEquals(View.GONE, plain.findViewById<View>(ViewIds.emptyContentDescription).visibility)
    }
}
