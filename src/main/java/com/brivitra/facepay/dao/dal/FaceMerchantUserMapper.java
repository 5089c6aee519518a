/*
 * Reads merchant users from in_merchant_user, either by account and password for login or by id.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.MerchantUserLoginInfo;
import com.brivitra.facepay.query.condition.MerchantUserLoginCondition;

import org.apache.ibatis.annotations.Select;

public interface FaceMerchantUserMapper {

    /**
     * Both columns must match exactly. No row gives null, and more than one matching row makes
     * MyBatis throw.
     */
    @Select("SELECT * FROM in_merchant_user WHERE account = #{account} AND password = #{password}")
    MerchantUserLoginInfo login(MerchantUserLoginCondition condition);

    @Select("SELECT * FROM in_merchant_user WHERE id = #{merchantUserId}")
    MerchantUserLoginInfo getById(Long merchantUserId);
}
