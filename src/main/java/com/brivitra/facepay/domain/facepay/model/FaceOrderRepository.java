/*
 * Loads, inserts and updates in_face_order rows for FaceOrder. save lets the database choose the
 * id and writes that key back into the order's id field. update rewrites the row named by id.
 */
package com.brivitra.facepay.domain.facepay.model;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 刷脸支付订单仓储
 */
public interface FaceOrderRepository {

    @Select("SELECT * FROM in_face_order WHERE id = #{id}")
    FaceOrder fromId(Long id);

    /**
     * order_status receives the enum constant's name, so WAIT is stored rather than code 0.
     */
    @Insert("INSERT INTO in_face_order (order_id, store_id, merchant_id, order_number, order_amount, pay_amount, pay_type, order_status, order_time, order_pay_time)"
            + " VALUES (#{orderId}, #{storeId}, #{merchantId}, #{orderNumber}, #{orderAmount}, #{payAmount}, #{payType}, #{orderStatus}, #{orderTime}, #{orderPayTime})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    void save(FaceOrder faceOrder);

    /**
     * Every column is written, so any field left null on the FaceOrder becomes NULL in the row.
     */
    @Update("UPDATE in_face_order SET order_id = #{orderId}, store_id = #{storeId}, merchant_id = #{merchantId}, order_number = #{orderNumber}, order_amount = #{orderAmount},"
            + " pay_amount = #{payAmount}, pay_type = #{payType}, order_status = #{orderStatus}, order_time = #{orderTime}, order_pay_time = #{orderPayTime} WHERE id = #{id}")
    void update(FaceOrder faceOrder);
}
