/*
 * Face-payment status values, each pairing a name with a numeric code from 1 to 7; this enum
 * declares no accessors.
 */
package com.brivitra.facepay.share;

/**
 * 微信刷脸支付状态
 */
public enum WxFacePayStatusEnum {

    SUCCESS("SUCCESS", 1),

    FAIL("FAIL", 2),

    SYSTEMERROR("SYSTEMERROR", 3),

    ORDER_PAYING("支付中",4),

    PAYERROR("支付失败",5),

    REVOKED("已撤销",6),

    REFUND("转入退款", 7);

    private String name;

    private int code;

    WxFacePayStatusEnum (String name, int code) {
        this.name = name;
        this.code = code;
    }
}
