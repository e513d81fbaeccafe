package app.product.repository

import app.network.Result
import h.a.g0.b

/**
 * Invoked once by the repository's lazy delegate, so each repository gets one subject.
 */
internal object SubjectFactory : () -> b<Result<Unit>> {
  override fun invoke(): b<Result<Unit>> {
    return b.E()
  }
}
