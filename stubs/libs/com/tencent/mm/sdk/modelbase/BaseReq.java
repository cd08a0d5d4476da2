// Stand-in for the old WeChat SDK com.tencent.mm.sdk BaseReq (Central serves it only as com.tencent.mm.opensdk).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
