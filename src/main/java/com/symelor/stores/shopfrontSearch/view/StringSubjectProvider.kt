/*
 * Returns whatever b5b.H() gives, typed as a b5b of String.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.b5b

object StringSubjectProvider : (() -> b5b<String>) {
    override fun invoke(): b5b<String> = b5b.H()
}
