package com.brivitra.merchant.domain.model;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * 商户仓储
 */
public interface MerchantRepository {

    @Select("SELECT m.id, m.name, w.sub_mch_id FROM in_merchant m LEFT JOIN in_wx_pay_merchant w ON w.merchant_id = m.id WHERE m.id = #{id}")
    @Results(@Result(property = "merchantWxPay.subMchId", column = "sub_mch_id"))
    Merchant fromId(MerchantId merchantId);
}
