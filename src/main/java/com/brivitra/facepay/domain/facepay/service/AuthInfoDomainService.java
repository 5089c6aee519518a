/*
 * Returns the WeChat face-pay authorization string for a device, keeping it in Redis under the
 * device id plus a fixed suffix. On a cache miss it loads the merchant, the WeChat pay merchant
 * link and the service-provider record, then calls the WeChat auth-info API. The call runs inside
 * a lock shared by the whole JVM. The returned value is cached for the lifetime the API reports.
 * The lock and setIfAbsent helpers let callers claim a Redis key once, with an expiry.
 */
package com.brivitra.facepay.domain.facepay.service;

import com.brivitra.commons.RandomNum;
import com.brivitra.facepay.application.command.AdvertisingInfoCommand;
import com.brivitra.facepay.dao.dal.FaceStoreInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryMerchantInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryWxIsvInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryWxPayMerchantDalMapper;
import com.brivitra.facepay.dao.dal.model.MerchantInfo;
import com.brivitra.facepay.dao.dal.model.WxIsvInfo;
import com.brivitra.facepay.dao.dal.model.WxPayMerchantInfo;
import com.brivitra.facepay.share.WxFacePayStatusEnum;
import com.brivitra.merchant.domain.model.Merchant;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.merchant.domain.model.MerchantRepository;
import com.cloudrelation.weixin.pay.WeixinPayService;
import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.common.WeixinApiProxyException;
import com.cloudrelation.weixin.pay.protocol.GetWxPayFaceAuthInfoReq;
import com.cloudrelation.weixin.pay.protocol.GetWxPayFaceAuthInfoResp;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AuthInfoDomainService {

    private static final Logger log = LoggerFactory.getLogger(AuthInfoDomainService.class);

    /**
     * Static, so it is shared by every instance in the JVM and serializes all outbound auth-info
     * calls made by this class.
     */
    private static final Object LOCK = new Object();

    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private QueryWxIsvInfoDalMapper queryWxIsvInfoDalMapper;
    @Autowired
    private FaceStoreInfoDalMapper faceStoreInfoDalMapper;
    @Autowired
    private QueryMerchantInfoDalMapper queryMerchantInfoDalMapper;
    @Autowired
    private QueryWxPayMerchantDalMapper queryWxPayMerchantDalMapper;
    @Autowired
    private MerchantRepository merchantRepository;
    /**
     * Base folder for certificate files. It defaults to empty, and then the certificate path built
     * below starts with the file separator.
     */
    @Value("${wxPay.localPath:}")
    private String localPath;


    /**
     * 占用缓存key
     */
    public boolean lock(String key, String value, long timeout, TimeUnit timeUnit) {
        // Claims the key and then sets its expiry as two separate Redis calls. The timeout is
        // applied only when this call created the key, so an existing holder's expiry is left
        // unchanged. It returns true only to the caller that created the key.
        if(setIfAbsent(key, value)) {
            //占用缓存成功
            redisTemplate.expire(key, timeout, timeUnit);
            return true;
        }
        return false;
    }

    /**
     * 占用缓存
     */
    public Boolean setIfAbsent(String key, String value) {
        // Passes Redis's answer through as a Boolean: true when the key was newly written, false
        // when it already held a value.
        return redisTemplate.opsForValue().setIfAbsent(key, value);
    }

    public static final String REDIS_DEVICE_AUTHINFO_SUFFIX = "_device_authinfo";

    /**
     * 获取商户人脸授权auth_info
     */
    public String getMerchantAuthInfo(AdvertisingInfoCommand command) {
        // One cache entry per device. For example, device "D1" uses key "D1_device_authinfo",
        // whatever the merchant is.
        String key = command.getDeviceId() + AuthInfoDomainService.REDIS_DEVICE_AUTHINFO_SUFFIX;

        ValueOperations<String, String> opsForValue = redisTemplate.opsForValue();
        String authInfo = opsForValue.get(key);

        if (StringUtils.isBlank(authInfo)) {
            //查询商户信息
            MerchantInfo merchantInfo = queryMerchantInfoDalMapper.queryMerchantInfo(command.getMerchantId());
            Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));

            // Spring's Assert throws IllegalArgumentException with the given message, so a missing
            // record stops the request before any WeChat call.
            Assert.notNull(merchantInfo, "商户信息不存在");
            Assert.notNull(merchant, "商户信息不存在");

            //微信支付商户信息
            WxPayMerchantInfo wxPayMerchantInfo = queryWxPayMerchantDalMapper.queryWxIsvIdByMerchantId(command.getMerchantId());
            Assert.notNull(wxPayMerchantInfo, "微信支付商户信息不存在");

            //服务商信息
            WxIsvInfo wxIsvInfo = queryWxIsvInfoDalMapper.queryWxIsvInfo(wxPayMerchantInfo.getWxIsvId());
            Assert.notNull(wxIsvInfo, "服务商id不存在");

            // The cache is not read again inside the block, so each thread that missed it makes
            // its own API call, one at a time.
            synchronized (LOCK) {
                log.info("&&&调用微信API获取获取商户人脸授权auth_info");
                GetWxPayFaceAuthInfoReq req = new GetWxPayFaceAuthInfoReq();
                req.setSub_mch_id(merchantInfo.getSubMchId());
                // The "now" field is Unix time in seconds, as text. For example, 1700000000123 ms
                // becomes "1700000000".
                req.setNow((int) (new Date().getTime() / 1000) + "");
                req.setVersion("1");
                req.setSign_type("MD5");
                req.setNonce_str(RandomNum.getOrderStr());
                req.setRawdata(command.getRawdata());
                req.setStore_id(merchant.getId().getId() + "");
                req.setStore_name(merchant.getName());
                req.setDevice_id(command.getDeviceId());

                // Credentials come from the service provider, while sub_mch_id identifies the
                // merchant. The certificate path joins localPath and the provider's relative path,
                // e.g. "/opt/certs" + "/" + "a.p12".
                Configuration configuration = new Configuration(wxIsvInfo.getAppId(), wxIsvInfo.getMchId(),wxIsvInfo.getAppKey(), localPath + File.separator +wxIsvInfo.getCertLocalPath(),wxIsvInfo.getMchId());

                try {
                    log.info("授权auth_info请求:" + req.toString());
                    WeixinPayService weixinPayService = WeixinPayService.getInstance(configuration);
                    GetWxPayFaceAuthInfoResp wxPayFaceAuthInfo = weixinPayService.getWxPayFaceAuthInfo(req);
                    log.info("授权auth_info返回结果:" + wxPayFaceAuthInfo.toString());
                    // Only a return_code equal to "SUCCESS" is accepted. Any other code throws
                    // with WeChat's message, and nothing is cached.
                    if (!WxFacePayStatusEnum.SUCCESS.name().equals(wxPayFaceAuthInfo.getReturn_code())) {
                        throw new IllegalStateException(wxPayFaceAuthInfo.getReturn_msg());
                    }
                    // The TTL is WeChat's expires_in in seconds, so the Redis entry disappears
                    // when the auth info is due to expire.
                    opsForValue.set(key,wxPayFaceAuthInfo.getAuthinfo(),wxPayFaceAuthInfo.getExpires_in(), TimeUnit.SECONDS);
                    return wxPayFaceAuthInfo.getAuthinfo();
                } catch (UnrecoverableKeyException | KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException | WeixinApiProxyException e) {
                    // Checked certificate, SSL and API errors are wrapped unchecked, so callers
                    // see one exception type.
                    throw new IllegalStateException(e);
                }
            }
        }
        return authInfo;
    }
}
