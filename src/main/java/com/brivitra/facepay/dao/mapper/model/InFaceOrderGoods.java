/*
 * An in_face_order_goods row as InFaceOrderGoodsMapper reads it: one goods line with its count and
 * with unit and total prices, both charged and original.
 */
package com.brivitra.facepay.dao.mapper.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * in_face_order_goods 刷脸支付订单商品
 */
@Data
public class InFaceOrderGoods {

    private Long id;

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
