/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class FacePayReq {

    private String nonce_str;

    private String body;

    private String sub_mch_id;

    private String out_trade_no;

    private String total_fee;

    private String spbill_create_ip;

    private String openid;

    private String face_code;
}
