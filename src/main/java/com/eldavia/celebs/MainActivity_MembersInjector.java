/*
 * Sets MainActivity's face scan field from a provider. injectMembers fetches one FaceScanManager
 * from the provider on each call and passes it to the static injectFaceScanManager. That method
 * writes the field directly, so the field has to be reachable from this class and cannot be
 * private.
 */
package com.eldavia.celebs;

import com.eldavia.celebs.tools.facescans.FaceScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FaceScanManager> faceScanManagerProvider;

  public MainActivity_MembersInjector(Provider<FaceScanManager> faceScanManagerProvider) {
    this.faceScanManagerProvider = faceScanManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FaceScanManager> faceScanManagerProvider) {
    return new MainActivity_MembersInjector(faceScanManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFaceScanManager(instance, faceScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.eldavia.celebs.MainActivity.faceScanManager")
  public static void injectFaceScanManager(MainActivity instance,
      FaceScanManager faceScanManager) {
    instance.faceScanManager = faceScanManager;
  }
}
