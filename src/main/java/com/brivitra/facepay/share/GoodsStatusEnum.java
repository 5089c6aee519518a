/*
 * Maps goods sale-status codes 0 to 3 onto constants that each carry a display name, with fromCode
 * turning a stored code back into its constant.
 */
package com.brivitra.facepay.share;

/**
 * 商品售卖状态
 */
public enum GoodsStatusEnum {
    IN_NO_STOCK("售尽", 0),
    SOLD_OUT("下架",1),
    PUTAWAY("上架", 2),
    DELETE("删除", 3),
    ;

    public String name;
    public Integer code;

    GoodsStatusEnum (String name,Integer code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the status with the given code.
     */
    public static GoodsStatusEnum fromCode (Integer code){
        // Compares the argument with each constant's code, so code 2 returns PUTAWAY; null throws
        // NullPointerException, and a code outside 0–3 throws IllegalStateException.
        for (GoodsStatusEnum goodsStatusEnum : GoodsStatusEnum.values()){
            if (code.equals(goodsStatusEnum.code)){
                return goodsStatusEnum;
            }
        }
        throw new IllegalStateException("不存在状态:  " + code);
    }


}
