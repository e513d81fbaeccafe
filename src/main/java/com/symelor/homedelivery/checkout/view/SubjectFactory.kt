package com.symelor.homedelivery.checkout.view

import app.interaction.Interaction
import h.a.g0.b

internal object SubjectFactory : () -> b<Interaction> {

    /**
     * Calls b.E() on every invocation; nothing is cached here.
     */
    override operator fun invoke(): b<Interaction> = b.E()
}
