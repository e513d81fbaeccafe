package webview.repository

import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Created once per WebViewContainerComponent through its SyviRiaScope binding.
 */
class WebViewRepositoryImpl(
    scheduler: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : WebViewRepository {
    private val tag = "GenericWebViewRepo"

}
