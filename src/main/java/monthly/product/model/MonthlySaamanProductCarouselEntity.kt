/*
 * Holds one product carousel: a title, a category id, flags for the see-all and add-all actions, a
 * changeable add-all mark and its products. Equality, hashing and the string form are written by
 * hand over all six constructor properties. Two carousels compare equal exactly when every field
 * matches, including each product in list order.
 */
package monthly.product.model

internal class MonthlySaamanProductCarouselEntity(
    val titleString: String,
    val categoryId: String,
    val isSeeAllVisible: Boolean = true,
    val isAddAllVisible: Boolean = false,
    var temporaryAddAllMark: Boolean = true,
    val productList: List<MonthlySamaanProductUiModel>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MonthlySaamanProductCarouselEntity) return false

    if (titleString != other.titleString) return false
    if (categoryId != other.categoryId) return false
    if (isSeeAllVisible != other.isSeeAllVisible) return false
    if (isAddAllVisible != other.isAddAllVisible) return false
    if (temporaryAddAllMark != other.temporaryAddAllMark) return false
    if (productList != other.productList) return false

    return true
  }

  override fun hashCode(): Int {
    var result = titleString.hashCode()
    result = 31 * result + categoryId.hashCode()
    result = 31 * result + (if (isSeeAllVisible) 1 else 0)
    result = 31 * result + (if (isAddAllVisible) 1 else 0)
    result = 31 * result + (if (temporaryAddAllMark) 1 else 0)
    // The list hash combines each product's data-class hash in order, so the same products in
    // another order give another hash.
    result = 31 * result + productList.hashCode()
    return result
  }

  override fun toString(): String {
    return "MonthlySaamanProductCarouselEntity(" +
        "titleString=$titleString, " +
        "categoryId=$categoryId, " +
        "isSeeAllVisible=$isSeeAllVisible, " +
        "isAddAllVisible=$isAddAllVisible, " +
        "temporaryAddAllMark=$temporaryAddAllMark, " +
        "productList=$productList" +
        ")"
  }
}
