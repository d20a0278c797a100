/*
 * Supplies the app's single SharedPreferences instance to Dagger, opened in private mode under a
 * fixed file name.
 */
package com.eldavia.celebs.injection.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SharedPreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(getPreferencesName(context), Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Returns the same name whatever context is passed, so every injection point reads and
         * writes one preferences file.
         */
        private fun getPreferencesName(context: Context): String {
            return "com.takeoff.celebs.default"
        }
    }
}
