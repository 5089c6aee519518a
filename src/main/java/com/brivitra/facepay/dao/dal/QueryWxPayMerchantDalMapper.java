/*
 * Reads a merchant's in_wx_pay_merchant row, giving its service provider id and its WeChat sub mch
 * id.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.WxPayMerchantInfo;

import org.apache.ibatis.annotations.Select;

public interface QueryWxPayMerchantDalMapper {

    @Select("SELECT * FROM in_wx_pay_merchant WHERE merchant_id = #{merchantId}")
    WxPayMerchantInfo queryWxIsvIdByMerchantId(Long merchantId);
}
