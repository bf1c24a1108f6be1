/* Stand-in for Firebase In-App Messaging (no registry serves it): what the campaign fetch reads (the gRPC client, the Firebase app, the application, the clock, the security-provider installer). */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inject.Provider;

public class ApiClient {
  public final Provider<GrpcClient> grpcClient;
  public final FirebaseApp firebaseApp;
  public final Application application;
  public final Clock clock;
  public final ProviderInstaller providerInstaller;

  public ApiClient(Provider<GrpcClient> grpcClient, FirebaseApp firebaseApp, Application application, Clock clock,
      ProviderInstaller providerInstaller) {
    this.grpcClient = grpcClient;
    this.firebaseApp = firebaseApp;
    this.application = application;
    this.clock = clock;
    this.providerInstaller = providerInstaller;
  }
}
