// Stand-in for com.tencent.tauth Tencent (QQ Open SDK is not served by Maven Central); the app only creates it.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
