/*
 * Mutable holder for a banner's id, image, deep link, title, text and store codes.
 */
package app.home.tabs

data class InitialTabImageNotificationEntity(
    var bannerId: String?,
    var imageUrl: String?,
    var deepLinkUrl: String?,
    var title: String?,
    var text: String?,
    var storeCodes: String?
)
