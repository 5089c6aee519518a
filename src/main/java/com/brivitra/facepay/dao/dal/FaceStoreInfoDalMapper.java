/*
 * Reads a store by id from in_store. Only the store name maps onto StoreInfo.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.StoreInfo;

import org.apache.ibatis.annotations.Select;

public interface FaceStoreInfoDalMapper {

    @Select("SELECT * FROM in_store WHERE id = #{storeId}")
    StoreInfo queryStoreById(Long storeId);
}
