package com.brivitra.merchant.domain.model;

import com.brivitra.facepay.dao.dal.model.WxPayMerchantInfo;

import lombok.Data;

/**
 * 商户
 */
@Data
public class Merchant {

    private MerchantId id;

    private String name;

    /**
     * The merchant's own WeChat pay settings.
     */
    private WxPayMerchantInfo merchantWxPay;
}
