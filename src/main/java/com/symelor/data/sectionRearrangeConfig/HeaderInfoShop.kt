/*
 * Shop section header data: title, subtitle, visibility flag, image, and a nullable action name.
 */
package com.symelor.data.sectionRearrangeConfig

data class HeaderInfoShop(
    val title: String,
    val subTitle: String,
    val showTitle: Boolean ,
    val titleImage: String ,
    val actionName: String? ,
)
