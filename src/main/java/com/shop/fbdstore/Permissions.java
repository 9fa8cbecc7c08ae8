/*
 * Holds the push-message permission name as a compile-time constant.
 */
package com.shop.fbdstore;

public final class Permissions {
  public static final class PushPermissions {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.ralvivik.fbdstore.permission.JPUSH_MESSAGE";
  }
}
