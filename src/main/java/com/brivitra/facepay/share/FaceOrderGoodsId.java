package com.brivitra.facepay.share;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long so order goods ids form their own type.
 */
public class FaceOrderGoodsId extends LongIdentity {

    /**
     * Creates an entity identity.
     *
     * @param id identity
     */
    public FaceOrderGoodsId(long id) {
        super(id);
    }
}
