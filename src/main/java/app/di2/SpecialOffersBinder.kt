/*
 * Declares one method, bind, that receives a SpecialOffersActivity instance.
 */
package app.di2

import com.symelor.homedelivery.offers.specialOffers.view.SpecialOffersActivity

interface SpecialOffersBinder {
    fun bind(activity: SpecialOffersActivity)
}
