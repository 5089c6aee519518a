/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class GetWxPayFaceAuthInfoReq {

    private String store_id;

    private String store_name;

    private String device_id;

    private String rawdata;

    private String now;

    private String version;

    private String sign_type;

    private String nonce_str;

    private String sub_mch_id;
}
