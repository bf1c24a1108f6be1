/* Stand-in for Firebase In-App Messaging (no registry serves it): the application the security provider is installed for before a fetch. */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

public class ProviderInstaller {
  public final Application application;

  public ProviderInstaller(Application application) {
    this.application = application;
  }
}
