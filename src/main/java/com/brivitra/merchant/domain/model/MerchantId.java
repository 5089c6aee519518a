/*
 * Typed merchant id, bound and read through LongIdentityTypeHandler.
 */
package com.brivitra.merchant.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * 商户id
 */
public class MerchantId extends LongIdentity {

    public MerchantId(long id) {
        super(id);
    }
}
