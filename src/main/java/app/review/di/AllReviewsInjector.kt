/*
 * Declares the injection entry point that fills an AllReviewsActivity's dependencies.
 */
package app.review.di

import com.symelor.stores.review.list.view.AllReviewsActivity

interface AllReviewsInjector {

    fun inject(activity: AllReviewsActivity)
}
