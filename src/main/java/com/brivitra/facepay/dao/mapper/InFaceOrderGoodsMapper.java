/*
 * Lists the goods lines of one face order. The query reads criteria.faceOrderId, so an unset id
 * compares with NULL and matches nothing.
 */
package com.brivitra.facepay.dao.mapper;

import com.brivitra.facepay.dao.mapper.model.InFaceOrderGoods;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderGoodsExample;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface InFaceOrderGoodsMapper {

    @Select("SELECT * FROM in_face_order_goods WHERE face_order_id = #{criteria.faceOrderId}")
    List<InFaceOrderGoods> selectByExample(InFaceOrderGoodsExample example);
}
