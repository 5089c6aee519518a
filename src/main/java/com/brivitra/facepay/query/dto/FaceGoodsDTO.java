package com.brivitra.facepay.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 订单商品信息
 */
@Data
public class FaceGoodsDTO {

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 规格属性
     */
    private String attributes;

    /**
     * 实际售价
     */
    private BigDecimal price;

    /**
     * 原价
     */
    private BigDecimal originalPrice;

    /**
     * 购买数量
     */
    private Integer goodsCount;

    /**
     * 商品的购买总实际售价
     */
    private BigDecimal goodsTotalPrice;

    /**
     * 商品的购买总原价
     */
    private BigDecimal goodsTotalOriginalPrice;

}
