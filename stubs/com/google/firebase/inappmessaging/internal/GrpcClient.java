/* Stand-in for Firebase In-App Messaging (no registry serves it): the client holding the campaign service's blocking stub. */
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc;

public class GrpcClient {
  public final InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub stub;

  public GrpcClient(InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub stub) {
    this.stub = stub;
  }
}
