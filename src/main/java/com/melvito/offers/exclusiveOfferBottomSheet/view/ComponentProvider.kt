/*
 * Zero-argument function object that asks AppInjector for the ExclusiveOfferComponent each time it
 * is invoked, holding no reference itself.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view

import unnamed.AppInjector
import unnamed.ExclusiveOfferComponent

object ComponentProvider : Function0<ExclusiveOfferComponent> {
    override fun invoke(): ExclusiveOfferComponent = AppInjector.exclusiveOfferComponent()
}
