/*
 * Flattens banner-space and top-banner network models into one display shape, so both sources end
 * up in the same kind of list.
 */
package com.symelor.data.bannerspaces.ui

import app.extensions.getEmptyString
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.topbanner.TopBannerNetworkModel

/**
 * Every field defaults to getEmptyString(), so the primary constructor can be called with no
 * arguments.
 */
data class BannerSpacesUiModel(
    var bannerId: String = getEmptyString(),
    var imageUrl: String = getEmptyString(),
    var deepLinkUrl: String = getEmptyString(),
    var title: String = getEmptyString(),
    private var text: String = getEmptyString(),
    var type: String = getEmptyString()
) {
    /**
     * Copies fields one to one but keeps only the app deep link, so the web link never reaches
     * this model.
     */
    constructor(remote: BannerSpacesNetworkModel) : this(
        bannerId = remote.bannerId,
        imageUrl = remote.image,
        deepLinkUrl = remote.deepLink.app,
        title = remote.title,
        text = remote.text,
        type = remote.type,
    )

    // Top banners carry no text or type, so both stay empty.
    constructor(remoteModel: TopBannerNetworkModel) : this(
        bannerId = remoteModel.bannerId,
        imageUrl = remoteModel.image,
        deepLinkUrl = remoteModel.deepLink.app,
        title = remoteModel.title,
        text = getEmptyString(),
        type = getEmptyString()
    )

}
