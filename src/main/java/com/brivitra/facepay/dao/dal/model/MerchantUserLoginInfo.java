/*
 * A logged-in merchant user, with the merchant and store it belongs to.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 商户用户登录信息
 */
@Data
public class MerchantUserLoginInfo {

    private Long id;

    private Long merchantId;

    private Long storeId;

    private String name;
}
