/*
 * Shows one remote image as a fragment page. newInstance stores the URL and the thumbnail URL in
 * the arguments. onCreateView then builds a plain AppCompatImageView without inflating a layout
 * and loads the URL into it, fitted inside the view. The same banner placeholder drawable fills
 * both drawable parameters.
 */
package app.common.ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.drawable2.DrawableIds
import app.ui.util.CenterType
import app.ui.util.setRemoteImage

/** One page of the store cover gallery that shows an image, given by its URL and a thumbnail URL. */
class MediaFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException when there are no arguments, so instances
        // must come from newInstance.
        val args = requireArguments()
        return AppCompatImageView(requireContext()).apply {
            // getString returns null when ARG_URL is missing, and that null is passed to
            // setRemoteImage as it is.
            setRemoteImage(args.getString(ARG_URL), centerType = CenterType.INSIDE,
                resId = DrawableIds.banner_placeholder, placeholderResId = DrawableIds.banner_placeholder)
        }
    }

    companion object {
        private const val ARG_URL = "arg-url"
        private const val ARG_THUMBNAIL = "arg-thumbnail"

        /**
         * The values go into the arguments Bundle because arguments survive the fragment being
         * recreated, while fields set after construction do not.
         */
        fun newInstance(url: String, thumbnailUrl: String): MediaFragment =
            MediaFragment().apply { arguments = bundleOf(ARG_URL to url, ARG_THUMBNAIL to thumbnailUrl) }
    }
}
