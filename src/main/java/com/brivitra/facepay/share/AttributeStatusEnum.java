/*
 * Maps an attribute status code to OFF (0) or ON (1), each constant also carrying a display name.
 */
package com.brivitra.facepay.share;

/**
 * 规格属性状态
 */
public enum AttributeStatusEnum{
    OFF("停用",0),
    ON("启用",1),
    ;

    public String name;
    public Integer code;

    AttributeStatusEnum (String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Scans values() in order; a null code throws NullPointerException from equals, and an
     * unmatched code throws IllegalStateException.
     */
    public static AttributeStatusEnum fromCode (Integer code){
        for (AttributeStatusEnum attributeStatusEnum : AttributeStatusEnum.values()){
            if (code.equals(attributeStatusEnum.code)){
                return attributeStatusEnum;
            }
        }
        throw new IllegalStateException("不存在的状态:  " + code);
    }

}
