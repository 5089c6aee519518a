/*
 * Account and password that FaceMerchantUserMapper.login matches exactly.
 */
package com.brivitra.facepay.query.condition;

import lombok.Data;

/**
 * 商户登录条件
 */
@Data
public class MerchantUserLoginCondition {

    private String account;

    private String password;
}
