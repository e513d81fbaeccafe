/*
 * Each call returns the result of b5b.H(), typed for String values.
 */
package com.symelor.stores.details.view

import unnamed.b5b

internal object StringRelayFactory : Function0<b5b<String>> {
    override fun invoke(): b5b<String> = b5b.H()
}
