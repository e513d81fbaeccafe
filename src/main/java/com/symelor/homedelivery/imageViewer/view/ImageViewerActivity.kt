/*
 * Shows one remote image in a zoomable view. After the base activity's own onCreate, the launch
 * extras are wrapped in ImageViewer and its imageUrl is handed to the ivImage view through
 * setRemoteImage. The layout id and screen name are fixed values supplied to the base class
 * through the overridden properties.
 */
package com.symelor.homedelivery.imageViewer.view

import android.os.Bundle
import app.deeplink.order.ImageViewer
import app.menu.LayoutIds
import app.menu.ViewIds
import app.ui.base.BaseActivity
import app.ui.util.setRemoteImage
import com.symelor.homedelivery.imageViewer.NewZoomableImageView

class ImageViewerActivity : BaseActivity() {
    private val analyticsName = "ImageViewerActivity"
    private val layoutId: Int = LayoutIds.activity_image_viewer

    /**
     * The image URL is read only from the launching intent's extras, through
     * ImageViewer.
     */
    private fun loadImageFromIntent() {
        val deepLinkData = intent.extras
        val destination = ImageViewer(deepLinkData)
        showImage(destination.imageUrl)
    }

    private fun showImage(url: String) {
        val imageView: NewZoomableImageView = findViewById(ViewIds.ivImage)
        imageView.setRemoteImage(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after super.onCreate has finished, so the image load always follows the base
        // class setup.
        loadImageFromIntent()
    }

    override val layoutResId: Int get() {
        return layoutId
    }

    override val screenName: String get() {
        return analyticsName
    }
}
