package cartmenu.model

import app.home.tabs.ListItem

data class CartMenuProductUiModel(
    var productId: String? = null,
    var productName: String? = null,
    var productImage: String? = null,
    var quantity: Int = 0,
    var inProgress: Boolean = false,
    var showContent: Boolean = false,
    var storeId: String? = null,
    var storeName: String? = null,

    var sellingPrice: Double = 0.0,
    var appPrice: Double = 0.0,
    var offPrice: Double = 0.0,
    var showTag: Boolean = false,
    var tagType: String? = null,
    var mrp: Double = 0.0
):
    ListItem
