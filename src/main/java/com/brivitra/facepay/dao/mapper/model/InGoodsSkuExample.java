/*
 * Holds the bar code and status that InGoodsSkuMapper matches. Both are compared even when unset.
 */
package com.brivitra.facepay.dao.mapper.model;

import lombok.Getter;

/**
 * Conditions on in_goods_sku.
 */
@Getter
public class InGoodsSkuExample {

    private final Criteria criteria = new Criteria();

    /**
     * Returns the single criteria held here, so calls on it in any order change the same example.
     */
    public Criteria createCriteria() {
        return criteria;
    }

    @Getter
    public static class Criteria {

        private String goodsBarCode;

        private Integer status;

        public Criteria andGoodsBarCodeEqualTo(String value) {
            goodsBarCode = value;
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            status = value;
            return this;
        }
    }
}
