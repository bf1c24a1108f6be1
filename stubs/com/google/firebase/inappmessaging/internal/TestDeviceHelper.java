/* Stand-in for Firebase In-App Messaging (no registry serves it): whether this device is a test device (a fetch
   carried a test campaign) and whether it is a fresh install (fewer than five fetches so far), kept in its preferences. */
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
  public final SharedPreferencesUtils sharedPreferencesUtils;
  public boolean isTestDevice;
  public boolean isFreshInstall;
  public int fetchCount = 0;

  public boolean isDeviceInTestMode() {
    return isTestDevice;
  }

  public TestDeviceHelper(SharedPreferencesUtils sharedPreferencesUtils) {
    this.sharedPreferencesUtils = sharedPreferencesUtils;
    isTestDevice = sharedPreferencesUtils.getBooleanPreference("test_device", false);
    isFreshInstall = sharedPreferencesUtils.getBooleanPreference("fresh_install", true);
  }
}
