/*
 * Lists the bitmap transformations that loadWithOptions maps to Picasso transformations.
 */
package app.ui.util

enum class TransformationType {
    CIRCULAR, GRAY_SCALE
}
