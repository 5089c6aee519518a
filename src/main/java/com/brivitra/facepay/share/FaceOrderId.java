package com.brivitra.facepay.share;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long so order ids form their own type.
 */
public class FaceOrderId extends LongIdentity {
    /**
     * Creates an entity identity.
     *
     * @param id identity
     */
    public FaceOrderId(long id) {
        super(id);
    }
}
