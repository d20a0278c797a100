/*
 * Turns a ServiceModule and a SharedPreferences provider into LocalStorageService values. get
 * resolves the provider and passes the result to the static provide method. That method calls the
 * module's provideLocalStorageService and rejects a null return. Construction only stores the two
 * references, so the provider is first used when get runs.
 */
package com.eldavia.celebs.injection.module;

import android.content.SharedPreferences;

import com.eldavia.celebs.model.service.LocalStorageService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata. Each get() resolves the SharedPreferences provider and calls
 * the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideLocalStorageServiceFactory implements Factory<LocalStorageService> {
  private final ServiceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ServiceModule_ProvideLocalStorageServiceFactory(ServiceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalStorageService get() {
    // Whatever the provider returns goes straight to the module; this factory keeps no reference
    // to it.
    return provideLocalStorageService(module, sharedPreferencesProvider.get());
  }

  public static ServiceModule_ProvideLocalStorageServiceFactory create(ServiceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Stores the arguments as given; a null provider surfaces only when get calls it.
    return new ServiceModule_ProvideLocalStorageServiceFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null service from the module throws NullPointerException.
   */
  public static LocalStorageService provideLocalStorageService(ServiceModule instance,
      SharedPreferences sharedPreferences) {
    // The module's return value is passed through unchanged when non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorageService(sharedPreferences));
  }
}
