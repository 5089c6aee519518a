/*
 * A goods row with its merchant, name and serial.
 */
package com.brivitra.facepay.dao.mapper.model;

import lombok.Data;

/**
 * in_goods 商品
 */
@Data
public class InGoods {

    private Long id;

    private Long merchantId;

    private String goodsName;

    private String serial;
}
