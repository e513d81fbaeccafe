/*
 * Pairs a title resource id with an integer type.
 */
package com.symelor.account.home.view.entity

data class MemberTitleEntity(val title: Int, val type: Int)
