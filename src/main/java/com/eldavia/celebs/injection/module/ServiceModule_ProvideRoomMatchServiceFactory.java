/*
 * Turns a ServiceModule and a MatchDao provider into RoomMatchService values. get resolves the DAO
 * and passes it to the static provide method. That method calls the module's
 * provideRoomMatchService and rejects a null return. Construction only stores the two references,
 * so the DAO provider is first used when get runs.
 */
package com.eldavia.celebs.injection.module;

import com.eldavia.celebs.model.room.MatchDao;
import com.eldavia.celebs.model.service.RoomMatchService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata. Each get() resolves the MatchDao provider and calls the module
 * again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideRoomMatchServiceFactory implements Factory<RoomMatchService> {
  private final ServiceModule module;

  private final Provider<MatchDao> matchDaoProvider;

  public ServiceModule_ProvideRoomMatchServiceFactory(ServiceModule module,
      Provider<MatchDao> matchDaoProvider) {
    this.module = module;
    this.matchDaoProvider = matchDaoProvider;
  }

  @Override
  public RoomMatchService get() {
    // An exception from the DAO provider propagates before the module is called.
    return provideRoomMatchService(module, matchDaoProvider.get());
  }

  public static ServiceModule_ProvideRoomMatchServiceFactory create(ServiceModule module,
      Provider<MatchDao> matchDaoProvider) {
    // Stores the arguments as given; a null provider surfaces only when get calls it.
    return new ServiceModule_ProvideRoomMatchServiceFactory(module, matchDaoProvider);
  }

  /**
   * A null service from the module throws NullPointerException.
   */
  public static RoomMatchService provideRoomMatchService(ServiceModule instance,
      MatchDao matchDao) {
    // The module's return value is passed through unchanged when non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomMatchService(matchDao));
  }
}
