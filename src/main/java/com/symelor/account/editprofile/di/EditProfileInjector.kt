/*
 * Declares an inject method taking an EditProfileActivity, the entry point for this screen's
 * dependencies.
 */
package com.symelor.account.editprofile.di

import com.symelor.account.editprofile.view.EditProfileActivity

interface EditProfileInjector {
    fun inject(activity: EditProfileActivity)
}
