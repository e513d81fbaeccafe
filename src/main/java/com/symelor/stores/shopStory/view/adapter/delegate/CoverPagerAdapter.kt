/*
 * Feeds the cover carousel pages: each page inflates a cover layout and shows either a remote
 * image or a YouTube thumbnail for one cover from `dataSet`, with a play icon on non-image covers.
 * A click on any page emits interaction 502 carrying the whole current data set rather than the
 * single cover. `setDataSet` swaps the data, and because every page reports POSITION_NONE, the
 * pager drops and rebuilds all of its pages. `attachToPager` sets this adapter on the pager and
 * starts its auto-scroll.
 */
package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import app.interaction.Interaction
import app.resource.DrawableIds
import app.store.binding.ShopStoryCoverBinding
import app.shop.entity.ShopStoryImageAndVideoCarouselEntity
import app.drawable2.StringIds
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel
import com.symelor.sharedui.views.viewpager.AutoScrollViewPager
import io.reactivex.subjects.PublishSubject

/**
 * Pager adapter that contains all the covers for this store.
 */
internal class CoverPagerAdapter(
    coverItems: List<StoreCoverUiModel> = emptyList(),
    private val clickInteractions: PublishSubject<Interaction>
) : PagerAdapter() {

    /**
     * The data set of this adapter.
     */
    private var dataSet = ShopStoryImageAndVideoCarouselEntity(coverItems)

    /**
     * Only a ShopStoryCoverBinding is handled; any other binding passed in is left untouched.
     */
    private fun bindCover(cover: StoreCoverUiModel, view: ViewBinding) {
        if (view is ShopStoryCoverBinding) {
            when (cover.type) {
                MediaType.IMAGE -> {
                    view.ivStoreCover.setRemoteImage(
                        cover.content,
                        centerType = CenterType.INSIDE,
                        placeholderResId = DrawableIds.banner_placeholder
                    )
                }

                MediaType.YOUTUBE -> {
                    view.ivStoreCover.apply {
                        // For YouTube covers the thumbnail view is initialized with the API key
                        // from resources, and `cover.content` is then passed to the loader as the
                        // video. If initialization fails, nothing is loaded into the view.
                        initialize(view.root.context.getString(StringIds.youtube_api_key), object : YouTubeThumbnailView.OnInitializedListener {
                            override fun onInitializationSuccess(thumbnailView: YouTubeThumbnailView?, loader: YouTubeThumbnailLoader?) {
                                // The loader is released once its thumbnail is shown or has failed.
                                val thumbLoader = loader ?: return
                                thumbLoader.setOnThumbnailLoadedListener(object : YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                                    override fun onThumbnailLoaded(v: YouTubeThumbnailView?, id: String?) = thumbLoader.release()
                                    override fun onThumbnailError(v: YouTubeThumbnailView?, reason: YouTubeThumbnailLoader.ErrorReason?) = thumbLoader.release()
                                })
                                thumbLoader.setVideo(cover.content)
                            }

                            override fun onInitializationFailure(thumbnailView: YouTubeThumbnailView?, result: YouTubeInitializationResult?) { /*no-op*/ }
                        })
                    }
                }

                else -> Unit
            }
            // Covers of types other than IMAGE and YOUTUBE load no content, but they still get
            // this play-button flag and the click listener.
            view.ivPlayBtn.isVisible = cover.type.isNonImage()

            view.ivStoreCover.setOnClickListener {
                // The listener reads `dataSet` at click time, so it sends whatever data set is
                // current then, not the one this page was built from.
                clickInteractions.onNext(
                    Interaction(
                        502,
                        dataSet
                    )
                )
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The object returned from instantiateItem is the page's root view, so it can be removed
        // directly.
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return dataSet.coverList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching and then added by hand, so its root can be
        // returned as the page key; for example, position 2 binds coverList[2].
        val layoutId = ShopStoryCoverBinding.inflate(LayoutInflater.from(container.context), container, false)
        container.addView(layoutId.root)
        val cover = dataSet.coverList[position]
        bindCover(cover, layoutId)
        return layoutId.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Page keys are the root views themselves, so a page matches only its own view.
        return view == any
    }

    override fun getItemPosition(any: Any): Int {
        // Pages are recreated after a data set change so they show the current covers.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Set the new data set. This will call [notifyDataSetChanged] to refresh the view.
     */
    fun setDataSet(newDataSet: ShopStoryImageAndVideoCarouselEntity) {
        dataSet = newDataSet
        notifyDataSetChanged()
    }

    fun attachToPager(viewPager: AutoScrollViewPager) {
        // Pages advance every 4000 ms, which is 4 seconds.
        viewPager.setInterval(4000L)
        viewPager.adapter = this
        viewPager.startAutoScroll()
    }
}
