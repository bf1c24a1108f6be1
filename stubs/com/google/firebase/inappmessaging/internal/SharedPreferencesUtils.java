/* Stand-in for Firebase In-App Messaging (no registry serves it): the SDK's boolean preferences, kept in memory. */
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtils {
  private final Map<String, Boolean> preferences = new HashMap<>();

  public synchronized void setBooleanPreference(String key, boolean value) {
    preferences.put(key, value);
  }

  public synchronized boolean getBooleanPreference(String key, boolean defaultValue) {
    Boolean value = preferences.get(key);
    return value != null ? value : defaultValue;
  }
}
