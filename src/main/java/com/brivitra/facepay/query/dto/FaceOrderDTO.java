/*
 * Face order data for display, with status as text and the store's name added beside storeId.
 */
package com.brivitra.facepay.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单信息
 */
@Data
public class FaceOrderDTO {

    private Long id;

    private Long orderId;

    private Long storeId;

    private Long merchantId;

    private String orderNumber;

    private BigDecimal orderAmount;

    private BigDecimal payAmount;

    private Integer payType;

    private String orderStatus;

    private Date orderTime;

    private Date orderPayTime;

    /**
     * 门店名称
     */
    private String storeName;
}
