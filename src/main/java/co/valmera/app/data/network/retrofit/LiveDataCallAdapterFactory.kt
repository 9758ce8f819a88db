/*
 * Adapts Retrofit calls for service methods that return LiveData. The factory claims only LiveData
 * return types, and its adapter wraps each Call in a LiveData that enqueues the call once and
 * posts the result.
 */
package co.valmera.app.data.network.retrofit

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method return LiveData<T>: the call runs on the first active observer and posts
 * the body, or null when the call fails.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        check(returnType is ParameterizedType) { "LiveData return type must be parameterized" }
        // The adapter's response type is LiveData's type argument, so for LiveData<User> the
        // bodies are converted to User.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R?>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R?> {
            return object : LiveData<R?>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // The flag makes only the first activation enqueue the call; a later observer
                    // sees the value already posted.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                // postValue accepts values from any thread; a non-2xx answer posts
                                // null, which observers cannot tell apart from a network failure.
                                postValue(if (response.isSuccessful) response.body() else null)
                            }

                            override fun onFailure(call: Call<R>, throwable: Throwable) {
                                postValue(null)
                            }
                        })
                    }
                }
            }
        }
    }
}
