/*
 * Produces the CelebDatabase for Dagger from a RoomModule and a Context provider. get() takes a
 * Context from the provider and hands it to the static provideCelebDatabase, which calls the
 * module and throws NullPointerException if no database is returned. The static form suits callers
 * that already hold a Context.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;

import com.eldavia.celebs.model.room.CelebDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideCelebDatabaseFactory implements Factory<CelebDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideCelebDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CelebDatabase get() {
    // The Context is resolved before the module is called, and again on every call, since nothing
    // is cached here.
    return provideCelebDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvideCelebDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvideCelebDatabaseFactory(module, contextProvider);
  }

  public static CelebDatabase provideCelebDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCelebDatabase(context));
  }
}
