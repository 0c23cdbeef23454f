/*
 * Lets an embedded child receive activity results passed on by its host.
 */
package com.zalratec.webcontain;

import android.content.Intent;

// 这个接口用来接受 BTTitleWebActivity 传递过来的onActivityResult 事件
public interface OnChildActivityResult {
    void onChildActivityResult(int requestCode, int resultCode, Intent data);
}
