/*
 * Wraps the list of category UI models shown as one grid.
 */
package e.h.m.m.e.category

data class ProductCategoryGridEntity(
    val categoryList: List<SingleProductCategoryUiModel>
)
