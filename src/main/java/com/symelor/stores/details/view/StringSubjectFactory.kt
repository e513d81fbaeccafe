/*
 * Every call returns a b5b<String> from b5b.H(), with no caching here.
 */
package com.symelor.stores.details.view

import unnamed.b5b

internal object StringSubjectFactory : Function0<b5b<String>> {
    override fun invoke(): b5b<String> = b5b.H()
}
