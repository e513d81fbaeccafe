package com.symelor.data.offer.ui

import java.io.Serializable

/**
 * Marker type so offer models can be passed as Serializable.
 */
interface OfferModel : Serializable {
    companion object
}
