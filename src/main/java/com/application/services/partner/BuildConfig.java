package com.application.services.partner;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 542;
  /** The version code the network kit reports to the server (the debug screen shows it). */
  public static final Integer NETWORK_VERSION_CODE = VERSION_CODE;
}
