/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.common;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class Configuration {

    private final String appId;

    private final String mchId;

    private final String key;

    private final String certPath;

    private final String certPassword;
}
