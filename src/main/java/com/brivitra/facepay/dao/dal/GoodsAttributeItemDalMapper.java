/*
 * Loads attribute items for many ids with one IN query, ordered by id rather than by the order of
 * the given list. The list must be non-empty.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.GoodsAttributeItem;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface GoodsAttributeItemDalMapper {

    @Select("<script>SELECT * FROM in_goods_attribute_item WHERE id IN <foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<GoodsAttributeItem> selectGoodsAttributeItemList(List<Long> ids);
}
