/*
 * Face order states, each with a label and a numeric code. The public name field does not change
 * name(), which stays WAIT, SUCCESS or FAIL.
 */
package com.brivitra.facepay.share;

/**
 * 刷脸支付订单状态
 */
public enum FacePayOrderEnum {
    WAIT("待支付", 0),
    SUCCESS("支付成功", 1),
    FAIL("支付失败", 2),
    ;

    public String name;
    public Integer code;

    FacePayOrderEnum (String name, Integer code) {
        this.name = name;
        this.code = code;
    }
}
