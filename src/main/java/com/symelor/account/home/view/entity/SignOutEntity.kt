/*
 * Carries no real data; Kotlin data classes need at least one constructor property.
 */
package com.symelor.account.home.view.entity

data class SignOutEntity(val dummyParam: String = "")
