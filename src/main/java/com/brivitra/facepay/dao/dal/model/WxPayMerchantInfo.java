/*
 * Links a merchant to its service provider and its WeChat sub mch id.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 商户的微信支付信息
 */
@Data
public class WxPayMerchantInfo {

    private Long wxIsvId;

    private String subMchId;
}
