/*
 * Finds the WeChat pay service provider of a merchant by joining in_wx_isv to that merchant's
 * in_wx_pay_merchant row.
 */
package com.brivitra.domain.payment.service.pay.wxpay.model;

import com.brivitra.merchant.domain.model.MerchantId;

import org.apache.ibatis.annotations.Select;

/**
 * 微信支付服务商仓储
 */
public interface WxPayServiceProviderRepository {

    @Select("SELECT i.* FROM in_wx_isv i JOIN in_wx_pay_merchant w ON w.wx_isv_id = i.id WHERE w.merchant_id = #{id}")
    WxPayServiceProvider fromMerchantId(MerchantId merchantId);
}
