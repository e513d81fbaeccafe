/*
 * Describes a product and its variants for the monthly list, and tracks which variant is chosen.
 * The secondary constructor builds it from network models and treats the first one as the default.
 * selectVariant later moves the selection flag and refreshes selectedVariantId and selectedVariant
 * from the flagged variant.
 */
package monthly.product.model

import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.search.filter.ElasticSearchProductVariantUiModel

data class MonthlySamaanProductUiModel(
  val productName: String,
  val productImage: String,
  val productIndex: Int,
  var selectedVariantId: String,
  var hasVariants: Boolean,
  var storeId: String,
  var storeName: String,
  val variants: List<ElasticSearchProductVariantUiModel>,
  var selectedVariant: ElasticSearchProductVariantUiModel,
  var showShareTag: Boolean = false
) {
  /** converts the ProductCommonNetworkModel to Monthly Samaan product UiModel */
  constructor(
      remoteModel: List<ProductCommonNetworkModel>,
      productIndex: Int = 0
  ) : this(
      productName = remoteModel.first().displayName.orEmpty(),
      productImage = remoteModel.first().imageUrl.orEmpty(),
      productIndex = productIndex,
      selectedVariantId = remoteModel.first().id.orEmpty(),
      hasVariants = remoteModel.size > 1,
      storeId = remoteModel.first().store?.storeId.orEmpty(),
      storeName = remoteModel.first().store?.storeName.orEmpty(),
      variants = remoteModel.mapIndexed { index, productCommonNetworkModel ->
        ElasticSearchProductVariantUiModel(productCommonNetworkModel).apply {
          // Only index 0 starts selected, matching selectedVariant, which is a separate object
          // built from that same first model. An empty remoteModel makes first() throw
          // NoSuchElementException.
          isSelected = index == 0
        }
      },
      selectedVariant = ElasticSearchProductVariantUiModel(
          remoteModel.first()
      )
  )

  /** selects the variant with the given id, if present, and updates the selected variant */
  fun selectVariant(variantId: String) {
    // An id that matches no variant leaves every flag as it was, so the current selection stays.
    if (variants.any { it.productId == variantId }) {
      variants.forEach {
        it.isSelected = it.productId == variantId
      }
    }
    // first throws NoSuchElementException when no variant is flagged, for example when variants is
    // empty.
    selectedVariantId = variants.first { it.isSelected }.productId
    selectedVariant = variants.first { it.isSelected }
  }
}
