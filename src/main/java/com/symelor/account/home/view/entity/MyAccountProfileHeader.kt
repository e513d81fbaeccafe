/*
 * Profile header fields as plain strings, built directly or copied from a Member.
 */
package com.symelor.account.home.view.entity

import com.symelor.data.repository.model.Member

data class MyAccountProfileHeader(
    val uid: String,
    val profilePic: String,
    val userName: String,
    val mobileNUmber: String,
    val emailID: String
) {
    /**
     * A null profile image becomes an empty string, and the name comes from getFullName.
     */
    constructor(data: Member): this(
        uid = data.uid,
        profilePic = data.profileImage ?: "",
        userName = data.getFullName(),
        mobileNUmber = data.phoneNumber,
        emailID = data.emailId
    )
}
