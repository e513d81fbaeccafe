package app.home.category

import com.symelor.data.delivery.model.DeliveryStoreCategory
import io.reactivex.Single

interface RemoteDataSource {

    fun getProductsByCategory(categoryId: String): Single<List<DeliveryStoreCategory>>

    fun getProductsByStore(storeId: String): Single<List<DeliveryStoreCategory>>

}
