/*
 * Turns remote brand banners into UI models and downloads the configured share image to a local
 * file. refresh and loadShareImage start work and return at once. Results reach callers only
 * through bannersSubject and shareImageSubject, so observers must subscribe before calling either
 * method.
 */
package app.support.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream

class SupportRepositoryImpl(
        private val context: Context,
        private val remote: SupportRemoteSource,
        private val scheduler: SchedulerProvider,
        private val remoteConfig: RemoteConfig,
        private val compositeDisposable: CompositeDisposable,
        private val gson: Gson
) : SupportRepository {

    /**
     * Held in a field because Picasso references targets only weakly; without this field the
     * target could be garbage-collected before a callback arrives.
     */
    private var pictureTarget: Target? = null
    /**
     * Read from remote config on each access, so it follows config updates.
     */
    override val shareImageUrl: String
        get() = remoteConfig.getString("post_order_share_image")

    /**
     * A PublishSubject delivers only events emitted after subscription, so results that arrive
     * before an observer subscribes are lost.
     */
    override val shareImageSubject = PublishSubject.create<Result<Uri>>()

    override val bannersSubject = PublishSubject.create<Result<List<BannerSpacesUiModel>>>()


    var brandBanners: MutableList<BannerSpacesUiModel> = ArrayList()
    override val shareData by lazy {
        ReferAndEarnNew.create(remoteConfig, gson)
    }

    override fun refresh() {
        remote.getBrandBanners()
                .doOnEachSingle {
                    val banners = it.data!!
                    // A fresh list on each success means a list already sent to observers is not
                    // mutated by a later refresh.
                    brandBanners = ArrayList()
                    for (banner in banners) {
                        brandBanners.add(BannerSpacesUiModel(banner))
                    }
                }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe (
                        {
                            bannersSubject.success(brandBanners)
                        }, {
                    // On failure the cached banners are emptied before the error is published.
                    brandBanners = ArrayList()
                    bannersSubject.failed(it)
                })
                .addToComposite(compositeDisposable)
    }


    override fun loadShareImage(shareImageUrl: String) {
        // Releases the previous target; loadImageIntoTarget replaces the field with a new one
        // right after.
        pictureTarget?.let { pictureTarget = null }
        loadImageIntoTarget(shareImageUrl)
    }


    private fun loadImageIntoTarget(shareImageUrl: String) {
        pictureTarget = object : Target {

            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                // Prefers the underlying cause; a null exception returns early and publishes no
                // failure.
                val error = e?.cause ?: e ?: return
                shareImageSubject.failed(error)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                shareImageSubject.postLoading()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // The fixed file name means every successful load overwrites the previous image.
                // The external cache is used when available, otherwise the internal cache.
                val file = File(
                        context.externalCacheDir ?: context.cacheDir,
                        "referAndSave.jpg")
                val fileOutputStream = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                fileOutputStream.close()
                // The file is written on the callback's thread; only the Uri emission goes through
                // the scheduler.
                Single.just(Uri.fromFile(file))
                        .subscribeOnBackObserveOnMainSingle(scheduler)
                        .subscribe(
                                shareImageSubject::success,
                                shareImageSubject::failed
                        )
                        .addToComposite(compositeDisposable)
            }
        }

        // The outcome arrives only through the target callbacks above, which publish to
        // shareImageSubject.
        Picasso.get()
                .load(shareImageUrl)
                .into(pictureTarget as Target)
    }
}
