/*
 * Supplies the Context given at construction as a singleton for the other providers.
 */
package com.eldavia.celebs.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule constructor(private val context: Context) {
    @Provides
    @Singleton
    fun provideContext(): Context = context
}
