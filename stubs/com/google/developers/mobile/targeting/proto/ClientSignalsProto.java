/* Stand-in for Firebase In-App Messaging's targeting protos (no registry serves them): the device's signals sent with a campaign request. */
package com.google.developers.mobile.targeting.proto;

public final class ClientSignalsProto {
  private ClientSignalsProto() {}

  public static final class ClientSignals {
    private final String appVersion;
    private final String platformVersion;
    private final String languageCode;
    private final String timeZone;

    private ClientSignals(Builder builder) {
      appVersion = builder.appVersion;
      platformVersion = builder.platformVersion;
      languageCode = builder.languageCode;
      timeZone = builder.timeZone;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String appVersion = "";
      private String platformVersion = "";
      private String languageCode = "";
      private String timeZone = "";

      private Builder() {}

      /**
       * Each setter here accepts null, unlike a generated protobuf builder, which throws
       * NullPointerException for a null string.
       */
      public Builder setAppVersion(String value) {
        appVersion = value;
        return this;
      }

      public Builder setPlatformVersion(String value) {
        platformVersion = value;
        return this;
      }

      public Builder setLanguageCode(String value) {
        languageCode = value;
        return this;
      }

      public Builder setTimeZone(String value) {
        timeZone = value;
        return this;
      }

      public ClientSignals build() {
        return new ClientSignals(this);
      }
    }
  }
}
