/*
 * Holds the face order id that InFaceOrderGoodsMapper filters on.
 */
package com.brivitra.facepay.dao.mapper.model;

import lombok.Getter;

/**
 * Conditions on in_face_order_goods.
 */
@Getter
public class InFaceOrderGoodsExample {

    private final Criteria criteria = new Criteria();

    /**
     * Always returns the same criteria, so setting the id again replaces the earlier value.
     */
    public Criteria createCriteria() {
        return criteria;
    }

    @Getter
    public static class Criteria {

        private Long faceOrderId;

        public Criteria andFaceOrderIdEqualTo(Long value) {
            faceOrderId = value;
            return this;
        }
    }
}
