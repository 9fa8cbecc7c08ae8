/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry serves: the share
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
