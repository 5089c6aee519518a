/*
 * Builds a WeChat-pay info bundle for one merchant by reading two repositories with the same
 * merchant id. The service-provider record supplies the mch id and app id, and the merchant record
 * supplies the sub-merchant id; the component keeps no state beyond the injected repositories.
 */
package com.brivitra.facepay.query;

import com.brivitra.domain.payment.service.pay.wxpay.model.WxPayServiceProvider;
import com.brivitra.domain.payment.service.pay.wxpay.model.WxPayServiceProviderRepository;
import com.brivitra.facepay.query.dto.MerchantWxInfoDTO;
import com.brivitra.merchant.domain.model.Merchant;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.model.MerchantRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * @description 刷脸商户query
 */
@Component
public class FaceMerchantQuery {
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private WxPayServiceProviderRepository wxPayServiceProviderRepository;

    /**
     * 根据id获取微信商户相关信息
     * @param merchantId
     * @return
     */
    public MerchantWxInfoDTO getWxInfo(MerchantId merchantId) {
        // Fails with IllegalArgumentException before either repository is queried.
        Assert.notNull(merchantId, "商户id不能为空");
        MerchantWxInfoDTO merchantWxInfoDTO = new MerchantWxInfoDTO();
        WxPayServiceProvider wxPayServiceProvider = wxPayServiceProviderRepository.fromMerchantId(merchantId);
        Merchant merchant = merchantRepository.fromId(merchantId);
        merchantWxInfoDTO.setMchId(wxPayServiceProvider.getMchId());
        // The sub-merchant id comes from the merchant's own WeChat-pay settings, unlike the other
        // two ids, which come from the service provider.
        merchantWxInfoDTO.setSubMchId(merchant.getMerchantWxPay().getSubMchId());
        merchantWxInfoDTO.setAppId(wxPayServiceProvider.getAppId());
        return merchantWxInfoDTO;
    }
}
