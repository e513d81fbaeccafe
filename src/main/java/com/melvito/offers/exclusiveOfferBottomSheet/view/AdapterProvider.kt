/*
 * Zero-argument function object that builds a new ExclusiveOfferAdapter on every invocation,
 * keeping no instance.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view

import unnamed.ExclusiveOfferAdapter

object AdapterProvider : Function0<ExclusiveOfferAdapter> {
    override fun invoke(): ExclusiveOfferAdapter = ExclusiveOfferAdapter()
}
