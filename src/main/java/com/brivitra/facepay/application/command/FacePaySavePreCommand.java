/*
 * Data for saving a waiting order before payment. orderId names the in_pay_order row whose number
 * the saved order takes.
 */
package com.brivitra.facepay.application.command;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 保存待支付订单命令
 */
@Data
public class FacePaySavePreCommand {

    private Long orderId;

    private Long storeId;

    private Long merchantId;

    private BigDecimal orderAmount;

    private BigDecimal payAmount;

    private Integer payType;
}
