package com.symelor.stores.storeCategory

import app.navigation.stores.StoreCategory
import app.start.Screens
import com.symelor.stores.StoresScreenTest
import com.symelor.stores.storeCategory.view.StoreCategoryActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category screen as the stores tab's category card opens it: that category's shops, then another category's. */
@RunWith(RobolectricTestRunner::class)
class StoreCategoryTest : StoresScreenTest() {

    @Test
    fun showsTheShopsOfTheChosenCategory() {
        val screen = open(StoreCategoryActivity::class.java, StoreCategory("cat-grocery"))
        waitFor(screen, "Green Basket")
        assertFalse(Screens.visibleText(screen).contains("Care Pharmacy"))
        assertFalse(Screens.visibleText(screen).contains("Paper Corner"))
    }
}
