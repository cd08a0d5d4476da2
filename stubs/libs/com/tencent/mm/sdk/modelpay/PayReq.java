// Stand-in for the old WeChat SDK com.tencent.mm.sdk PayReq (Central serves it only as com.tencent.mm.opensdk).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    private static final int COMMAND_PAY_BY_WX = 5;
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

    @Override
    public int getType() {
        return COMMAND_PAY_BY_WX;
    }
}
