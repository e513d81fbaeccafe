/*
 * Builds the networking stack: a Gson with caller-supplied adapters, an OkHttp cache and
 * connection pool, two OkHttp clients, a Picasso loader and Retrofit. The outputs feed one
 * another. Gson goes into the converter factory. The cache and pool go into both clients. A client
 * goes into the downloader and then into Picasso. The converter, the call adapter and a client go
 * into Retrofit. Both clients use 30-second connect, read and write timeouts.
 */
package app.core.deps

import android.content.Context
import android.content.SharedPreferences
import app.common.res.AppConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.OkHttp3Downloader
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.symelor.core.utils.configureBuilder
import com.symelor.core.utils.LocationProvider
import com.squareup.picasso.Picasso
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Each pair registers its second element as a Gson type adapter for its Type, in list order. An
 * empty list leaves Gson with only the date format.
 */
class NetworkModule(private val gsonCustomParsers: List<Pair<Type, Any>>){

    fun createConnectionPool() = ConnectionPool()

    fun createGson(): Gson {

        // The Z is a quoted literal in the pattern, so it is matched as a plain character and not
        // read as a time zone.
        val gsonBuilder = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        gsonCustomParsers.forEach {
            (type, parser) -> gsonBuilder.registerTypeAdapter(type, parser)
        }

        return gsonBuilder.create()
    }

    fun createGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    fun createOkHttpClient(
                           context: Context,
                           connectionPool: ConnectionPool,
                           cache: Cache,
                           preferences: SharedPreferences,
                            locationProvider: LocationProvider): OkHttpClient {
        // When the same cache and pool instances are passed here and to createOkHttpClientNoAuth,
        // both clients share one disk cache and one set of pooled connections.
        return OkHttpClient.Builder()
                .cache(cache)
                .connectionPool(connectionPool)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor(context, locationProvider, preferences))
                .configureBuilder()
                .build()
    }

    fun createOkHttp3Downloader(okHttpClient: OkHttpClient) = OkHttp3Downloader(okHttpClient)

    fun createCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes under cacheDir. The toLong makes the product a Long,
        // the type Cache takes.
        return Cache(context.cacheDir, 10 * 1024 * 1024.toLong()) // 10MB cache size

    }

    fun createPicasso(context : Context,
                                 okHttp3Downloader: OkHttp3Downloader): Picasso {
        // Images download through the supplied OkHttp3Downloader, so they use that client's cache,
        // pool and interceptors.
        return Picasso.Builder(context).downloader(okHttp3Downloader).build()
    }


    /**
     * Same settings as createOkHttpClient but without HeaderInterceptor, so requests carry no
     * client, language, location or customer headers.
     */
    fun createOkHttpClientNoAuth(connectionPool: ConnectionPool,
                                 cache: Cache): OkHttpClient {
        return OkHttpClient.Builder()
                .cache(cache)
                .connectionPool(connectionPool)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .configureBuilder()
                .build()
    }

    fun createRetrofit(  gsonConverterFactory: GsonConverterFactory,
                         rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
                         okHttpClient: OkHttpClient): Retrofit {
        // The base URL comes from AppConfig. The Gson converter handles request and response
        // bodies, and the RxJava2 adapter lets service methods return Rx types.
        return Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(okHttpClient)
                .build()
    }

    fun createRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

}
