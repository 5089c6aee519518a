package com.brivitra.facepay.application.command;

import lombok.Data;

/**
 * 获取人脸授权auth_info命令
 */
@Data
public class AdvertisingInfoCommand {

    private String deviceId;

    private Long merchantId;

    /**
     * 初始化数据, handed on to WeChat Pay as is
     */
    private String rawdata;
}
