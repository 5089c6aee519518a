/*
 * One goods line of a face order, inserted through FaceOrderGoodsDalMapper. faceOrderId must name
 * the saved order before the insert.
 */
package com.brivitra.facepay.domain.facepay.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 刷脸支付订单商品
 */
@Data
public class FaceOrderGoods {

    private Long faceOrderId;

    private String goodsName;

    private String attributes;

    private BigDecimal price;

    private BigDecimal originalPrice;

    private Integer goodsCount;

    private BigDecimal goodsTotalPrice;

    private BigDecimal goodsTotalOriginalPrice;

    private Date createTime;
}
