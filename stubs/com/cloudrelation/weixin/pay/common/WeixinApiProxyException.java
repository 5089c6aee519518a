/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.common;

public class WeixinApiProxyException extends Exception {
}
