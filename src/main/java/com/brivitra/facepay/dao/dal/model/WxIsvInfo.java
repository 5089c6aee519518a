/*
 * Service provider credentials from in_wx_isv: app id, mch id, key and certificate path.
 */
package com.brivitra.facepay.dao.dal.model;

import lombok.Data;

/**
 * 微信服务商信息
 */
@Data
public class WxIsvInfo {

    private String appId;

    private String mchId;

    private String appKey;

    private String certLocalPath;
}
