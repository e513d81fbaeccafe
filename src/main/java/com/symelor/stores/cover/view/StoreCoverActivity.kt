/*
 * Shows a full-screen pager of store cover images and videos above a thumbnail strip, and keeps
 * the two in step. initPager reads the covers from the launch extras, closes the screen if none
 * are StoreCoverUiModel, then binds the ViewPager2, its circle indicator and the gallery
 * RecyclerView. Page swipes move the thumbnail selection and the page counter, while thumbnail
 * clicks arriving on the gallery adapter's clickSubject move the pager. The single click
 * subscription is kept in disposable and disposed in onDestroy.
 */
package com.symelor.stores.cover.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.interaction.Interaction
import app.navigation.stores.VideoImageScreen as StoreCoverScreen
import app.resource.LayoutIds
import app.resource.StringResources
import app.resource.ViewIds
import app.ui.base.BaseActivity
import com.symelor.data.media.StoreCoverUiModel
import com.symelor.stores.cover.view.pager.CoverPagerAdapter
import com.symelor.stores.details.view.adapters.StoreBottomGalleryAdapter
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import me.relex.circleindicator.CircleIndicator3

class StoreCoverActivity : BaseActivity() {

    override val screenName: String = "StoreCoverActivity"
    override val layoutResId: Int = LayoutIds.activity_store_cover

    private var disposable: Disposable? = null

    private val relImages by lazy { findViewById<RecyclerView>(ViewIds.relImages) }
    private val vpStoreCover by lazy { findViewById<ViewPager2>(ViewIds.vpStoreCover) }
    private val indicator by lazy { findViewById<CircleIndicator3>(ViewIds.indicator) }
    private val txtPageSize by lazy { findViewById<TextView>(ViewIds.txtPageSize) }
    private val imgClose by lazy { findViewById<AppCompatImageView>(ViewIds.imgClose) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun initPager() {
        val args = StoreCoverScreen(intent.extras)
        // Only StoreCoverUiModel entries are shown, and dropping the rest shifts indexes, which
        // startPosition accounts for.
        val storeCoverList = args.coverList.filterIsInstance<StoreCoverUiModel>()
        // With nothing to page through, the screen closes before any view is bound.
        if (storeCoverList.isEmpty()) {
            finish()
            return
        }

        //IMAGES AND VIDEOS VIEW PAGER
        val pagerAdapter = CoverPagerAdapter(this, storeCoverList)
        // A lazy local, built on its first use just below and then shared by both listeners.
        val galleryAdapter: StoreBottomGalleryAdapter by lazy {
            val youtubeApiKey = getString(StringResources.youtube_api_key)
            StoreBottomGalleryAdapter(youtubeApiKey, storeCoverList)
        }
        relImages.adapter = galleryAdapter

        vpStoreCover.adapter = pagerAdapter
        indicator.setViewPager(vpStoreCover)
        // Lets the indicator redraw its dots if the pager adapter's data changes.
        pagerAdapter.registerAdapterDataObserver(
            indicator.adapterDataObserver
        )
        // args.position indexes the unfiltered list, so it is mapped by counting the covers before
        // it. Example: coverList [cover, other, cover, cover] with position 3 gives take(3)
        // holding two covers, so page 2; the cap keeps the result inside the filtered list.
        val startPosition = args.coverList.take(args.position)
            .count { it is StoreCoverUiModel }
            .coerceAtMost(storeCoverList.size - 1)
        vpStoreCover.setCurrentItem(startPosition, true)
        galleryAdapter.selectPosition(startPosition)
        relImages.scrollToPosition(startPosition)
        // The counter is 1-based: page index 2 of 3 pages shows as 3 of 3 through the page_size
        // format.
        txtPageSize.text = getString(StringResources.page_size, startPosition + 1, storeCoverList.size)

        imgClose.setOnClickListener {
            onBackPressed()
        }

        vpStoreCover.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the strip and the counter in step with swipes; notifyDataSetChanged redraws
            // the thumbnails so the selection highlight moves.
            override fun onPageSelected(position: Int) {
                relImages.scrollToPosition(position)
                galleryAdapter.selectPosition(position)
                galleryAdapter.notifyDataSetChanged()
                txtPageSize.text = getString(
                    StringResources.page_size,
                    position + 1,
                    storeCoverList.size
                )
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        disposable = galleryAdapter.clickSubject.subscribe(object : Consumer<Interaction> {
            override fun accept(event: Interaction) {
                when (event.type) {
                    // click on a gallery thumbnail, the entity is its position
                    101 -> {
                        // The entity is cast to an Int position in the filtered list; if that
                        // moves the pager, onPageSelected also runs and updates the strip.
                        val pos = event.entity as Int
                        vpStoreCover.setCurrentItem(pos, true)
                        galleryAdapter.notifyDataSetChanged()
                        txtPageSize.text = getString(
                            StringResources.page_size, pos + 1, storeCoverList.size
                        )
                    }
                }
            }
        })
    }

}
