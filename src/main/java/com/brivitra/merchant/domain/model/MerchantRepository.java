/*
 * Loads a merchant with the same query as QueryMerchantInfoDalMapper, but puts sub_mch_id into the
 * nested merchantWxPay rather than into a flat field.
 */
package com.brivitra.merchant.domain.model;

import com.brivitra.facepay.dao.dal.QueryMerchantInfoDalMapper;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * 商户仓储
 */
public interface MerchantRepository {

    @Select(QueryMerchantInfoDalMapper.MERCHANT_BY_ID)
    @Results(@Result(property = "merchantWxPay.subMchId", column = "sub_mch_id"))
    Merchant fromId(MerchantId merchantId);
}
