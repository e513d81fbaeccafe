/*
 * Creates a fresh PublishSubject of Interaction on each call, and is the initializer
 * ProductSeeAllAdapter hands to lazy.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter

import app.interaction.Interaction
import io.reactivex.subjects.PublishSubject

internal object SubjectFactory : () -> PublishSubject<Interaction> {
    override fun invoke() = PublishSubject.create<Interaction>()
}
