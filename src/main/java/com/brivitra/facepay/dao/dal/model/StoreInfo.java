/*
 * A store row as FaceStoreInfoDalMapper reads it, keeping only the name.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 门店信息
 */
@Data
public class StoreInfo {

    private String storeName;
}
