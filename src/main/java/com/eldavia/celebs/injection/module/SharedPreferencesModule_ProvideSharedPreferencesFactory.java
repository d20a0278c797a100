/*
 * Turns a SharedPreferencesModule and a Context provider into SharedPreferences values. get
 * resolves the Context and hands it to the static provide method. That method calls the module's
 * provideSharedPreferences and rejects a null return. Construction only stores the two references,
 * so the provider is first used when get runs.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata. Each get() calls provideSharedPreferences with a freshly
 * resolved Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // An exception from the Context provider propagates before the module is called.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    // Stores the arguments as given; a null provider surfaces only when get calls it.
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * A null SharedPreferences from the module throws NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(SharedPreferencesModule instance,
      Context context) {
    // The module's return value is passed through unchanged when non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
