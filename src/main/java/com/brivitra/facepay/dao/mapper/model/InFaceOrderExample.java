/*
 * Holds the optional id and order number conditions that InFaceOrderMapper reads through
 * getCriteria.
 */
package com.brivitra.facepay.dao.mapper.model;

import lombok.Getter;

/**
 * Conditions on in_face_order, each left out while unset.
 */
@Getter
public class InFaceOrderExample {

    private final Criteria criteria = new Criteria();

    /**
     * Returns the one shared criteria rather than a new one, so repeated calls add to the same
     * conditions.
     */
    public Criteria createCriteria() {
        return criteria;
    }

    @Getter
    public static class Criteria {

        private Long id;

        private String orderNumber;

        public Criteria andIdEqualTo(Long value) {
            id = value;
            return this;
        }

        public Criteria andOrderNumberEqualTo(String value) {
            orderNumber = value;
            return this;
        }
    }
}
