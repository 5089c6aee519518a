package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.MerchantInfo;

import org.apache.ibatis.annotations.Select;

public interface QueryMerchantInfoDalMapper {

    /**
     * A merchant with the sub mch id of its WeChat pay row; MerchantRepository reads the same.
     */
    String MERCHANT_BY_ID = "SELECT m.id, m.name, w.sub_mch_id FROM in_merchant m LEFT JOIN in_wx_pay_merchant w ON w.merchant_id = m.id WHERE m.id = #{id}";

    @Select(MERCHANT_BY_ID)
    MerchantInfo queryMerchantInfo(Long merchantId);
}
