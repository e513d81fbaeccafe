/*
 * Shows a fixed gallery of store cover media as selectable tiles: images load as remote images and
 * YouTube items as video thumbnails. selectedPosition decides the highlighted background at bind
 * time. A tile tap emits an interaction with its position and records the new selection. Each
 * holder keeps the thumbnail loader of its current video. That loader is released before the
 * holder is rebound and when it is recycled, so a reused view never keeps an old loader.
 */
package com.symelor.stores.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.common.store.R
import app.store.binding.StoreBottomGalleryAdapterBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StoreBottomGalleryAdapter(
    private val youtubeApiKey: String,
    private val dataSet: List<StoreCoverUiModel>
): RecyclerView.Adapter<StoreBottomGalleryAdapter.GalleryViewHolder>() {


    /**
     * -1 means no tile is highlighted, because no adapter position equals it.
     */
    var selectedPosition = -1

    /**
     * Only stores the value; a tile's background changes the next time that tile is bound.
     */
    fun selectPosition(position: Int){
        selectedPosition = position
    }

    inner class GalleryViewHolder(private val binding: StoreBottomGalleryAdapterBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set asynchronously when initialization succeeds and kept until the next bind or recycle,
         * unlike a loader that releases itself after loading.
         */
        var thumbnailLoader: YouTubeThumbnailLoader? = null

        fun bind(model: StoreCoverUiModel, isFirst: Boolean, position: Int) {
            // Released first so the loader from this holder's previous item cannot keep feeding
            // the view after it is reused.
            thumbnailLoader?.release()
            thumbnailLoader = null
            if(selectedPosition == position){
                binding.rootLayout.setBackgroundResource(R.drawable.bg_gallery_selected)
            } else{
                binding.rootLayout.setBackgroundResource(R.drawable.transparent_box)
            }

            binding.rootLayout.setOnClickListener {
                // clickSubject is declared at the bottom of the class, but the listener reads it
                // only when a tap happens, by which point construction has finished.
                clickSubject.onNext(Interaction(101, position))
                selectPosition(position)

            }

            if (model.type == MediaType.IMAGE) {

                binding.imgImage.setRemoteImage(
                    model.content,
                    centerType = CenterType.INSIDE,
                    resId = R.drawable.banner_placeholder,
                    placeholderResId = R.drawable.banner_placeholder,
                )
            } else if (model.type == MediaType.YOUTUBE) {
                binding.imgImage.initialize(youtubeApiKey, object: YouTubeThumbnailView.OnInitializedListener {

                    override fun onInitializationSuccess(
                        view: YouTubeThumbnailView?,
                        loader: YouTubeThumbnailLoader?
                    ) {
                        // Kept on the holder so that bind and onViewRecycled can release it later.
                        thumbnailLoader = loader
                        loader?.setVideo(model.content)
                    }

                    override fun onInitializationFailure(
                        view: YouTubeThumbnailView?,
                        result: YouTubeInitializationResult?
                    ) {

                    }

                })
            }
        }
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(dataSet[position], position == 0, position)
    }

    /**
     * Frees the loader as the view leaves the screen, not only when the holder is rebound.
     */
    override fun onViewRecycled(holder: GalleryViewHolder) {
        holder.thumbnailLoader?.release()
        holder.thumbnailLoader = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = StoreBottomGalleryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }
    /**
     * Receives the 101 interactions from tile taps, each carrying the tapped position.
     */
    val clickSubject: Subject<Interaction> = PublishSubject.create()
}
