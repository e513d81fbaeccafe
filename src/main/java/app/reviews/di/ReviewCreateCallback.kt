/*
 * Contract through which a CreateReviewFragment is handed back to a listener.
 */
package app.reviews.di

import com.symelor.stores.review.create.view.CreateReviewFragment

interface ReviewCreateCallback {
    fun onResult(fragment: CreateReviewFragment)
}
