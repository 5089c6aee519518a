/*
 * Two-state enable flag for URL addresses, DISABLE as 0 and ENABLE as 1, resolved from stored
 * codes by fromCode.
 */
package com.brivitra.facepay.share;

/**
 * url地址状态
 */
public enum UrlEnableEnum {
    DISABLE("停用",0),
    ENABLE("启用",1),
    ;

    public String name;
    public Integer code;

    UrlEnableEnum(String name,Integer code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the constant whose code equals the argument; a null argument fails on equals, and
     * any other value throws IllegalStateException.
     */
    public static UrlEnableEnum fromCode (Integer code){
        for (UrlEnableEnum urlEnableEnum : UrlEnableEnum.values()){
            if (code.equals(urlEnableEnum.code)){
                return urlEnableEnum;
            }
        }
        throw new IllegalStateException("不存在的状态:  " + code);
    }

}
