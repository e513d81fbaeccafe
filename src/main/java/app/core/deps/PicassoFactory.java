/*
 * Turns NetworkModule.createPicasso into a javax.inject Provider. Each get first resolves the
 * Context, then the OkHttp3Downloader, and passes both with the module to the static
 * providePicasso, which rejects a null result. create and the constructor build the same object.
 * Callers that already hold both values can skip the providers by calling providePicasso.
 */
package app.core.deps;

import android.content.Context;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Picasso, built by the module with the Context and downloader resolved when get() runs.
 */
public final class PicassoFactory implements Provider<Picasso> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> downloaderProvider;

  public PicassoFactory(NetworkModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  public static PicassoFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    return new PicassoFactory(module, contextProvider, downloaderProvider);
  }

  /**
   * Throws NullPointerException if createPicasso returns null.
   */
  public static Picasso providePicasso(NetworkModule instance, Context context, OkHttp3Downloader downloader) {
    return Preconditions.checkNotNull(instance.createPicasso(context, downloader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso get() {
    // Each call asks the module again, so whether callers share one Picasso depends on how this
    // provider is wrapped or on what createPicasso returns.
    return providePicasso(module, contextProvider.get(), downloaderProvider.get());
  }
}
