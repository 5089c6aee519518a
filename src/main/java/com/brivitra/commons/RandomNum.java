package com.brivitra.commons;

import java.util.UUID;

/**
 * 随机字符串
 */
public class RandomNum {

    /**
     * A random 32-character nonce of hex digits.
     */
    public static String getOrderStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
