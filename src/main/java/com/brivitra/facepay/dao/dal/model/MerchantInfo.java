/*
 * Merchant id and name, plus the sub mch id from its WeChat pay row, which is null when there is
 * none.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 商户信息
 */
@Data
public class MerchantInfo {

    private Long id;

    private String name;

    private String subMchId;
}
