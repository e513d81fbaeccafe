/*
 * Draws an image as a circle or a rounded rectangle, painted back to front as a background fill,
 * the bitmap through a shader, a ring in the gap and a gradient border, with an optional dashed,
 * spinning border animation. Every image setter and every size or padding change goes through
 * updateBitmap or updateLayout. These rasterize the drawable, recompute all bounds, radii and
 * paints, then invalidate, so onDraw only reads precomputed state. Two animators play in sequence:
 * one opens the dashed section through archFraction, the other spins it through sweepAngle.
 * Touches count only inside the border circle.
 */
package com.symelor.sharedui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import unnamed.R
import unnamed.dpToPx

/**
 * cornerRadius picks the shape: below half the shorter side the view is a rounded rectangle,
 * otherwise a circle; defaultColor is the avatar background used when the attribute is absent.
 */
@SuppressLint("ViewConstructor")
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private var cornerRadius: Float = dpToPx(40f),
    private val defaultColor: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {


    /**
     * Set by updateLayout from cornerRadius and the view size; it selects rounded-rectangle
     * geometry instead of circle geometry in drawing and layout.
     */
    private var rounded: Boolean = false

    /**
     * Rasterized form of the current drawable; while it is null, onDraw draws nothing.
     */
    private var sourceBitmap: Bitmap? = null

    /**
     * Rebuilt on each layout pass; its local matrix maps the bitmap into avatarBounds.
     */
    private var bitmapShader: BitmapShader? = null

    private var bitmapWidth: Int = 0

    private var bitmapHeight: Int = 0


    /**
     * Area where the background and image are painted: contentBounds inset by border and gap.
     */
    private val avatarBounds: RectF = RectF()

    /**
     * Radius of the border's stroke centerline in circle mode, also used as the hit-test radius.
     */
    private var outlineRadius: Float = 0f

    private var innerRadius: Float = 0f

    private var ringRadius: Float = 0f

    /**
     * Stroke width of the ring filling the band between border and image; zero turns the ring off.
     */
    private var ringWidth: Float = 0f

    private val ringBounds: RectF = RectF()

    private val contentBounds: RectF = RectF()

    /**
     * Oval for the animated border, inset by half a stroke so the arcs trace the same line as the
     * static circle border.
     */
    private val archBounds: RectF = RectF()

    /**
     * Fade progress from 0 to 1: at 0 the animated border is a full circle, at 1 the dashed
     * section spans archSweep degrees.
     */
    private var archFraction: Float = 0f

    private val imageMatrix: Matrix = Matrix()

    private val imagePaint: Paint = Paint()

    private val ringPaint: Paint = Paint()

    private val borderPaint: Paint = Paint()

    private val backgroundPaint: Paint = Paint()

    /**
     * Angles in degrees: at full fade the dashed section spans archSweep, split into archCount
     * steps, each dash archWidth long.
     */
    private var archSweep: Float = 90f

    private var archCount: Int = 5

    private var archWidth: Float = 3f


    /**
     * Both stay 0 until borderColor is assigned, so by default there is no border, gap or ring.
     */
    private var borderWidth: Int = 0

    private var gapWidth: Int = 0

    private var ringColor: Int = 0

    /**
     * Gap in degrees after each dash; with the defaults 90 / 5 - 3 = 15, so dashes start every 18
     * degrees.
     */
    private val spaceBetweenArches: Float
        get() = archSweep / archCount - archWidth

    private val avatarInset: Float
        get() = borderWidth + gapWidth.toFloat()

    /**
     * Degrees currently taken by dashes; the solid arc covers 360 minus this.
     */
    private val currentAnimationArchesArea: Float
        get() = archSweep * archFraction

    /**
     * Colors of the sweep gradient along the border; the default pair is fully transparent. Any
     * assignment also turns on the 3dp border and 2dp gap, whatever the array holds.
     */
    var borderColor: Array<Int> by Delegates.observable(arrayOf(0, 0)) { _, _, _ ->
        gapWidth = dpToPx(2f).roundToInt()
        borderWidth = dpToPx(3f).roundToInt()
        updateLayout()
    }

    /**
     * Fill painted behind the image; 0 skips the fill in onDraw.
     */
    internal var avatarBackgroundColor: Int by Delegates.observable(defaultColor) { _, _, _ ->
        updateLayout()
    }


    /**
     * reversing stays true while the dashes close back up after a stop, so drawBorder keeps
     * drawing arches until that fade ends.
     */
    private var reversing = false
    private var animating = false


    private val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()

        addUpdateListener {
            archFraction = it.animatedValue as Float
            invalidate()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            // When a reverse fade finishes, rotation resets to 0 and drawBorder falls back to the
            // static border.
            override fun onAnimationEnd(p0: Animator) {
                if (reversing) {
                    sweepAngle = 0f
                    reversing = false
                }
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) {}
        })
    }

    private var sweepAngle: Float = 0f

    /**
     * Spins the dashed section one full turn every 2 seconds, repeating until the set is
     * cancelled.
     */
    private val rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        repeatCount = ValueAnimator.INFINITE

        duration = 2000

        interpolator = LinearInterpolator()

        addUpdateListener {
            sweepAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Fade first, then rotation; since rotation repeats forever, the set ends only through cancel.
     */
    private val animatorSet = AnimatorSet().apply {
        playSequentially(fadeAnimator, rotateAnimator)
    }

    init {

        // Assigning avatarBackgroundColor runs its observer, updateLayout, which returns early
        // while the view has no size.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0).apply {
            avatarBackgroundColor =
                getColor(R.styleable.RoundImageView_avatarBackgroundColor, defaultColor)

            cornerRadius = getDimension(R.styleable.RoundImageView_cornerRadius, cornerRadius)
        }

        scaleType = ImageView.ScaleType.CENTER_CROP

        // Gives the view outline the shape of contentBounds, for use by the platform's outline
        // handling such as shadows.
        outlineProvider = RoundOutlineProvider()

        updateLayout()
    }

    /**
     * Acts only when the state changes. Starting plays the set from the fade. Stopping marks
     * reversing, cancels the set and plays the fade backwards, so the dashes merge into a full
     * circle before the static border returns. If a reverse is still pending on start, the fade is
     * reversed once more before the set restarts.
     */
    private fun setAnimating(animating: Boolean) {
        if (animating && !this.animating) {
            if (reversing) fadeAnimator.reverse()

            animatorSet.start()
        } else if (!animating && this.animating) {
            reversing = true

            animatorSet.cancel()

            fadeAnimator.reverse()
        }

        this.animating = animating

        updateLayout()
    }

    /**
     * Returns the area the border surrounds, inside the padding. Rounded mode shrinks the padded
     * box by half a border on each side, keeping the stroke inside the view. Circle mode takes the
     * largest centered square: a 120x100 box without padding gives (10, 0, 110, 100).
     */
    private fun computeContentRect(): RectF {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom

        return if (rounded) {
            val left = paddingLeft + (borderWidth / 2).toFloat()
            val top = paddingTop + (borderWidth / 2).toFloat()

            RectF(
                left,
                top,
                w - borderWidth + left,
                h - borderWidth + top
            )
        } else {
            val size = min(w, h)

            val left = paddingLeft + (w - size) / 2f
            val top = paddingTop + (h - size) / 2f

            RectF(left, top, left + size, top + size)
        }
    }

    private fun drawArches(offset: Float, canvas: Canvas) {
        // The range is inclusive, so archCount + 1 dashes are drawn; with defaults at archFraction
        // 1 they start at offset + 0, 18, …, 90, and the last meets the start of the solid arc.
        for (i in 0..archCount) {
            val start = offset + (spaceBetweenArches + archWidth) * i * archFraction
            canvas.drawArc(archBounds, start, archWidth, false, borderPaint)
        }
    }

    private fun drawBorder(canvas: Canvas) {
        if (animating || reversing) {
            // Arches start at the top of the view and rotate with the sweep angle
            val offset = (90f + 180f + sweepAngle) % 360f

            drawArches(offset, canvas)

            val start = offset + currentAnimationArchesArea
            canvas.drawArc(archBounds, start, 360f - currentAnimationArchesArea, false, borderPaint)
        } else if (rounded) {
            // Corner radius of the stroke centerline, half a border inside cornerRadius and never
            // negative.
            val radius = Math.max(cornerRadius - borderWidth / 2, 0f)
            canvas.drawRoundRect(contentBounds, radius, radius, borderPaint)
        } else {
            canvas.drawCircle(
                contentBounds.centerX(),
                contentBounds.centerY(),
                outlineRadius,
                borderPaint
            )
        }
    }

    /**
     * Turns a drawable into a bitmap for the shader; null gives null, and a BitmapDrawable's own
     * bitmap is used directly.
     */
    private fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        try {
            // Only a ColorDrawable's color matters, so a 2x2 bitmap is enough.
            val bitmap = if (drawable is ColorDrawable) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            } else {
                // A drawable without a positive intrinsic size makes createBitmap throw; the catch
                // then leads to a null result.
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
            }

            Canvas(bitmap).apply {
                // Inside apply, width and height are the canvas's, that is the new bitmap's size.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(this)
            }

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onDraw(canvas: Canvas) {
        if (sourceBitmap == null) {
            return
        }

        // With cornerRadius 40, border 3 and gap 2, outerRadius is 35 for the image, and ringWidth
        // 0.75 gives avatarRadius 40 - 3.375 = 36.625 for the ring.
        if (rounded) {
            val outerRadius = Math.max(cornerRadius - avatarInset, 0f)
            val avatarRadius = Math.max(cornerRadius - (borderWidth + ringWidth / 2), 0f)

            if (avatarBackgroundColor != 0) {
                canvas.drawRoundRect(avatarBounds, outerRadius, outerRadius, backgroundPaint)
            }

            canvas.drawRoundRect(avatarBounds, outerRadius, outerRadius, imagePaint)

            if (ringWidth > 0f) {
                canvas.drawRoundRect(ringBounds, avatarRadius, avatarRadius, ringPaint)
            }
        } else {
            if (avatarBackgroundColor != 0) {
                canvas.drawCircle(
                    avatarBounds.centerX(),
                    avatarBounds.centerY(),
                    innerRadius,
                    backgroundPaint
                )
            }

            canvas.drawCircle(
                avatarBounds.centerX(),
                avatarBounds.centerY(),
                innerRadius,
                imagePaint
            )

            if (ringWidth > 0) {

                canvas.drawCircle(
                    ringBounds.centerX(),
                    ringBounds.centerY(),
                    ringRadius,
                    ringPaint
                )
            }
        }

        // Drawn last so the border overlays the edges of the image and ring.
        drawBorder(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches outside the border circle return false without reaching super, so they trigger
        // no click on this view.
        return isPointInside(event.x, event.y) && super.onTouchEvent(event)
    }

    private fun isPointInside(x: Float, y: Float): Boolean {
        // Compares squared distances, so no square root is needed.
        return (x.toDouble() - contentBounds.centerX()).pow(2) + (y.toDouble() - contentBounds.centerY()).pow(2) <= outlineRadius.toDouble().pow(
            2
        )
    }

    private fun updateBitmap() {
        sourceBitmap = toBitmap(drawable)
        updateLayout()
    }

    /**
     * Recomputes all geometry and paints from the bitmap, size, padding, corner radius and border
     * settings; every setter and onSizeChanged call it after a change. Nothing happens while the
     * view has no size.
     */
    private fun updateLayout() {
        if (width == 0 && height == 0) {
            return
        }

        val bitmap = sourceBitmap

        // Without a bitmap, fall back to a transparent image
        if (bitmap == null) {
            // setImageResource re-enters through updateBitmap, which turns the transparent color
            // into a 2x2 bitmap, so layout runs again with a bitmap.
            setImageResource(android.R.color.transparent)
            return
        }


        // A 200x120 view gives min / 2 = 60, so cornerRadius 40 yields a rounded rectangle and 80
        // a circle.
        rounded = cornerRadius < min(width, height) / 2

        bitmapHeight = bitmap.height
        bitmapWidth = bitmap.width

        bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        imagePaint.apply {
            isAntiAlias = true
            shader = bitmapShader
        }

        val innerStrokeWidth = borderWidth

        contentBounds.set(computeContentRect())

        // With a 100 px content square and a 3 px border, (100 - 3) / 2 = 48.5, so the stroke's
        // outer edge reaches exactly 50.
        outlineRadius = min(
            (contentBounds.height() - innerStrokeWidth) / 2f,
            (contentBounds.width() - innerStrokeWidth) / 2f
        )


        // Centered on the view, so the colors sweep once around the border.
        val shader = SweepGradient(
            width / 2f,
            height / 2f,
            borderColor.toIntArray(),
            null
        )

        borderPaint.apply {
            this.shader = shader
            strokeWidth = innerStrokeWidth.toFloat()
            isAntiAlias = true
            // Round caps give the animated dashes rounded ends in circle mode.
            strokeCap = if (rounded) Paint.Cap.SQUARE else Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        avatarBounds.set(contentBounds)

        // Rounded mode insets by three quarters of border plus gap: 3.75 px for border 3 and gap
        // 2, against 5 px for a circle.
        if (rounded) {
            avatarBounds.inset((3 * avatarInset) / 4, (3 * avatarInset) / 4)
        } else {
            avatarBounds.inset(avatarInset, avatarInset)
        }

        // Width of the band between border stroke and image: in circle mode this equals gapWidth,
        // 2 px for border 3 and gap 2; in rounded mode it is (1.5 * gap - 0.5 * border) / 2, here
        // 0.75 px.
        ringWidth = (contentBounds.width() - innerStrokeWidth * 2 - avatarBounds.width()) / 2
        // Inset by half the ring plus the border, so the ring's centerline sits in the middle of
        // that band.
        ringBounds.set(contentBounds)
        ringBounds.inset(
            ringWidth / 2 + innerStrokeWidth,
            ringWidth / 2 + innerStrokeWidth
        )

        ringRadius = min(
            Math.floor((ringBounds.height() / 2).toDouble()).toFloat(),
            Math.floor((ringBounds.width() / 2).toDouble()).toFloat()
        )

        innerRadius = min(avatarBounds.height() / 2, avatarBounds.width() / 2)

        ringPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = ringColor
            strokeWidth = ringWidth
        }


        backgroundPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = avatarBackgroundColor
        }

        archBounds.set(contentBounds)
        archBounds.inset(innerStrokeWidth / 2f, innerStrokeWidth / 2f)

        // Needs the shader created above and the final avatarBounds, so it must come after both.
        updateShaderMatrix()

        invalidate()
    }

    /**
     * Each image setter rebuilds the bitmap and layout, so the shader shows the current drawable.
     */
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        updateBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBitmap()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateBitmap()
    }

    /**
     * Padding moves contentBounds, so the geometry is recomputed.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        updateLayout()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        updateLayout()
    }

    // Center-crops the bitmap into the avatar bounds
    private fun updateShaderMatrix() {
        // Scales by the side that leaves no empty space and centers the overflow: a 200x100 bitmap
        // in a 50x50 avatar gets scale 50 / 100 = 0.5, its width 100 overflows by 50, and dx =
        // -25. The shader draws in view coordinates, so the result is shifted to avatarBounds.
        imageMatrix.set(null)

        val dx: Float
        val dy: Float

        val scale = if (bitmapWidth * avatarBounds.height() > avatarBounds.width() * bitmapHeight) {
            avatarBounds.height() / bitmapHeight
        } else {
            avatarBounds.width() / bitmapWidth
        }

        if (bitmapWidth * avatarBounds.height() > avatarBounds.width() * bitmapHeight) {
            dx = (avatarBounds.width() - bitmapWidth * scale) / 2f
            dy = 0f
        } else {
            dx = 0f
            dy = (avatarBounds.height() - bitmapHeight * scale) / 2f
        }

        imageMatrix.setScale(scale, scale)


        imageMatrix.postTranslate(
            (dx + 0.5f).toInt() + avatarBounds.left,
            (dy + 0.5f).toInt() + avatarBounds.top
        )

        // Non-null here because updateLayout assigns the shader before calling this.
        bitmapShader!!.setLocalMatrix(imageMatrix)
    }

    /**
     * Outline is a rounded rectangle around contentBounds with radius half its width, which makes
     * a circle for the square content of circle mode.
     */
    private inner class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            contentBounds.roundOut(rect)
            val radius = (rect.width() / 2f)
            outline.setRoundRect(rect, radius)
        }
    }
}
