package com.symelor.stores

import android.os.Looper
import app.core.inject.MainApplication
import app.network.Result
import app.shop.home.MemberRepositoryImpl
import app.shop.home.ShopHomeRepository
import app.shop.home.StoreRepository2
import app.store.uimodel.StoreListUiModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.MemberRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The category tab's data: its categories, and the stores of the one chosen, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreCategoryStoresTest {
    private lateinit var backend: Backend
    private val deps get() = MainApplication.coreComponent

    @Before
    fun signedIn() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        deps.preferences.edit().putString("authentication_token", "token-1").putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun <T> settle(subject: Subject<Result<T>>, start: () -> Unit): Result<T> {
        val seen = subject.test()
        start()
        val until = System.currentTimeMillis() + 5000
        while (seen.values().lastOrNull().let { it == null || it is Result.Progress } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return seen.values().last()
    }

    @Test
    fun theChosenCategoryListsItsStores() {
        val disposables = CompositeDisposable()
        val repo = ShopHomeRepository(deps.context,
            MemberRepositoryImpl(deps.preferences, deps.prefsStore, MemberRepository(deps.context), disposables),
            deps.preferences, StoreRepository2(deps.preferences, AddressRepository, deps.retrofit.create(StoreApi::class.java),
                deps.retrofit.create(RemoteApi::class.java), deps.gson),
            deps.deviceInfo, deps.gson, deps.apiService, disposables, DataHelper(deps.context, deps.editor, deps.apiService))

        val categories = settle(repo.getCategoriesStream()) { repo.setSortOrder("cat-grocery") } as Result.Success
        assertEquals(listOf("cat-grocery"), categories.data.filter { it.isSelectedCategory }.map { it.categoryId })

        val page = settle(repo.getStoreCardsStream()) { repo.getStoreResults(true, "", StoreSearchRequestBody(emptyList(), emptyList())) }
        assertEquals(listOf("Green Basket", "Daily Fresh"),
            (page as Result.Success).data.dataList.filterIsInstance<StoreListUiModel>().map { it.storeName })
    }
}
