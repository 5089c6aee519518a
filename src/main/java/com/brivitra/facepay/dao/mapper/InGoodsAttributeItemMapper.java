/*
 * Mapper for goods attribute items. It declares no queries.
 */
package com.brivitra.facepay.dao.mapper;

public interface InGoodsAttributeItemMapper {
}
