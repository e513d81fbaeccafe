/*
 * Tints drawables and image views, and loads pictures into ImageViews with Picasso. The two public
 * loaders differ only in what counts as an empty source and how Picasso is asked to load it. Both
 * hand all their options to loadWithOptions. That helper either draws a letter tile from
 * InitialConfigs or builds one Picasso request, adds sizing, scaling and transformations, and then
 * starts it into the view.
 */
package app.ui.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.drawable2.DrawableIds
import com.symelor.core.utils.CircleTransformation
import com.symelor.core.utils.GrayscaleTransform
import com.symelor.core.utils.createLetterTile
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Resolves the color resource to an ARGB value and sets it as the tint on the drawable that
 * DrawableCompat.wrap returns; the wrapped drawable is not returned.
 */
fun Drawable.changeColor(context: Context, @ColorRes color: Int) {
    val wrapped = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, color))
}

/**
 * SRC_IN keeps only the image's alpha and paints it in the given color, so every visible pixel
 * takes that one color.
 */
fun AppCompatImageView.changeColor(@ColorRes color: Int) {
    this.setColorFilter(
        ContextCompat.getColor(context, color),
        PorterDuff.Mode.SRC_IN
    )
}

/**
 * Returns the same view for chaining. The success and error callbacks can fire only on the Picasso
 * path, never when a letter tile is drawn.
 */
private fun loadWithOptions(
    view: ImageView,
    fit: Boolean,
    centerType: CenterType,
    transformations: List<TransformationType>,
    @DrawableRes resId: Int,
    initialConfigs: InitialConfigs,
    @DrawableRes placeholderResId: Int,
    onSuccessBlock: () -> Unit,
    onErrorBlock: () -> Unit,
    isEmpty: Boolean,
    loader: (Picasso) -> RequestCreator
): ImageView {
    // A non-empty initial takes priority over any image source: the tile is set at once and
    // Picasso is never called.
    if (initialConfigs.hasCustomInitial()) {
        view.setImageBitmap(
            createLetterTile(
                view.context,
                initialConfigs.initial,
                ContextCompat.getColor(view.context, initialConfigs.bgColor),
                ContextCompat.getColor(view.context, initialConfigs.textColor)
            )
        )
    } else {
        val picasso = Picasso.get()

        // An empty source loads the resId drawable itself, with no error or placeholder drawable
        // set.
        val requestCreator = if (isEmpty) {
            picasso.load(resId)
        } else {
            loader(picasso).run {
                // While loading, the view shows resId; on failure it shows placeholderResId. The
                // !! throws if getDrawable returns null.
                error(ContextCompat.getDrawable(view.context, placeholderResId)!!)
                placeholder(ContextCompat.getDrawable(view.context, resId)!!)
            }
        }

        // Picasso accepts centerCrop or centerInside only with a target size, which fit supplies by
        // deferring the load until the view is measured; without fit the image loads as it is.
        if (fit) {
            requestCreator.fit()
            when (centerType) {
                CenterType.CROP -> requestCreator.centerCrop()
                CenterType.INSIDE -> requestCreator.centerInside()
            }
        }

        // Each type maps to a fresh transformation, and Picasso applies the list in order, so
        // [CIRCULAR, GRAY_SCALE] crops to a circle before graying; an empty list adds nothing.
        transformations.map { transformation ->
            when (transformation) {
                TransformationType.CIRCULAR -> CircleTransformation()
                TransformationType.GRAY_SCALE -> GrayscaleTransform()
            }
        }.run(requestCreator::transform)

        // The exception is dropped, so onErrorBlock learns only that the load failed.
        requestCreator.into(view, object : Callback {
            override fun onSuccess() = onSuccessBlock()
            override fun onError(e: Exception) = onErrorBlock()
        })
    }
    return view
}


/**
 * A Uri whose path is null or empty counts as empty, so resId is loaded instead of the Uri.
 */
fun ImageView.setLocalImage(
    imageUri: Uri,
    fit: Boolean = true,
    initial: InitialConfigs = InitialConfigs(),
    transformations: List<TransformationType> = emptyList(),
    centerType: CenterType = CenterType.CROP,
    @DrawableRes resId: Int = DrawableIds.placeholder_basket,
    @DrawableRes placeholderResId: Int = DrawableIds.placeholder_basket,
    onSucccessBlock: () -> Unit = {},
    onErrorBlock: () -> Unit = {}
): ImageView = loadWithOptions(
    view = this,
    fit = fit,
    centerType = centerType,
    transformations = transformations,
    resId = resId,
    initialConfigs = initial,
    placeholderResId = placeholderResId,
    onSuccessBlock = onSucccessBlock,
    onErrorBlock = onErrorBlock,
    isEmpty = imageUri.path.isNullOrEmpty(),
    loader = { it.load(imageUri) }
)

/**
 * A null, empty or whitespace-only URL, including the default, counts as empty, so "  " shows
 * resId and never reaches the loader.
 */
fun ImageView.setRemoteImage(
    imageUrl: String? = "",
    fit: Boolean = true,
    centerType: CenterType = CenterType.CROP,
    initial: InitialConfigs = InitialConfigs(),
    transformations: List<TransformationType> = emptyList(),
    @DrawableRes resId: Int = DrawableIds.placeholder_basket,
    @DrawableRes placeholderResId: Int = DrawableIds.placeholder_basket,
    onSucccessBlock: () -> Unit = {},
    onErrorBlock: () -> Unit = {}
): ImageView = loadWithOptions(
    view = this,
    fit = fit,
    centerType = centerType,
    transformations = transformations,
    resId = resId,
    initialConfigs = initial,
    placeholderResId = placeholderResId,
    onSuccessBlock = onSucccessBlock,
    onErrorBlock = onErrorBlock,
    isEmpty = imageUrl.isNullOrBlank(),
    loader = { it.load(imageUrl) }
)
