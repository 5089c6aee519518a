/*
 * Runs one WeChat face payment for a merchant and records the outcome. It resolves the merchant,
 * WeChat pay merchant and service-provider records, builds a signed-client configuration and sends
 * the pay request. A SYSTEMERROR reply leads to polling the order for up to 20 seconds. If the
 * poll does not end in SUCCESS, the order is reversed. Successful payments are saved through
 * FacePayOrderInfoService, and network or API exceptions also trigger a reversal. generateNo
 * supplies order numbers that are not yet in the face-order table.
 */
package com.brivitra.facepay.domain.facepay.service;

import com.brivitra.commons.RandomDigital;
import com.brivitra.commons.UniqueNumUtils;
import com.brivitra.facepay.application.command.FacePaySaveCommand;
import com.brivitra.facepay.dao.dal.FaceStoreInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryMerchantInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryWxIsvInfoDalMapper;
import com.brivitra.facepay.dao.dal.QueryWxPayMerchantDalMapper;
import com.brivitra.facepay.dao.dal.model.MerchantInfo;
import com.brivitra.facepay.dao.dal.model.WxIsvInfo;
import com.brivitra.facepay.dao.dal.model.WxPayMerchantInfo;
import com.brivitra.facepay.dao.mapper.InFaceOrderMapper;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderExample;
import com.brivitra.facepay.domain.facepay.model.FacePayResult;
import com.brivitra.facepay.share.WxFacePayStatusEnum;
import com.cloudrelation.weixin.pay.WeixinPayService;
import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.common.WeixinApiProxyException;
import com.cloudrelation.weixin.pay.protocol.FacePayQueryReq;
import com.cloudrelation.weixin.pay.protocol.FacePayQueryResp;
import com.cloudrelation.weixin.pay.protocol.FacePayReq;
import com.cloudrelation.weixin.pay.protocol.FacePayResp;
import com.cloudrelation.weixin.pay.protocol.FacePayReverseReq;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Description:人脸支付
 */
@Service
public class FacePayService {

    @Autowired
    private FacePayOrderInfoService facePayOrderInfoService;
    @Autowired
    private QueryWxIsvInfoDalMapper queryWxIsvInfoDalMapper;
    @Autowired
    private FaceStoreInfoDalMapper faceStoreInfoDalMapper;
    @Autowired
    private QueryMerchantInfoDalMapper queryMerchantInfoDalMapper;
    @Autowired
    private QueryWxPayMerchantDalMapper queryWxPayMerchantDalMapper;
    @Autowired
    private InFaceOrderMapper inFaceOrderMapper;
    @Value("${wxPay.localPath:}")
    private String localPath;

    /**
     * Returns success with the saved order id or failure with a message. The three Assert checks
     * throw IllegalArgumentException for missing records instead of returning a failure.
     */
    public FacePayResult facePay(FacePaySaveCommand command) {

        //查询商户信息
        MerchantInfo merchantInfo = queryMerchantInfoDalMapper.queryMerchantInfo(command.getMerchantId());
        Assert.notNull(merchantInfo, "商户信息不存在");

        //微信支付商户信息
        WxPayMerchantInfo wxPayMerchantInfo = queryWxPayMerchantDalMapper.queryWxIsvIdByMerchantId(command.getMerchantId());
        Assert.notNull(wxPayMerchantInfo, "微信支付商户信息不存在");

        //服务商信息
        WxIsvInfo wxIsvInfo = queryWxIsvInfoDalMapper.queryWxIsvInfo(wxPayMerchantInfo.getWxIsvId());
        Assert.notNull(wxIsvInfo, "服务商id不存在");

        Configuration configuration = new Configuration(wxIsvInfo.getAppId(), wxIsvInfo.getMchId(), wxIsvInfo.getAppKey(), localPath + File.separator + wxIsvInfo.getCertLocalPath(),wxIsvInfo.getMchId());

        try {
            WeixinPayService instance = WeixinPayService.getInstance(configuration);

            FacePayReq req = new FacePayReq();
            req.setNonce_str(RandomDigital.randomNumber(32));
            req.setBody("商户-门店-商品");
            req.setSub_mch_id(merchantInfo.getSubMchId());
            req.setOut_trade_no(command.getOrderNumber());
            // Yuan to fen, truncated by intValue. For example, 12.34 becomes "1234" and 12.345
            // becomes "1234".
            req.setTotal_fee((command.getPayAmount().multiply(new BigDecimal(100)).intValue()) + "");
            // Uses this server's own address as the request's creation IP.
            req.setSpbill_create_ip(InetAddress.getLocalHost().getHostAddress());
            req.setOpenid(command.getOpenid());
            req.setFace_code(command.getFaceCode());

            FacePayResp facePayResp = instance.facePay(req);

            // SYSTEMERROR leaves the payment state unknown, so the order is queried by
            // out_trade_no instead of being treated as failed.
            if (facePayResp.getErr_code() != null && facePayResp.getErr_code().equals(WxFacePayStatusEnum.SYSTEMERROR.name())) {
                FacePayQueryReq facePayQueryReq = new FacePayQueryReq();
                facePayQueryReq.setNonce_str(RandomDigital.randomNumber(32));
                facePayQueryReq.setOut_trade_no(req.getOut_trade_no());
                facePayQueryReq.setSub_mch_id(req.getSub_mch_id());
                facePayQueryReq.setSign_type("MD5");

                boolean payStatus = true;
                // Starts as an empty response so the check after the loop has an object to read.
                FacePayQueryResp facePayQueryResp = new FacePayQueryResp();
                long t1 = System.currentTimeMillis();
                // Queries back to back until the trade state is anything other than ORDER_PAYING,
                // or until more than 20 seconds have passed. On timeout, the last response read is
                // the one checked below.
                while (payStatus) {
                    long t2 = System.currentTimeMillis();
                    if(t2 - t1 > 20 * 1000) {
                        break;
                    }
                    facePayQueryResp  = instance.facePayQuery(facePayQueryReq);
                    if (facePayQueryResp != null && !WxFacePayStatusEnum.ORDER_PAYING.name().equals(facePayQueryResp.getTrade_state())) {
                        payStatus = false;
                        break;
                    }
                }
                //支付失败 撤销
                if (facePayQueryResp.getTrade_state() == null || !facePayQueryResp.getTrade_state().equals(WxFacePayStatusEnum.SUCCESS.name())) {
                    WeixinPayService.getInstance(configuration);
                    FacePayReverseReq facePayReverseReq = new FacePayReverseReq();
                    facePayReverseReq.setNonce_str(RandomDigital.randomNumber(32));
                    facePayReverseReq.setOut_trade_no(req.getOut_trade_no());
                    facePayReverseReq.setSub_mch_id(req.getSub_mch_id());
                    facePayReverseReq.setSign_type("MD5");
                    instance.facePayReverse(facePayReverseReq);
                    return FacePayResult.fail(facePayResp.getReturn_msg());
                }
                return FacePayResult.success(facePayOrderInfoService.saveFacePayOrderInfo(command));
            }

            // Success needs both return_code and result_code to be "SUCCESS". Only then is the
            // order saved.
            if (WxFacePayStatusEnum.SUCCESS.name().equals(facePayResp.getReturn_code()) && (facePayResp.getResult_code() != null && WxFacePayStatusEnum.SUCCESS.name().equals(facePayResp.getResult_code()))) {
                //向实体订单中赋值订单编号
                command.setOrderNumber(req.getOut_trade_no());
                return FacePayResult.success(facePayOrderInfoService.saveFacePayOrderInfo(command));
            }

            // The request was processed but the business result was not SUCCESS, so WeChat's error
            // description is returned.
            if (WxFacePayStatusEnum.SUCCESS.name().equals(facePayResp.getReturn_code()) && (facePayResp.getResult_code() != null && !WxFacePayStatusEnum.SUCCESS.name().equals(facePayResp.getResult_code()))) {
                return FacePayResult.fail(facePayResp.getErr_code_des());
            }

            // Reached when return_code is not SUCCESS, or when result_code is null. The raw
            // err_code becomes the failure message.
            return FacePayResult.fail(facePayResp.getErr_code());

        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O error leaves the payment outcome unknown, so the order is reversed before
            // failing. The same happens for API proxy errors below.
            reverse(configuration, merchantInfo.getSubMchId(), command.getOrderNumber());
        } catch (WeixinApiProxyException e) {
            e.printStackTrace();
            reverse(configuration, merchantInfo.getSubMchId(), command.getOrderNumber());
        }

        // Reached only after one of the caught exceptions.
        return FacePayResult.fail("支付失败");
    }

    /**
     * 支付结果未知 撤销
     */
    private void reverse(Configuration configuration, String subMchId, String outTradeNo) {
        FacePayReverseReq facePayReverseReq = new FacePayReverseReq();
        facePayReverseReq.setNonce_str(RandomDigital.randomNumber(32));
        facePayReverseReq.setOut_trade_no(outTradeNo);
        facePayReverseReq.setSub_mch_id(subMchId);
        facePayReverseReq.setSign_type("MD5");
        try {
            WeixinPayService.getInstance(configuration).facePayReverse(facePayReverseReq);
        } catch (UnrecoverableKeyException | KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException | WeixinApiProxyException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单号生成
     */
    public String generateNo() {
        // The callback returns null for a candidate that already appears as an order number in the
        // face-order table, and returns the candidate itself otherwise.
        return UniqueNumUtils.generateNo(no -> {
            InFaceOrderExample example = new InFaceOrderExample();
            example.createCriteria().andOrderNumberEqualTo(no);
            return 0 < inFaceOrderMapper.countByExample(example) ? null : no;
        });
    }
}
