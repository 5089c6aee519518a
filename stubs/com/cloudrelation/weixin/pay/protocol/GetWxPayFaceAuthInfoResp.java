/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class GetWxPayFaceAuthInfoResp {

    private String return_code;

    private String return_msg;

    private String authinfo;

    private Integer expires_in;
}
