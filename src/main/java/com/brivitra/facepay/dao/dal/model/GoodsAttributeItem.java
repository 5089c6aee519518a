/*
 * One attribute item row: an id with its display value.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 规格属性项
 */
@Data
public class GoodsAttributeItem {

    private Long id;

    private String value;
}
