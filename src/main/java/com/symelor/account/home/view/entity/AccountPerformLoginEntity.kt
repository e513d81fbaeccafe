/*
 * Login prompt content as resource ids plus an interaction code, all defaulted so it builds with
 * no arguments.
 */
package com.symelor.account.home.view.entity

import app.account.DrawableIds
import app.account.StringResources

data class AccountPerformLoginEntity(
    val heroImage: Int = DrawableIds.ic_user_avatar,
    val ctaLabel: Int = StringResources.login,
    val titleText: Int = StringResources.account_login_title,
    val interactionCode: Int = 212
)
