/*
 * Shows the thumbnail of one YouTube video. onCreateView builds a YouTubeThumbnailView and
 * initializes it with the API key from the string resources. When the library hands back a loader,
 * the fragment stores it and gives it the video id. onDestroyView releases that stored loader, so
 * thumbnailLoader is the one piece of state shared between building the view and tearing it down.
 */
package app.common.ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.resource.StringResources
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeThumbnailLoader
import com.google.android.youtube.player.YouTubeThumbnailView

/** One page of the store cover gallery that shows a YouTube video, given by its video id. */
class YoutubeFragment : Fragment() {

    /**
     * Set only in the success callback, so it is null before initialization succeeds, after
     * failure and after onDestroyView.
     */
    private var thumbnailLoader: YouTubeThumbnailLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // orEmpty turns a missing id into an empty string, so setVideo is never handed null by
        // this method.
        val videoId = requireArguments().getString(ARG_VIDEO_ID).orEmpty()
        return YouTubeThumbnailView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The loader comes through this listener and not as a return value, so the view is
            // returned before any loader is stored.
            initialize(getString(StringResources.youtube_api_key), object : YouTubeThumbnailView.OnInitializedListener {
                override fun onInitializationSuccess(view: YouTubeThumbnailView?, loader: YouTubeThumbnailLoader?) {
                    thumbnailLoader = loader
                    // With a null loader nothing is loaded and thumbnailLoader stays null.
                    loader?.setVideo(videoId)
                }

                // On failure the view stays blank and thumbnailLoader stays null, so onDestroyView
                // has nothing to release.
                override fun onInitializationFailure(view: YouTubeThumbnailView?, result: YouTubeInitializationResult?) {
                }
            })
        }
    }

    override fun onDestroyView() {
        // The loader is released before super, and the field is cleared so a recreated view does
        // not touch the old loader.
        thumbnailLoader?.release()
        thumbnailLoader = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VIDEO_ID = "arg-video-id"

        fun newInstance(videoId: String): YoutubeFragment =
            YoutubeFragment().apply { arguments = bundleOf(ARG_VIDEO_ID to videoId) }
    }
}
