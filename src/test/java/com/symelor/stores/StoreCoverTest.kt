/*
 * Opens StoreCoverActivity with the intent VideoImageScreen builds from a start position and a
 * cover list. It checks the pager, the thumbnail strip and the "current / total" counter. The last
 * test parses a StoreDetails JSON with Gson and passes it through StoreDetailToolBarData, which
 * drops a cover of an unhandled type before the list reaches the gallery.
 */
package com.symelor.stores

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.stores.VideoImageScreen
import app.resource.ViewIds
import app.store.detail.StoreDetailToolBarData
import com.google.gson.Gson
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel
import com.symelor.data.store.model.StoreDetails
import com.symelor.stores.cover.view.StoreCoverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.start.FreshProcess

/** The store cover gallery, opened with the extras its route destination (VideoImageScreen) gives. */
@RunWith(RobolectricTestRunner::class)
class StoreCoverTest {
    @get:Rule val fresh = FreshProcess()

    /**
     * The types are mixed, so the pager and the thumbnails must count the YouTube entry just like
     * the images: three covers give three pages and three thumbnails.
     */
    private val covers = listOf(
        StoreCoverUiModel("1", MediaType.IMAGE, "https://images.example/front.jpg"),
        StoreCoverUiModel("2", MediaType.YOUTUBE, "video-42"),
        StoreCoverUiModel("3", MediaType.IMAGE, "https://images.example/shelf.jpg"),
    )

    @Before
    fun images() {
        // PicassoProvider is registered so that Picasso has a context when the gallery loads
        // images under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    private fun open(position: Int, list: List<StoreCoverUiModel>) =
        Robolectric.buildActivity(StoreCoverActivity::class.java, VideoImageScreen(position, list).intent).setup().get()

    @Test
    fun pagesCoversFromTheGivenOneAndCountsPages() {
        val activity = open(1, covers)
        val pager = activity.findViewById<ViewPager2>(ViewIds.vpStoreCover)
        val counter = activity.findViewById<TextView>(ViewIds.txtPageSize)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // The counter is one-based: currentItem 1 out of three covers reads "2 / 3".
        assertEquals("2 / 3", counter.text.toString())

        val thumbnails = activity.findViewById<RecyclerView>(ViewIds.relImages)
        assertEquals(3, thumbnails.adapter!!.itemCount)
        pager.currentItem = 2
        // The looper is idled so that any posted page-change work has run before the counter is
        // read again. Page 2 reads "3 / 3".
        ShadowLooper.idleMainLooper()
        assertEquals("3 / 3", counter.text.toString())
    }

    @Test
    fun closesWithoutCovers() {
        // An empty cover list makes the activity finish during setup, so isFinishing is already
        // true when open returns.
        assertTrue(open(0, emptyList()).isFinishing)
    }

    @Test
    fun aStoresCoverOfATypeTheAppCannotShowIsLeftOutOfTheGallery() {
        val details = Gson().fromJson("""{"store_cover_display":[{"url":"https://images.example/front.jpg","type":"IMAGE","id":"1"},
            {"url":"https://images.example/tour.vr","type":"PANORAMA","id":"2"}]}""", StoreDetails::class.java)
        // Of the two entries, only the IMAGE one with id "1" is kept and the PANORAMA one is
        // dropped, so the gallery counts one page.
        val covers = StoreDetailToolBarData(details).storeCovers
        assertEquals(listOf("1"), covers.map { it.id })
        assertEquals("1 / 1", open(0, covers).findViewById<TextView>(ViewIds.txtPageSize).text.toString())
    }
}
