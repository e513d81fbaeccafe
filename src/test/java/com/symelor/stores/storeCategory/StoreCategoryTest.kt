/*
 * Checks that the store category screen lists only the shops of one category. First it opens the
 * screen directly by its StoreCategory route, then as the category tab inside HomeActivity, where
 * the category comes from a preference that the home tab writes. Both tests wait on visible text
 * through helpers from StoresScreenTest and then assert that shops of other categories are absent.
 */
package com.symelor.stores.storeCategory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.home.Home
import app.navigation.stores.StoreCategory
import app.start.Screens
import com.symelor.stores.StoresScreenTest
import com.symelor.stores.storeCategory.view.StoreCategoryActivity
import com.symelor.stores.storeCategory.view.StoreCategoryFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity

/** The category screen as the stores tab's category card opens it: that category's shops, then another category's. */
@RunWith(RobolectricTestRunner::class)
class StoreCategoryTest : StoresScreenTest() {

    @Test
    fun showsTheShopsOfTheChosenCategory() {
        val screen = open(StoreCategoryActivity::class.java, StoreCategory("cat-grocery"))
        waitFor(screen, "Green Basket")
        waitFor(screen, "Daily Fresh")
        // Absence is checked only after both expected shops have appeared, so the list has loaded
        // before it is searched.
        assertFalse(Screens.visibleText(screen).contains("Care Pharmacy"))
        assertFalse(Screens.visibleText(screen).contains("Paper Corner"))
    }

    @Test
    fun homeTabOneShowsTheCategoryTheHomeTabChose() {
        // The tab takes its category from this default-preferences key, so the key is written
        // before HomeActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("category_id_home", "cat-pharmacy").commit()
        val home = open(HomeActivity::class.java, Home(tabIndex = 1))
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoreCategoryFragment>().single()
        // Walks the tab's view tree depth-first and collects every TextView's text, so only this
        // fragment is searched and text from HomeActivity's other tabs is not counted.
        fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        Screens.idleUntil(10_000) { shown(tab.requireView()).contains("Care Pharmacy") }
        assertTrue(shown(tab.requireView()).toString(), shown(tab.requireView()).contains("Care Pharmacy"))
        assertFalse(shown(tab.requireView()).contains("Green Basket"))
    }
}
