/*
 * ImageView that fits its drawable inside the view, then lets the user pinch-zoom and drag-pan it
 * by changing one Matrix. onMeasure resets the matrix to a centred fit with zoom 1. ScaleListener
 * multiplies zoom within the exclusive range minZoom to maxZoom and recomputes how far the zoomed
 * image overflows the view. onTouchEvent uses that overflow to clamp panning and treats a nearly
 * motionless press-and-release as a click. All three share the fields matrix, zoom,
 * scaledWidth/Height and maxScaleX/Y.
 */
package com.symelor.homedelivery.imageViewer

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class NewZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    // matrix used to scale and translate the image
    private val matrix = Matrix()
    /**
     * Holds the nine entries of the 3x3 matrix and is refilled on every touch event to read the
     * current translation.
     */
    private lateinit var matrixValues: FloatArray

    // scale detector
    private var scaleDetector: ScaleGestureDetector? = null

    // states
    private var mode = MODE_NONE
    /**
     * lastTouch moves with each drag step to give incremental deltas. downTouch stays at the press
     * point so the tap check on release can use it.
     */
    private val lastTouch = PointF()
    private val downTouch = PointF()

    // sizes after scaling
    private var scaledWidth: Float = 0.0F
    private var scaledHeight: Float = 0.0F

    // slacks for stretching to fit
    private var horizontalSlack: Float = 0.0F
    private var verticalSlack: Float = 0.0F

    // max scale
    private var maxScaleX: Float = 0.0F
    private var maxScaleY: Float = 0.0F

    // min and max zoom and current zoom
    private val minZoom: Float = 0.5F
    private var maxZoom: Float = 4.0F
    /**
     * Zoom is relative to the fit scale, so 1 means fitted.
     */
    private var zoom: Float = 1.0F

    init {
        init(context)
    }

    /**
     * These are 0 when there is no drawable.
     */
    private val bmHeight get() = drawable?.intrinsicHeight ?: 0
    private val bmWidth get() = drawable?.intrinsicWidth ?: 0

    private fun init(context: Context) {
        super.setClickable(true)
        // init detector and lateinit values
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        matrixValues = FloatArray(9)

        // init image matrices accordingly
        imageMatrix = matrix
        // The MATRIX scale type is what makes ImageView draw with imageMatrix instead of its own
        // fit.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bmHeight = this.bmHeight
        val bmWidth = this.bmWidth
        val viewWidth = measuredWidth
        val viewHeight = measuredHeight

        // Example: a 1080x1920 view and a 2000x1000 drawable give scaleX 0.54 and scaleY 1.92, so
        // scale is 0.54. That makes scaledWidth 1080, scaledHeight 540 and verticalSlack 1380, so
        // the image is translated by (0, 690).
        val scaleX = viewWidth / bmWidth.toFloat()

        val scaleY = viewHeight / bmHeight.toFloat()
        // scale to fit screen
        val scale = Math.min(scaleX, scaleY)

        // assign scaled width and height to related fields
        scaledWidth = bmWidth * scale
        scaledHeight = bmHeight * scale

        verticalSlack = viewHeight - scaledHeight

        horizontalSlack = viewWidth - scaledWidth

        // setScale replaces the whole matrix and drops any earlier zoom or pan, which is why zoom
        // is reset to 1 on every measure pass.
        matrix.setScale(scale, scale)
        zoom = 1.0F

        matrix.postTranslate(horizontalSlack / 2, verticalSlack / 2)

        imageMatrix = matrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // catch events
        scaleDetector?.onTouchEvent(event)

        val curr = PointF()

        // get existing translation values to bound the drag
        matrix.getValues(matrixValues)
        var transX = matrixValues[Matrix.MTRANS_X]
        var transY = matrixValues[Matrix.MTRANS_Y]

        curr.set(event.x, event.y)

        // switch event
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(event.x, event.y)
                downTouch.set(lastTouch)
                mode = MODE_DOWN
            }
            // event.x and event.y are those of pointer index 0, so the drag restarts from the
            // first finger's position.
            MotionEvent.ACTION_POINTER_DOWN -> {
                lastTouch.set(event.x, event.y)
                downTouch.set(lastTouch)
                mode = MODE_DRAG
            }
            // Lifting one finger of a pinch stops panning until a new gesture starts.
            MotionEvent.ACTION_POINTER_UP -> mode = MODE_NONE

            MotionEvent.ACTION_MOVE -> {
                // && binds tighter than ||, so this reads as dragging, or a single-finger press
                // while zoom is above minZoom.
                if (mode == MODE_DRAG || mode == MODE_DOWN&& zoom > minZoom) {
                    var dx = curr.x - lastTouch.x
                    var dy = curr.y - lastTouch.y

                    // get visible width and height
                    val visibleWidth = Math.round(scaledWidth * zoom)
                    val visibleHeight = Math.round(scaledHeight * zoom)

                    var canScrollX = true
                    var canScrollY = true

                    // check if view can be scrolled
                    if (visibleWidth < width && visibleHeight < height) {
                        canScrollX = false
                        canScrollY = false
                    } else if (visibleWidth < width) {
                        canScrollX = false
                        dx = 0F
                    } else if (visibleHeight < height) {
                        canScrollY = false
                        dy = 0F
                    }

                    // can be scrolled, check for bounds
                    if (canScrollY) {
                        if (transY + dy > 0.0F)
                            dy = -transY
                        else if (transY + dy < -maxScaleY)
                            dy = -(transY + maxScaleY)
                    }

                    if (canScrollX) {
                        if (transX + dx > 0.0F)
                            dx = -transX
                        else if (transX + dx < -maxScaleX)
                            dx = -(transX + maxScaleX)
                    }

                    // lastTouch is updated so the next move is measured from here, not from the
                    // press point.
                    matrix.postTranslate(dx, dy)
                    lastTouch.set(curr.x, curr.y)

                }
            }

            MotionEvent.ACTION_UP -> {
                mode = MODE_NONE
                // Counts as a click when the finger moved less than TAP_SLOP (3 px) on both axes
                // from where it went down.
                val xDiff = Math.abs(curr.x - downTouch.x).toInt()
                val yDiff = Math.abs(curr.y - downTouch.y).toInt()
                if (xDiff < TAP_SLOP && yDiff < TAP_SLOP) {
                    performClick()
                }
            }

        }

        // The modified matrix is reapplied and a redraw is requested after every event.
        imageMatrix = matrix

        invalidate()

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Only affects later onScale checks. The current zoom is not clamped to the new value.
     */
    fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    companion object {
        val MODE_NONE = 0
        val MODE_DOWN = 1
        val MODE_DRAG = 2
        val TAP_SLOP = 3
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {

            val scaleFactor = detector.scaleFactor

            // scale value to be assigned to zoom
            val scale = scaleFactor * zoom

            // check if exceeds max zoom and min zoom
            if (scale < maxZoom && scale > minZoom) {
                zoom = scale

                // get view width and height
                val vWidth = width.toFloat()
                val vHeight = height.toFloat()

                // calc max scale again
                maxScaleX = scaledWidth * zoom - vWidth
                maxScaleY = scaledHeight * zoom - vHeight

                // check if view sizes exceed limits
                if (scaledWidth * zoom <= vWidth || scaledHeight * zoom <= vHeight) {
                    matrix.postScale(scaleFactor, scaleFactor, vWidth / 2, vHeight / 2)
                } else {
                    matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                }
            }

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Marks the gesture as a drag so that moves during a pinch also pan the image.
            mode = MODE_DRAG
            return true
        }
    }

}
