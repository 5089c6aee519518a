/*
 * Reads a pay order's number by id from in_pay_order. #{id} comes from the PayOrderId's id, and
 * the nested mapping puts order_number into payOrderNumber.orderNumber. No row gives null.
 */
package com.brivitra.domain.payment.service.pay.payment.model.payorder;

import com.brivitra.domain.payment.orderpay.model.PayOrderId;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * 支付订单仓储
 */
public interface PayOrderRepository {

    @Select("SELECT order_number FROM in_pay_order WHERE id = #{id}")
    @Results(@Result(property = "payOrderNumber.orderNumber", column = "order_number"))
    PayOrder fromId(PayOrderId payOrderId);
}
