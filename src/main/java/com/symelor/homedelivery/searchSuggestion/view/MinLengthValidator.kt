/*
 * Accepts a string only when it has three or more characters.
 */
package com.symelor.homedelivery.searchSuggestion.view

internal object MinLengthValidator : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return it.length >= 3
    }
}
