/*
 * Thin read layer over the face-pay merchant-user mapper: both methods pass their argument
 * straight through and return the mapper's login info record unchanged.
 */
package com.brivitra.facepay.query;

import com.brivitra.facepay.dao.dal.FaceMerchantUserMapper;
import com.brivitra.facepay.dao.dal.model.MerchantUserLoginInfo;
import com.brivitra.facepay.query.condition.MerchantUserLoginCondition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description 刷脸商户用户query
 */
@Component
public class FaceMerchantUserQuery {
    @Autowired
    private FaceMerchantUserMapper faceMerchantUserMapper;

    /**
     * 商户登录
     * @param condition
     * @return
     */
    public MerchantUserLoginInfo loginInfo(MerchantUserLoginCondition condition){
        // Matching against the condition is done entirely by the mapper's login query; this method
        // adds no checks of its own.
        return faceMerchantUserMapper.login(condition);
    }

    /**
     * 商户登录信息
     * @param merchantUserId
     * @return
     */
    public MerchantUserLoginInfo loginInfoById(Long merchantUserId){
        // The id is not asserted non-null here and is handed to the mapper as given.
        return faceMerchantUserMapper.getById(merchantUserId);
    }

}
