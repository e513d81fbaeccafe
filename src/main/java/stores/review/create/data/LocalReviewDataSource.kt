/*
 * Implements the memberless ReviewLocalDataSource contract and takes shared preferences and a
 * scheduler provider.
 */
package stores.review.create.data

import android.content.SharedPreferences
import app.network.SchedulerProvider

class LocalReviewDataSource internal constructor(
    sharedPrefs: SharedPreferences,
    scheduler: SchedulerProvider
) : ReviewLocalDataSource {

}
