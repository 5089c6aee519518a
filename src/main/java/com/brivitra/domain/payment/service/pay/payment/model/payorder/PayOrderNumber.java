/*
 * Wraps a pay order's number string, filled from the order_number column.
 */
package com.brivitra.domain.payment.service.pay.payment.model.payorder;

import lombok.Data;

/**
 * 支付订单号
 */
@Data
public class PayOrderNumber {

    private String orderNumber;
}
