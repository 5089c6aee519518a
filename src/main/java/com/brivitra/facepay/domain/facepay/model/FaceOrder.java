/*
 * A face-pay order as FaceOrderRepository saves and loads it. The id is a FaceOrderId mapped by
 * LongIdentityTypeHandler and stays null until save fills it with the generated key. orderStatus
 * is stored by enum constant name.
 */
package com.brivitra.facepay.domain.facepay.model;

import com.brivitra.facepay.share.FaceOrderId;
import com.brivitra.facepay.share.FacePayOrderEnum;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 刷脸支付订单
 */
@Data
public class FaceOrder {

    private FaceOrderId id;

    private Long orderId;

    private Long storeId;

    private Long merchantId;

    private String orderNumber;

    private BigDecimal orderAmount;

    private BigDecimal payAmount;

    private Integer payType;

    private FacePayOrderEnum orderStatus;

    private Date orderTime;

    private Date orderPayTime;
}
