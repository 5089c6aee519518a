/*
 * Finds skus by bar code and status. Both are always compared, so an unset one compares with NULL
 * and matches nothing.
 */
package com.brivitra.facepay.dao.mapper;

import com.brivitra.facepay.dao.mapper.model.InGoodsSku;
import com.brivitra.facepay.dao.mapper.model.InGoodsSkuExample;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface InGoodsSkuMapper {

    @Select("SELECT * FROM in_goods_sku WHERE goods_bar_code = #{criteria.goodsBarCode} AND status = #{criteria.status}")
    List<InGoodsSku> selectByExample(InGoodsSkuExample example);
}
