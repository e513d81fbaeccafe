package com.symelor.address.places.view

import io.reactivex.functions.Predicate

/**
 * Return true if length of text is >= 4
 */
internal object MinLengthPredicate : Predicate<String> {
  /**
   * For example, "abc" fails and "abcd" passes; whitespace counts toward length.
   */
  override fun test(t: String)
      : Boolean = t.length >= 4
}
