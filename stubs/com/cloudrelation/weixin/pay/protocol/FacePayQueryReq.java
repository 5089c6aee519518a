/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class FacePayQueryReq {

    private String nonce_str;

    private String out_trade_no;

    private String sub_mch_id;

    private String sign_type;
}
