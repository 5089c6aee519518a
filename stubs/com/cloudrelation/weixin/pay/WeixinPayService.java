/*
 * Stand-in for the WeChat Pay SDK's client: no registry serves the SDK and WeChat Pay can't be
 * reached from here. It answers in-process from each request and keeps trades in memory; it signs
 * nothing and loads no certificate.
 */
package com.cloudrelation.weixin.pay;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.common.WeixinApiProxyException;
import com.cloudrelation.weixin.pay.protocol.FacePayQueryReq;
import com.cloudrelation.weixin.pay.protocol.FacePayQueryResp;
import com.cloudrelation.weixin.pay.protocol.FacePayReq;
import com.cloudrelation.weixin.pay.protocol.FacePayResp;
import com.cloudrelation.weixin.pay.protocol.FacePayReverseReq;
import com.cloudrelation.weixin.pay.protocol.GetWxPayFaceAuthInfoReq;
import com.cloudrelation.weixin.pay.protocol.GetWxPayFaceAuthInfoResp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class WeixinPayService {

    /** Trade state by out_trade_no. */
    private static final Map<String, String> TRADES = new ConcurrentHashMap<>();

    /** How the next face payment's answer is lost: "SYSTEMERROR", "IO" or null for none. */
    private static volatile String lostAnswer;

    /**
     * Only a test's own call: the next face payment is taken but answered with a system error (the
     * user is still paying until the first query) or lost on the network (it went through).
     */
    public static void loseNextAnswer(String how) {
        lostAnswer = how;
    }

    public static WeixinPayService getInstance(Configuration configuration)
            throws UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
        return new WeixinPayService();
    }

    public GetWxPayFaceAuthInfoResp getWxPayFaceAuthInfo(GetWxPayFaceAuthInfoReq req) throws WeixinApiProxyException {
        GetWxPayFaceAuthInfoResp resp = new GetWxPayFaceAuthInfoResp();
        if (StringUtils.isAnyBlank(req.getRawdata(), req.getDevice_id())) {
            resp.setReturn_code("FAIL");
            resp.setReturn_msg("rawdata and device_id are required");
            return resp;
        }
        String seed = req.getSub_mch_id() + req.getDevice_id() + req.getRawdata() + req.getNow();
        resp.setReturn_code("SUCCESS");
        resp.setAuthinfo(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
        resp.setExpires_in(3600);
        return resp;
    }

    public FacePayResp facePay(FacePayReq req) throws WeixinApiProxyException {
        FacePayResp resp = new FacePayResp();
        resp.setReturn_code("SUCCESS");
        resp.setResult_code("FAIL");
        String invalid = StringUtils.isBlank(req.getSub_mch_id()) ? "sub_mch_id"
                : StringUtils.isBlank(req.getOut_trade_no()) ? "out_trade_no"
                : StringUtils.isBlank(req.getOpenid()) ? "openid"
                : StringUtils.isBlank(req.getFace_code()) ? "face_code"
                : NumberUtils.toLong(req.getTotal_fee()) <= 0 ? "total_fee" : null;
        if (invalid != null) {
            resp.setErr_code("PARAM_ERROR");
            resp.setErr_code_des(invalid + " is missing or invalid");
        } else if ("SUCCESS".equals(TRADES.get(req.getOut_trade_no()))) {
            resp.setErr_code("ORDERPAID");
            resp.setErr_code_des("order " + req.getOut_trade_no() + " is already paid");
        } else if ("SYSTEMERROR".equals(lostAnswer)) {
            lostAnswer = null;
            TRADES.put(req.getOut_trade_no(), "ORDER_PAYING");
            resp.setErr_code("SYSTEMERROR");
            resp.setErr_code_des("system error");
        } else {
            TRADES.put(req.getOut_trade_no(), "SUCCESS");
            resp.setResult_code("SUCCESS");
            if ("IO".equals(lostAnswer)) {
                lostAnswer = null;
                throw new WeixinApiProxyException();
            }
        }
        return resp;
    }

    public FacePayQueryResp facePayQuery(FacePayQueryReq req) throws WeixinApiProxyException {
        FacePayQueryResp resp = new FacePayQueryResp();
        resp.setTrade_state(TRADES.get(req.getOut_trade_no()));
        TRADES.replace(req.getOut_trade_no(), "ORDER_PAYING", "SUCCESS");
        return resp;
    }

    public void facePayReverse(FacePayReverseReq req) throws WeixinApiProxyException {
        TRADES.put(req.getOut_trade_no(), "REVOKED");
    }
}
