package app.home.category

import com.symelor.data.delivery.model.DeliveryStoreCategory
import h.a.s

interface RemoteDataSource {

    fun getProductsByCategory(categoryId: String): s<List<DeliveryStoreCategory>>

    fun getProductsByStore(storeId: String): s<List<DeliveryStoreCategory>>

}
