/*
 * Each call builds a new vc2 with its no-argument constructor.
 */
package com.symelor.stores.details.view

import unnamed.vc2

internal object DefaultStateFactory : Function0<vc2> {
    override fun invoke(): vc2 = vc2()
}
