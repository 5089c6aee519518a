/*
 * Carries a face payment: the order's ids, amounts and number, the payer's openid and face code,
 * and the goods lines saved with it. id picks between inserting a new order and updating an
 * existing one.
 */
package com.brivitra.facepay.application.command;

import com.brivitra.facepay.domain.facepay.model.FaceOrderGoods;
import com.brivitra.facepay.share.FacePayOrderEnum;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 刷脸支付并保存订单命令
 */
@Data
public class FacePaySaveCommand {

    /**
     * 已有订单id, null for a new order
     */
    private Long id;

    private Long orderId;

    private Long storeId;

    private Long merchantId;

    private String orderNumber;

    private BigDecimal orderAmount;

    private BigDecimal payAmount;

    private Integer payType;

    private FacePayOrderEnum orderStatus;

    private String openid;

    private String faceCode;

    private List<FaceOrderGoods> faceOrderGoods;
}
