/*
 * Lombok @Data holder grouping a merchant's three identifier strings.
 */
package com.brivitra.facepay.query.dto;

import lombok.Data;

@Data
public class MerchantWxInfoDTO {

    private String mchId;

    private String subMchId;

    private String appId;

}
