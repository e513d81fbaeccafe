/*
 * Builds a new vc2 on every call; nothing is cached or shared.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.vc2

object ProductAdapterFactory : (() -> vc2) {
    override fun invoke(): vc2 = vc2()
}
