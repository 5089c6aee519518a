package com.brivitra.commons;

/**
 * The name some callers use for {@link BeanUtils}.
 */
public class CJBeanUtils extends BeanUtils {
}
