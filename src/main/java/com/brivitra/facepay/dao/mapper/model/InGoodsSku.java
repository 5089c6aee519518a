/*
 * A sku row of a goods item, with bar code, price, status and attributes text.
 */
package com.brivitra.facepay.dao.mapper.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * in_goods_sku 商品规格
 */
@Data
public class InGoodsSku {

    private Long id;

    private Long goodsId;

    private String goodsBarCode;

    private BigDecimal price;

    private Integer status;

    private String attributes;
}
