/*
 * Contract for the support screen's data. refresh pushes banner results into bannersSubject, and
 * loadShareImage pushes the share image's local Uri into shareImageSubject, both as Result events.
 */
package app.support.data

import android.net.Uri
import app.network.Result
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.x.ReferAndEarnNew
import io.reactivex.subjects.PublishSubject

interface SupportRepository {

    fun refresh()

    val bannersSubject: PublishSubject<Result<List<BannerSpacesUiModel>>>

    val shareData: ReferAndEarnNew

    fun loadShareImage(imageUrl: String)

    val shareImageUrl: String
    val shareImageSubject: PublishSubject<Result<Uri>>

}
