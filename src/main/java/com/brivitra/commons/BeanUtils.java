package com.brivitra.commons;

/**
 * 属性复制
 */
public class BeanUtils {

    /**
     * Copies each readable property of the source onto the target's writable property of the
     * same name and a compatible type.
     */
    public static void convertBean(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }
}
