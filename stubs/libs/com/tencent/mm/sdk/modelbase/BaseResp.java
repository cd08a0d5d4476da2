// Stand-in for the old WeChat SDK com.tencent.mm.sdk BaseResp (Central serves it only as com.tencent.mm.opensdk).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
