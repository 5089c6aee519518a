package com.brivitra.commons;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机数字
 */
public class RandomDigital {

    /**
     * A string of the given number of random decimal digits.
     */
    public static String randomNumber(int length) {
        StringBuilder digits = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            digits.append(ThreadLocalRandom.current().nextInt(10));
        }
        return digits.toString();
    }
}
