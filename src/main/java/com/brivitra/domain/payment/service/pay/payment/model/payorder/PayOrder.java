/*
 * A pay order as PayOrderRepository reads it, holding only its number.
 */
package com.brivitra.domain.payment.service.pay.payment.model.payorder;

import lombok.Data;

/**
 * 支付订单
 */
@Data
public class PayOrder {

    private PayOrderNumber payOrderNumber;
}
