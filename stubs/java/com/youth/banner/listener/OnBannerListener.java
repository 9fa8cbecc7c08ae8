/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner), which no registry serves for the
 * android.support era: the click listener, as the app calls it.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
