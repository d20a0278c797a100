/*
 * Opens the Room database file Celeb.db once and exposes its match DAO.
 * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema version
 * changes without a migration, so stored data is lost.
 */
package com.eldavia.celebs.injection.module

import android.content.Context

import androidx.room.Room

import com.eldavia.celebs.model.room.CelebDatabase
import com.eldavia.celebs.model.room.MatchDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RoomModule {
    @Provides
    @Singleton
    fun provideCelebDatabase(context: Context): CelebDatabase {
        return Room.databaseBuilder(
                context,
                CelebDatabase::class.java,
                "Celeb.db"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun provideContentDao(celebDatabase: CelebDatabase): MatchDao = celebDatabase.matchDao()
}
