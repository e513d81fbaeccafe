package app.midenex.model

data class ProductCarouselEntity(
    var titleString: String? = null,
    var subtitleString: String? = null,
    var categoryId: String? = null,
    var isSeeAllVisible: Boolean = false,
    var isAddAllVisible: Boolean = false,
    var temporaryAddAllMark: Boolean = false,
    var productList: List<ProductUiModel>? = null,
) {
    /**
     * Replaces the generated toString so output is labelled MideNexProductCarouselEntity;
     * every field is still listed, productList included.
     */
    override fun toString(): String = "MideNexProductCarouselEntity(titleString=$titleString, " +
            "subtitleString=$subtitleString, categoryId=$categoryId, isSeeAllVisible=$isSeeAllVisible, " +
            "isAddAllVisible=$isAddAllVisible, temporaryAddAllMark=$temporaryAddAllMark, productList=$productList)"
}
