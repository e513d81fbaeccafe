package app.cart.repository3

import app.network.Result
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import h.a.g0.b

/**
 * Calls b.E() on every invoke and keeps no instance of its own.
 */
private object MemberListSubjectFactory :
  () -> b<Result<List<BannerSpacesNetworkModel>>> {
  override fun invoke(): b<Result<List<BannerSpacesNetworkModel>>> =
    b.E()
}
