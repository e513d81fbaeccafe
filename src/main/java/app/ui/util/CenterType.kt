/*
 * Names the two ways the image loaders scale a fitted image.
 */
package app.ui.util

enum class CenterType {
    CROP,
    INSIDE
}
