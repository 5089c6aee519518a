/*
 * Finds or counts in_face_order rows by id and order number, with both queries sharing one dynamic
 * WHERE clause.
 */
package com.brivitra.facepay.dao.mapper;

import com.brivitra.facepay.dao.mapper.model.InFaceOrder;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface InFaceOrderMapper {

    /**
     * Each condition is added only when set, and the where tag drops a leading AND. With neither
     * set, every row matches. The string also closes the script tag.
     */
    String WHERE = "<where><if test='criteria.id != null'>id = #{criteria.id}</if>"
            + "<if test='criteria.orderNumber != null'> AND order_number = #{criteria.orderNumber}</if></where></script>";

    @Select("<script>SELECT * FROM in_face_order" + WHERE)
    List<InFaceOrder> selectByExample(InFaceOrderExample example);

    @Select("<script>SELECT COUNT(*) FROM in_face_order" + WHERE)
    long countByExample(InFaceOrderExample example);
}
