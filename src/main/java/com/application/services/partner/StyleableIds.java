/*
 * Holds five static int arrays of attribute ids with one to seven entries each. Only the array
 * references are final, so the elements can still be reassigned at runtime.
 */
package com.application.services.partner;

public final class StyleableIds {
  public static final int[] primaryAttrs = { 2130968734, 2130969347, 2130969348, 2130969349, 2130969413, 2130969477 };

  public static final int[] secondaryAttr = { 2130969753 };

  public static final int[] tertiaryAttr = { 2130970517 };

  public static final int[] groupAttrs = { 2130969831, 2130969832, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847 };

  public static final int[] widgetAttrs = { 16842901, 16842904, 16843093, 2130968776, 2130968788, 2130969254, 2130969976 };
}
