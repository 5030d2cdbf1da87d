package com.sysato.labapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
  /**
   * Permission names declared by the app manifest; the string value must match the manifest entry
   * exactly.
   */
  public static final class permission {
    public static final String labapp="getui.permission.GetuiService.com.sysato.labapp";
  }
}
