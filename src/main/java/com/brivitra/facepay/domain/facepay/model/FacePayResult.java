/*
 * Outcome of a face payment. Success carries the face order id, failure carries a message, and the
 * unused field is null.
 */
package com.brivitra.facepay.domain.facepay.model;

import lombok.Data;

/**
 * 刷脸支付结果
 */
@Data
public class FacePayResult {

    private final boolean success;

    private final Long faceOrderId;

    private final String message;

    public static FacePayResult success(Long faceOrderId) {
        return new FacePayResult(true, faceOrderId, null);
    }

    public static FacePayResult fail(String message) {
        return new FacePayResult(false, null, message);
    }
}
