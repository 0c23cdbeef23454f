// Stand-in for the youth banner library 1.4.x (not served; 2.x has another API on AndroidX):
// reports a click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
