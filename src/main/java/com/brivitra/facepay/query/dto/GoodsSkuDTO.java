package com.brivitra.facepay.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 商品规格信息
 */
@Data
public class GoodsSkuDTO {

    private Long id;

    private Long goodsId;

    private String goodsBarCode;

    private BigDecimal price;

    private Integer status;

    /**
     * 规格属性, the item values joined with spaces
     */
    private String attributes;

    /**
     * 商品名称
     */
    private String goodsName;

    private String serial;
}
