/*
 * Wraps RxJava2CallAdapterFactory so that service methods returning RxJava 2 types fail with a
 * RetrofitException. The factory asks the stock factory for an adapter and wraps it. The wrapper
 * adapts each call through the stock adapter, then attaches an error step that classifies the
 * throwable.
 */
package co.valmera.app.data.network.retrofit

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava 2 call adapter whose errors reach subscribers as [RetrofitException]; everything else is
 * RxJava2CallAdapterFactory's.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(retrofit, wrapped)
    }

    private class RxCallAdapterWrapper(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<Any, Any>,
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            // The URL is read from the request up front, since the error lambdas below see only
            // the throwable.
            val url = call.request().url.toString()
            // Only the five Rx stream types get the mapping; any other adapted value passes
            // through unchanged.
            return when (val adapted = wrapped.adapt(call)) {
                is Observable<*> -> adapted.onErrorResumeNext { e: Throwable -> Observable.error(asRetrofitException(e, url)) }
                is Single<*> -> adapted.onErrorResumeNext { e: Throwable -> Single.error(asRetrofitException(e, url)) }
                is Maybe<*> -> adapted.onErrorResumeNext { e: Throwable -> Maybe.error(asRetrofitException(e, url)) }
                is Flowable<*> -> adapted.onErrorResumeNext { e: Throwable -> Flowable.error(asRetrofitException(e, url)) }
                is Completable -> adapted.onErrorResumeNext { e: Throwable -> Completable.error(asRetrofitException(e, url)) }
                else -> adapted
            }
        }

        private fun asRetrofitException(throwable: Throwable, url: String): RetrofitException {
            // An HttpException with status 503 becomes HTTP_HTML with the message "503 Internal
            // Server Error". A 404 becomes HTTP and keeps the response and retrofit, so
            // RetrofitException can later convert its error body. An IOException becomes NETWORK,
            // and anything else becomes UNEXPECTED.
            return when (throwable) {
                is RetrofitException -> throwable
                is HttpException -> {
                    // A 5xx answer is a server page, not the API's error JSON.
                    if (throwable.code() >= 500) {
                        RetrofitException.unexpectedHTMLError(throwable, "${throwable.code()} Internal Server Error")
                    } else {
                        RetrofitException.httpError(url, throwable.response(), retrofit)
                    }
                }
                is IOException -> RetrofitException.networkError(throwable)
                else -> RetrofitException.unexpectedError(throwable)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
