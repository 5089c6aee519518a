/*
 * Carries the bar code and merchant id that GoodsSkuQuery uses to find a merchant's listed SKU.
 */
package com.brivitra.facepay.query.condition;

import lombok.Data;

/**
 * @description 根据条形码查询商品查询条件
 */
@Data
public class QueryGoodsSkuByBarCodeCondition {
    /**
     * 商品编码
     */
    private String goodsBarCode;

    private Long merchnatId;
}
