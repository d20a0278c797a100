/*
 * Supplies a MatchDao to Dagger by passing a CelebDatabase, taken from its provider, to
 * RoomModule.provideContentDao. The static helper of the same name makes the module call and
 * throws NullPointerException if the module returns null. A database must therefore be obtainable
 * before any DAO can be produced.
 */
package com.eldavia.celebs.injection.module;

import com.eldavia.celebs.model.room.CelebDatabase;
import com.eldavia.celebs.model.room.MatchDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideContentDaoFactory implements Factory<MatchDao> {
  private final RoomModule module;

  /**
   * Resolved inside get() rather than at construction, so creating this factory does not request a
   * database.
   */
  private final Provider<CelebDatabase> celebDatabaseProvider;

  public RoomModule_ProvideContentDaoFactory(RoomModule module,
      Provider<CelebDatabase> celebDatabaseProvider) {
    this.module = module;
    this.celebDatabaseProvider = celebDatabaseProvider;
  }

  @Override
  public MatchDao get() {
    return provideContentDao(module, celebDatabaseProvider.get());
  }

  public static RoomModule_ProvideContentDaoFactory create(RoomModule module,
      Provider<CelebDatabase> celebDatabaseProvider) {
    return new RoomModule_ProvideContentDaoFactory(module, celebDatabaseProvider);
  }

  public static MatchDao provideContentDao(RoomModule instance, CelebDatabase celebDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentDao(celebDatabase));
  }
}
