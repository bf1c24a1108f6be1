/* Stand-in for Firebase In-App Messaging (no registry serves it): the app asking for campaigns (its Firebase app id, install id and token). */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class ClientAppInfo {
  private final String gmpAppId;
  private final String appInstanceId;
  private final String appInstanceIdToken;

  private ClientAppInfo(Builder builder) {
    gmpAppId = builder.gmpAppId;
    appInstanceId = builder.appInstanceId;
    appInstanceIdToken = builder.appInstanceIdToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String gmpAppId = "";
    private String appInstanceId = "";
    private String appInstanceIdToken = "";

    private Builder() {}

    public Builder setGmpAppId(String value) {
      gmpAppId = value;
      return this;
    }

    public Builder setAppInstanceId(String value) {
      appInstanceId = value;
      return this;
    }

    public Builder setAppInstanceIdToken(String value) {
      appInstanceIdToken = value;
      return this;
    }

    public ClientAppInfo build() {
      return new ClientAppInfo(this);
    }
  }
}
