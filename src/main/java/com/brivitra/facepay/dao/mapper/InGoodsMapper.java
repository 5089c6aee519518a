/*
 * Reads one in_goods row by primary key, or null when it is absent.
 */
package com.brivitra.facepay.dao.mapper;

import com.brivitra.facepay.dao.mapper.model.InGoods;

import org.apache.ibatis.annotations.Select;

public interface InGoodsMapper {

    @Select("SELECT * FROM in_goods WHERE id = #{id}")
    InGoods selectByPrimaryKey(Long id);
}
