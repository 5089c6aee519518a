/*
 * Inserts all goods lines of a face order with one multi-row INSERT, built by a foreach over the
 * list.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.domain.facepay.model.FaceOrderGoods;

import java.util.List;

import org.apache.ibatis.annotations.Insert;

public interface FaceOrderGoodsDalMapper {

    /**
     * MyBatis names a lone List parameter list. The list must be non-empty, because an empty
     * foreach leaves nothing after VALUES. Each line must already carry its faceOrderId.
     */
    @Insert("<script>INSERT INTO in_face_order_goods (face_order_id, goods_name, attributes, price, original_price, goods_count, goods_total_price, goods_total_original_price, create_time) VALUES"
            + "<foreach collection='list' item='g' separator=','>(#{g.faceOrderId}, #{g.goodsName}, #{g.attributes}, #{g.price}, #{g.originalPrice}, #{g.goodsCount},"
            + " #{g.goodsTotalPrice}, #{g.goodsTotalOriginalPrice}, #{g.createTime})</foreach></script>")
    void insertfaceOrderGoods(List<FaceOrderGoods> faceOrderGoodsList);
}
