package ui.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies the given typeface to a section of text. Bold and italic styles of the paint's
 * current typeface that the new typeface lacks are faked on the paint.
 */
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     *
     * @param paint   The paint onto which the new span will be applied
     */
    private fun applyTypefaceStyle(paint: Paint) {
        val currentTypeface = paint.typeface
        // These are the style bits the old typeface has and the new one lacks. Example: old
        // BOLD_ITALIC (3), new BOLD (1): 3 and not 1 = 2, so only italic is faked. A null typeface
        // counts as normal.
        val fakeStyle = (currentTypeface?.style ?: 0) and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            // A negative skew leans the glyphs right to imitate italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

     override fun updateDrawState(drawState: TextPaint) {
        applyTypefaceStyle(drawState)
    }

     /**
      * Measuring uses the same typeface and fake styles as drawing, so the width set at layout
      * matches the drawn text.
      */
     override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint)
    }
}
