/*
 * Typed id of a pay order. PayOrderRepository reads its id property as the query parameter.
 */
package com.brivitra.domain.payment.orderpay.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 支付订单id
 */
public class PayOrderId extends LongIdentity {

    public PayOrderId(long id) {
        super(id);
    }
}
