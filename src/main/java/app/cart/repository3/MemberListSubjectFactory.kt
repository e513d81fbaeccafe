package app.cart.repository3

import app.network.Result
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import io.reactivex.subjects.PublishSubject

/**
 * Calls PublishSubject.create() on every invoke and keeps no instance of its own.
 */
private object MemberListSubjectFactory :
  () -> PublishSubject<Result<List<BannerSpacesNetworkModel>>> {
  override fun invoke(): PublishSubject<Result<List<BannerSpacesNetworkModel>>> =
    PublishSubject.create()
}
