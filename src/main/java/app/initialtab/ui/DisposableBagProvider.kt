package app.initialtab.ui

/**
 * Creates a new instance on every call.
 */
internal object DisposableBagProvider : (() -> io.reactivex.disposables.CompositeDisposable) {

    /**
     * A fresh instance per call means no two callers share one.
     */
    override fun invoke() = io.reactivex.disposables.CompositeDisposable()

}
