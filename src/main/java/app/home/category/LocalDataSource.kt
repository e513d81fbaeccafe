package app.home.category

import com.symelor.data.downtime.CartUpdateModel
import h.a.o_2

interface LocalDataSource {
    fun observeCart(): o_2<CartUpdateModel>

    fun observeUnreadCount(): o_2<Int>

    fun isLoggedIn(): Boolean
}
