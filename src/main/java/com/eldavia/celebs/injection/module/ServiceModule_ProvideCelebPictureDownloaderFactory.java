/*
 * Builds a CelebPictureDownloader for Dagger from a ServiceModule and a Context provider. get()
 * fetches a Context, then the static provideCelebPictureDownloader passes it to the module and
 * turns a null result into a NullPointerException. Callers that already hold a Context can use the
 * static method directly.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;

import com.eldavia.celebs.tools.CelebPictureDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideCelebPictureDownloaderFactory implements Factory<CelebPictureDownloader> {
  private final ServiceModule module;

  /**
   * Kept as a provider so the Context is looked up at each get() rather than once, when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideCelebPictureDownloaderFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CelebPictureDownloader get() {
    return provideCelebPictureDownloader(module, contextProvider.get());
  }

  public static ServiceModule_ProvideCelebPictureDownloaderFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideCelebPictureDownloaderFactory(module, contextProvider);
  }

  public static CelebPictureDownloader provideCelebPictureDownloader(ServiceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCelebPictureDownloader(context));
  }
}
