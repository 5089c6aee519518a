/*
 * An in_face_order row as the generic mappers read it. orderStatus is text holding the
 * FacePayOrderEnum constant name, such as WAIT, not its code or its label.
 */
package com.brivitra.facepay.dao.mapper.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * in_face_order 刷脸支付订单
 */
@Data
public class InFaceOrder {

    private Long id;

    private Long orderId;

    private Long storeId;

    private Long merchantId;

    private String orderNumber;

    private BigDecimal orderAmount;

    private BigDecimal payAmount;

    private Integer payType;

    private String orderStatus;

    private Date orderTime;

    private Date orderPayTime;
}
