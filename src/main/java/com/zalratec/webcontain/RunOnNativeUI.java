/*
 * Callbacks through which web content changes the host's title and back button.
 */
package com.zalratec.webcontain;

public interface RunOnNativeUI {
    void onSetTitle(String str);
    void onBack();
    void onHideBack(String str);
}
