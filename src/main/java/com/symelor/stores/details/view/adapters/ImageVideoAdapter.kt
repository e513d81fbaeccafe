/*
 * Shows a list of store cover media in which each item is either a remote image or a YouTube video
 * thumbnail, and reports taps through clickSubject. replaceItems swaps the whole backing list and
 * triggers a full rebind. onBindViewHolder then picks the loading path by MediaType. YouTube
 * thumbnails load asynchronously through a loader. Each holder remembers the video id it was last
 * bound to, so a callback that arrives after the holder was rebound can tell that it is stale and
 * drop its result.
 */
package com.symelor.stores.details.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.ui.util.setRemoteImage
import app.ui.util.CenterType
import app.interaction.Interaction
import com.symelor.stores.R
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ImageVideoAdapter(
    private val youtubeApiKey: String
): RecyclerView.Adapter<ImageVideoAdapter.ImageViewHolder>() {
    /**
     * Emits one Interaction per row tap; subscribers receive only taps made after they subscribe.
     */
    val clickSubject: Subject<Interaction> = PublishSubject.create()

    private val items: MutableList<StoreCoverUiModel> = ArrayList()

    /**
     * The thumbnail and play button are looked up once per holder and stay null if the inflated
     * layout lacks those ids, in which case the calls on them are skipped.
     */
    inner class ImageViewHolder(itemVie: View): RecyclerView.ViewHolder(itemVie) {
        val thumbnail: YouTubeThumbnailView? = itemView.findViewById(R.id.ivStoreCover)
        val playButton: ImageView? = itemView.findViewById(R.id.ivPlayBtn)
        // The video id this holder currently shows, or null for images; written at the start of
        // every bind and read by the asynchronous initialization callback.
        var boundVideoId: String? = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Set before any loading starts, so an initialization callback from an earlier bind of
        // this holder sees a different id and releases its loader instead of drawing the wrong
        // video.
        holder.boundVideoId = if (items[position].type == MediaType.YOUTUBE) items[position].content else null
        if (items[position].type == MediaType.IMAGE) {
            holder.thumbnail?.setRemoteImage(
                items[position].content,
                centerType = CenterType.INSIDE,
                placeholderResId = R.drawable.banner_placeholder
            )
        } else if (items[position].type == MediaType.YOUTUBE) {
            val videoId = items[position].content
            // Initialization completes later, possibly after the holder has been recycled and
            // rebound, which is why videoId is captured here and compared against boundVideoId in
            // the callback.
            holder.thumbnail?.initialize(youtubeApiKey, object: YouTubeThumbnailView.OnInitializedListener {

                override fun onInitializationSuccess(
                    view: YouTubeThumbnailView?,
                    loader: YouTubeThumbnailLoader?
                ) {
                    val thumbLoader = loader ?: return
                    // Example: the holder is bound to video A, then rebound to image B before A's
                    // loader is ready; boundVideoId is then null, so A's loader is released
                    // unused.
                    if (holder.boundVideoId != videoId) {
                        thumbLoader.release()
                        return
                    }
                    // The loader is released once the thumbnail has loaded or failed, so each bind
                    // holds a loader only while its request is in flight.
                    thumbLoader.setOnThumbnailLoadedListener(object: YouTubeThumbnailLoader.OnThumbnailLoadedListener {
                        override fun onThumbnailLoaded(v: YouTubeThumbnailView?, id: String?) {
                            thumbLoader.release()
                        }

                        override fun onThumbnailError(
                            v: YouTubeThumbnailView?,
                            reason: YouTubeThumbnailLoader.ErrorReason?
                        ) {
                            thumbLoader.release()
                        }
                    })
                    thumbLoader.setVideo(videoId)
                }

                override fun onInitializationFailure(
                    view: YouTubeThumbnailView?,
                    result: YouTubeInitializationResult?
                ) {

                }

            })
        }

        // The play button is shown only for types whose isNonImage() is true, independent of which
        // loading branch ran.
        holder.playButton?.isVisible = items[position].type.isNonImage()

        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time; notifyDataSetChanged in replaceItems
            // rebinds every row, so it is refreshed after each list swap.
            clickSubject.onNext(Interaction(342, position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            parent.inflate(R.layout.item_image_view)
        )
    }

    /**
     * The incoming list's elements are copied into items, so later changes to dataSet do not reach
     * the adapter unless it is called again.
     */
    fun replaceItems(dataSet: List<StoreCoverUiModel>) {
        items.clear()
        items.addAll(dataSet)
        notifyDataSetChanged()
    }
}
