package co.valmera.app.data.network

import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.LiveDataCallAdapterFactory
import co.valmera.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory
import co.valmera.app.data.prefs.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients ApiHelperImpl calls through, one per server of the current
 * environment ([CredentialProvider] reads them from the Environment config). Each client is built
 * on first use, so the config is read after Environment.init().
 */
@Singleton
class NetworkSingleton @Inject constructor(private val mPrefs: PreferencesHelper) {

    private val gson: Gson by lazy { GsonBuilder().setLenient().create() }

    /** The org and version headers every request of the app carries. */
    private val appHeaders = Interceptor { chain ->
        val request = chain.request().newBuilder()
            .header("orgId", CredentialProvider.orgId)
            .header("orgCode", CredentialProvider.orgCode)
            .header("apiVersion", CredentialProvider.apiVersion)
            .header("appVersion", CredentialProvider.versionName)
            .build()
        chain.proceed(request)
    }

    /**
     * Calls that take no token argument (the coupon graph API) are authenticated with the saved
     * access token; a call that names its own x-access-token keeps it.
     */
    private val savedAccessToken = Interceptor { chain ->
        val request = chain.request()
        val token = mPrefs.accessToken
        if (request.header(ACCESS_TOKEN_HEADER) == null && !token.isNullOrEmpty()) {
            chain.proceed(request.newBuilder().header(ACCESS_TOKEN_HEADER, token).build())
        } else {
            chain.proceed(request)
        }
    }

    private fun okHttpClient(timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS, vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(appHeaders)
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    private fun retrofit(baseUrl: String, client: OkHttpClient, parseErrors: Boolean = true): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(
                if (parseErrors) RxErrorHandlingCallAdapterFactory.create() else RxJava2CallAdapterFactory.create()
            )
            .build()
    }

    /** The app's main API (BASE URL). */
    val baseNetworkClient: Retrofit by lazy { retrofit(CredentialProvider.baseUrl, okHttpClient()) }

    /** The main API for calls whose callers read the error body themselves (Retrofit Call). */
    val networkClientWithoutErrorParseAdapter: Retrofit by lazy {
        retrofit(CredentialProvider.baseUrl, okHttpClient(), parseErrors = false)
    }

    /** The main API over a plain client, for the checks made before anything else is set up. */
    val nonPinnedNetworkClient: Retrofit by lazy {
        retrofit(CredentialProvider.baseUrl, OkHttpClient.Builder().addInterceptor(appHeaders).build())
    }

    /** The coupon graph API (CAMS URL). */
    val graphQlNetworkClient: Retrofit by lazy {
        retrofit(CredentialProvider.camsUrl, okHttpClient(DEFAULT_TIMEOUT_SECONDS, savedAccessToken))
    }

    val chatNetworkClient: Retrofit by lazy { retrofit(CredentialProvider.chatUrl, okHttpClient()) }

    val cmsNetworkClient: Retrofit by lazy { retrofit(CredentialProvider.cmsUrl, okHttpClient()) }

    val diyNetworkClient: Retrofit by lazy { retrofit(CredentialProvider.diyUrl, okHttpClient()) }

    val roadBlockNetworkClient: Retrofit by lazy { retrofit(CredentialProvider.roadBlockUrl, okHttpClient()) }

    val notificationTrackerClient: Retrofit by lazy { retrofit(CredentialProvider.newTrackerUrl, okHttpClient()) }

    /**
     * The device address lookup. The code names no host of its own for it, so it asks the main
     * API of the current environment.
     */
    val ipAddressClient: Retrofit by lazy { retrofit(CredentialProvider.baseUrl, okHttpClient()) }

    /** The live-class media calls, which may wait longer: [timeoutMinutes] for each step. */
    fun multimediaNetworkClient(timeoutMinutes: Long = 1L): Retrofit {
        return retrofit(CredentialProvider.baseUrl, okHttpClient(TimeUnit.MINUTES.toSeconds(timeoutMinutes)))
    }

    companion object {
        const val ACCESS_TOKEN_HEADER = "x-access-token"
        private const val DEFAULT_TIMEOUT_SECONDS = 60L
    }
}
