package app.home.category

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface LocalDataSource {
    fun observeCart(): Observable<CartUpdateModel>

    fun observeUnreadCount(): Observable<Int>

    fun isLoggedIn(): Boolean
}
