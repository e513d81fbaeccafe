/*
 * Draws letter avatars as bitmaps. createLetterTile sizes the bitmap from a logo drawable's
 * intrinsic size, or 300x300 when the drawable can't be loaded. It fills the bitmap with a given
 * or content-derived color and draws up to two uppercase initials, bold and centered.
 * pickTileColor maps the first character of the text onto an entry of a color resource array, so
 * equal leading characters get equal colors.
 */
package com.symelor.core.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.common.res.LetterTileColors
import app.common.res.R
import java.util.Locale

fun createLetterTile(context: Context, content: String, bgColor: Int, textColor: Int): Bitmap {
    val res: Resources = context.resources
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_logo_love_local)?.let { DrawableCompat.wrap(it) }
    val mutableDrawable = drawable?.mutate()
    val width: Int = mutableDrawable?.intrinsicWidth ?: 300
    val height: Int = mutableDrawable?.intrinsicHeight ?: 300
    val textPaint = TextPaint()
    textPaint.typeface = Typeface.DEFAULT_BOLD
    textPaint.color = textColor
    textPaint.textAlign = Paint.Align.CENTER
    textPaint.isAntiAlias = true
    val textSize = res.getDimensionPixelSize(R.dimen.text_tiny)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas()
    val bounds = Rect()
    canvas.setBitmap(bitmap)

    // -1 means no background was given; the color is then derived from the untrimmed content.
    if (bgColor == -1) {
        canvas.drawColor(pickTileColor(context, content))

    } else {
        canvas.drawColor(bgColor)
    }

    var text = content
    if (text.trim { it <= ' ' }.isEmpty()) {
        text = "?"
    }

    // Splits once at the first space and takes each part's first letter in uppercase. "john smith"
    // gives "JS", "a b c" gives "AB", and "ann" gives "A". An empty part, as after a leading
    // space, becomes "?", so " ann" gives "?A".
    text = text.split(" ", limit = 2).joinToString(separator = "") { Character.toUpperCase(it.firstOrNull() ?: '?').toString() }
    textPaint.textSize = textSize.toFloat()

    val charsToRender = if (text.length < 2) 1 else 2
    textPaint.getTextBounds(text, 0, charsToRender, bounds)
    // The paint is center-aligned, so x is the bitmap's middle. The baseline sits half the glyph
    // height below the vertical middle, which centers the glyphs vertically.
    canvas.drawText(text, 0, charsToRender, (width / 2).toFloat(), (height / 2 + (bounds.bottom - bounds.top) / 2).toFloat(), textPaint)

    return bitmap
}

fun pickTileColor(context: Context, content: String): Int {

    val colorsArray = context.resources.obtainTypedArray(LetterTileColors.letter_tile_colors)
    val tileColorsCount = colorsArray.length()
    val firstCharacter = content.uppercase(Locale.getDefault())[0]
    var charValue = firstCharacter.code

    // Reduces the character code to an array index. For example, "J" (code 74) with 8 colors gives
    // index 2.
    charValue %= tileColorsCount
    if (charValue > tileColorsCount - 1) {
        charValue /= 2
    }

    // Falls back to -1 if the entry holds no color; the typed array is recycled before the color
    // is returned.
    val color = colorsArray.getColor(charValue, -1)
    colorsArray.recycle()
    return color
}
