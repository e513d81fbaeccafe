/*
 * Turns one store's offer of a product into a display model. The secondary constructor reads a
 * StoreSellingProduct together with product fields the caller has already resolved, and derives
 * the price, discount, variant and store-name values from them. When the store is a favourite, the
 * companion's buildStoreName appends a tinted heart icon to the store name, using tintDrawable to
 * prepare the icon. The fields controlVisible, progress, count and totalCount are vars, so holders
 * of an instance can update them in place after construction.
 */
package com.symelor.data.productlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.extensions.getEmptyString
import com.symelor.data.ColorRes
import com.symelor.data.DimenRes
import com.symelor.data.DrawableRes
import com.symelor.data.product.StoreSellingProduct
import com.symelor.data.product.variant.ProductVariant
import kotlin.math.floor

data class DeliveryStoreUiModel(
        var controlVisible: Boolean = true,
        val productName: String,
        val productImage: String,
        var progress: Boolean = false,
        val inStock: Boolean,
        val isFresh: Boolean,
        val productID: String,
        val retailerProductId: String,
        val storeDetails: DeliveryStoreMinimalUiModel,
        val storeNameWIthFavoriteIcon: Spannable,
        val mrp: Double,
        val discount: Double,
        val isDiscountVisible: Boolean,
        val sellingPrice: Double,
        val appPrice: Double,
        val offPrice: Double,
        val displayTag: String,
        var count: Int,
        var totalCount: Int,
        val isFavorite: Boolean,
        val productVariants: List<ProductVariant>,
        val isCustomizableProduct: Boolean,
        val unitString: String,
        val categoryTail: List<List<String>>

) {
    /**
     * Every reference to remoteModel.store uses !!, so a null store throws NullPointerException
     * here. Prices use -1.0 to mean "don't show": mrp becomes -1.0 when it is not above
     * sellingPrice, and appPrice becomes -1.0 unless it is below sellingPrice. The discount is
     * floored, so mrp 120 and sellingPrice 90 give floor(30 / 120 * 100) = 25.
     * isCustomizableProduct is true only when allVariants is non-null and non-empty.
     */
    constructor(context : Context,
                remoteModel: StoreSellingProduct,
                productId: String,
                retailerProductId: String = getEmptyString(),
                productImage: String,
                productName:String,
                categoryTail: List<List<String>>) : this(
            productName = productName,
            productImage = productImage,
            inStock = remoteModel.inStock,
            isFresh = remoteModel.isFresh,
            productID = productId,
            retailerProductId = retailerProductId,
            storeDetails = DeliveryStoreMinimalUiModel(remoteModel.store!!),
            storeNameWIthFavoriteIcon = if (remoteModel.store!!.isFavorite) {
                // A favourite store gets the heart icon appended to its name; any other store gets
                // its plain display name, with null turned into an empty string.
                buildStoreName(remoteModel.store!!.displayName.orEmpty(), context)
            } else {
                SpannableString.valueOf(remoteModel.store!!.displayName.orEmpty())
            },
            mrp = if(remoteModel.mrp <= remoteModel.sellingPrice) -1.0 else remoteModel.mrp,
            discount = floor((remoteModel.mrp -
                    remoteModel.sellingPrice) / remoteModel.mrp * 100),
            isDiscountVisible = (remoteModel.discountAmount != -1.0),
            sellingPrice = remoteModel.sellingPrice,
            appPrice = if(remoteModel.appPrice >= remoteModel.sellingPrice) -1.0 else remoteModel.appPrice,
            offPrice = remoteModel.discountAmount,
            displayTag = remoteModel.displayTag.orEmpty(),
            count = remoteModel.quantity,
            totalCount = remoteModel.totalQuantity,
            isFavorite = remoteModel.store!!.isFavorite,
            productVariants = remoteModel.allVariants?.map { ProductVariant(it) } ?: emptyList(),
            isCustomizableProduct = remoteModel.allVariants?.isNotEmpty() ?: false,
            unitString = remoteModel.unitString ?:"unitString",
            categoryTail = categoryTail
    )

    companion object {
        // Two spaces are appended, and the ImageSpan then covers the last one, so one space is
        // left between the name and the icon. If the drawable can't be loaded, the text is
        // returned without a span but still ends in two spaces.
        fun buildStoreName(storeName: String, context: Context): Spannable {
            val storeNameSpannable = SpannableString.valueOf("$storeName  ")
            val favouriteIcon = ContextCompat.getDrawable(context, DrawableRes.ic_heart_filled)
            if (favouriteIcon != null) {
                val tintColor = ContextCompat.getColor(context, ColorRes.favourite_color)
                val iconSize = context.resources.getDimension(DimenRes.text_small)
                // Converting with COMPLEX_UNIT_PX leaves the pixel value from getDimension
                // unchanged, so the icon is a square whose side is the text_small dimension
                // truncated to an Int.
                val tintedIcon = tintDrawable(favouriteIcon,
                        tintColor, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        iconSize,
                        context.resources.displayMetrics).toInt())
                // The span covers only the final character, so SPAN_INCLUSIVE_EXCLUSIVE just sets
                // how text inserted at its start would be treated.
                storeNameSpannable.setSpan(
                    /* what = */
                    ImageSpan(
                        /* d = */
                        tintedIcon
                    ),
                    storeNameSpannable.length - 1,
                    storeNameSpannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return storeNameSpannable
        }

        // Mutating the wrapped drawable keeps the tint from reaching other drawables that share
        // its constant state. The bounds must be set because ImageSpan sizes and draws the
        // drawable from its bounds.
        private fun tintDrawable(drawable: Drawable, color: Int, size: Int): Drawable {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            wrappedDrawable.mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            wrappedDrawable.setBounds(0, 0, size, size)
            return wrappedDrawable
        }
    }
}
