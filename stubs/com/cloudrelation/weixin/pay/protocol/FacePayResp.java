/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

@Data
public class FacePayResp {

    private String return_code;

    private String return_msg;

    private String result_code;

    private String err_code;

    private String err_code_des;
}
