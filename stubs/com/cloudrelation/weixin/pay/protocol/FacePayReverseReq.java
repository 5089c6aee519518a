/* Stand-in for the WeChat Pay SDK, which no registry serves: see WeixinPayService. */
package com.cloudrelation.weixin.pay.protocol;

/** Carries the same fields as a query. */
public class FacePayReverseReq extends FacePayQueryReq {
}
