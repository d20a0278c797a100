/*
 * Builds Retrofit service implementations over OkHttp, using Moshi for bodies and RxJava2 for call
 * results, and holds two OkHttp interceptors. createAPI wires a fresh client into a fresh Retrofit
 * for the given base URL. That client rejects requests when there is no cellular or Wi-Fi network
 * and allows 120-second reads and writes. The token interceptor adds a Firebase ID token as a
 * Bearer header when a signed-in user has one.
 */
package com.eldavia.celebs.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.android.gms.tasks.Tasks
import com.squareup.moshi.Moshi
import com.eldavia.celebs.managers.exceptions.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

object RetrofitManager {

    private fun createHttpClient(context: Context): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.addInterceptor(NetworkConnectionInterceptor(context))
        httpClientBuilder.apply {
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
        }
        return httpClientBuilder.build()
    }

    private fun createRetrofit(baseUrl: String, httpClient: OkHttpClient): Retrofit {
        val moshi = Moshi.Builder()
                .build()
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * Each call builds a new OkHttpClient and a new Retrofit, so nothing is shared between the
     * returned services.
     */
    fun <T> createAPI(context: Context, baseUrl: String, service: Class<T>?): T {
        val retrofit = createRetrofit(baseUrl, createHttpClient(context))
        return retrofit.create(service)
    }

    class FirebaseUserIdTokenInterceptor(private val firebaseAuth: FirebaseAuth) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Locking on the interceptor makes concurrent requests obtain tokens one at a time;
            // Tasks.await blocks the OkHttp thread until each token task finishes.
            val token = synchronized(this) {
                val currentUser = firebaseAuth.currentUser
                currentUser
                        ?.getIdToken(false)
                        ?.run {
                            try {
                                val tokenResult = Tasks.await(this)
                                // Converts milliseconds to the seconds used by
                                // expirationTimestamp; for example, 5_250 ms becomes 5 s.
                                val timestamp = Date().time / 1000
                                // An expired cached token is replaced by a freshly fetched one
                                return@run if (tokenResult.expirationTimestamp < timestamp) {
                                    currentUser.fetchFreshToken()
                                } else {
                                    tokenResult.token
                                }
                            } catch (ignored: Exception) {
                            }
                            // Reached only when awaiting the cached token throws. Whenever the
                            // token ends up null, including when no user is signed in or a refresh
                            // fails, the elvis below sends the original request without an
                            // Authorization header.
                            null
                        }
            } ?: return chain.proceed(original)

            val request = original.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            return chain.proceed(request)
        }

        /**
         * Passing true forces a new token from the server instead of the cached one; any failure
         * gives null.
         */
        private fun FirebaseUser.fetchFreshToken(): String? {
            try {
                val tokenResult = Tasks.await(getIdToken(true))
                return tokenResult.token
            } catch (ignored: Exception) {
            }
            return null
        }
    }

    /**
     * Fails fast with NoConnectivityException before the request leaves the device.
     */
    class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            if (!isNetworkAvailable())
                throw NoConnectivityException()

            // Builds an unchanged copy of the incoming request and passes it down the chain.
            val request = chain.request().newBuilder().build()
            return chain.proceed(request)
        }

        /**
         * Only an active network with a cellular or Wi-Fi transport counts. A missing connectivity
         * service, no active network, missing capabilities or any other transport gives false.
         */
        private fun isNetworkAvailable(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.activeNetwork?.let {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                        || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
                    return true
            }
            return false
        }
    }
}
