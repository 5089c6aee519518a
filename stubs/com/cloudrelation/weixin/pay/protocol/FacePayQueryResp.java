/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class FacePayQueryResp {

    private String trade_state;
}
