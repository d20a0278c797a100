/*
 * Builds the HTTP stack: one Gson, one OkHttpClient that logs through Timber, and a Retrofit
 * instance that combines both with RxJava 2 call adapters. The Retrofit is bound under the name
 * Clarifai, so consumers must ask for @Named("Clarifai") Retrofit, as ServiceModule does.
 */
package com.eldavia.celebs.injection.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
class RestModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Sends OkHttp's log lines to Timber under the OkHttp tag, so nothing is printed unless a
        // Timber tree is planted.
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.tag("OkHttp").d(message)
            }
        })
        // BODY level logs headers and full bodies of every request and response.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Timeouts are one minute to connect, two minutes between reads and five minutes between
        // writes.
        return OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
                .build()
    }

    @Provides
    @Singleton
    @Named("Clarifai")
    fun provideClarifaiRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit resolves relative endpoint paths against this base URL, which must end with a
        // slash.
        return Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.clarifai.com/v2/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }
}
