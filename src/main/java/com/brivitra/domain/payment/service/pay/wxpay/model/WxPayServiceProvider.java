/*
 * The service provider's app id and mch id, read from an in_wx_isv row.
 */
package com.brivitra.domain.payment.service.pay.wxpay.model;

import lombok.Data;

/**
 * 微信支付服务商
 */
@Data
public class WxPayServiceProvider {

    private String mchId;

    private String appId;
}
