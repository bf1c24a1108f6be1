package com.application.services.partner;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 542;
}
