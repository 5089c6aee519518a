package com.brivitra.dddbase;

/**
 * An entity identity held as a long.
 */
public abstract class LongIdentity {

    private final long id;

    protected LongIdentity(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
