/*
 * loadCategories starts a fetch, and its results arrive through the returned subject.
 */
package app.faq.data

import app.network.Result

interface FaqRepository {
    fun loadCategories()
    fun getCategoriesSubject(): io.reactivex.subjects.PublishSubject<Result<MutableList<Any>>>
}
