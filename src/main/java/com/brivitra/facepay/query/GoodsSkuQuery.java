/*
 * Resolves a scanned bar code to one listed SKU belonging to a given merchant. It selects SKUs
 * with that bar code in PUTAWAY status, loads each SKU's parent goods to check its merchant, and
 * copies the first match into a DTO with the goods name and serial. The SKU's comma-separated
 * attribute item ids are then turned into a space-joined string of attribute values.
 */
package com.brivitra.facepay.query;

import com.brivitra.facepay.dao.dal.GoodsAttributeItemDalMapper;
import com.brivitra.facepay.dao.dal.model.GoodsAttributeItem;
import com.brivitra.facepay.dao.mapper.InGoodsAttributeItemMapper;
import com.brivitra.facepay.dao.mapper.InGoodsAttributeMapper;
import com.brivitra.facepay.dao.mapper.InGoodsMapper;
import com.brivitra.facepay.dao.mapper.InGoodsSkuMapper;
import com.brivitra.facepay.dao.mapper.model.InGoods;
import com.brivitra.facepay.dao.mapper.model.InGoodsSku;
import com.brivitra.facepay.dao.mapper.model.InGoodsSkuExample;
import com.brivitra.facepay.query.condition.QueryGoodsSkuByBarCodeCondition;
import com.brivitra.facepay.query.dto.GoodsSkuDTO;
import com.brivitra.facepay.share.GoodsStatusEnum;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description 根据条形码查询商品
 */
@Component
public class GoodsSkuQuery {

    @Autowired
    private InGoodsMapper inGoodsMapper;

    @Autowired
    private InGoodsSkuMapper inGoodsSkuMapper;

    @Autowired
    private InGoodsAttributeMapper inGoodsAttributeMapper;

    @Autowired
    private InGoodsAttributeItemMapper inGoodsAttributeItemMapper;

    @Autowired
    private GoodsAttributeItemDalMapper goodsAttributeItemDalMapper;

    public GoodsSkuDTO queryGoodsSkuByBarCode(QueryGoodsSkuByBarCodeCondition queryGoodsSkuByBarCodeCondition) {
        InGoodsSkuExample example = new InGoodsSkuExample();
        // The criteria carry no merchant filter; ownership is checked per SKU against its parent
        // goods below.
        example.createCriteria().andGoodsBarCodeEqualTo(queryGoodsSkuByBarCodeCondition.getGoodsBarCode())
                .andStatusEqualTo(GoodsStatusEnum.PUTAWAY.code);
        List<InGoodsSku> inGoodsSkuList = inGoodsSkuMapper.selectByExample(example);
        GoodsSkuDTO goodsSkuDTO = new GoodsSkuDTO();
        if (!inGoodsSkuList.isEmpty()) {
            // SKUs are tried in the order the mapper returns them; the first whose goods belong to
            // the merchant is returned and the rest are ignored.
            for (InGoodsSku inGoodsSku: inGoodsSkuList) {
                InGoods inGoods = inGoodsMapper.selectByPrimaryKey(inGoodsSku.getGoodsId());
                // A SKU whose goods row is missing is skipped rather than ending the search.
                if (inGoods != null && inGoods.getMerchantId().equals(queryGoodsSkuByBarCodeCondition.getMerchnatId())){
                    BeanUtils.copyProperties(inGoodsSku, goodsSkuDTO);
                    goodsSkuDTO.setGoodsName(inGoods.getGoodsName());
                    goodsSkuDTO.setSerial(inGoods.getSerial());

                    /** 将属性拼接成字符串 */
                    String attributes = inGoodsSku.getAttributes();
                    if (attributes != null && !"".equals(attributes)) {
                        // Example: attributes "3,7" becomes ids [3, 7]; a non-numeric or empty
                        // segment such as in "3,,7" makes Long.valueOf throw
                        // NumberFormatException.
                        List<Long> ids = Arrays.stream(attributes.split(",")).map(Long::valueOf).collect(Collectors.toList());
                        List<GoodsAttributeItem> goodsAttributeItems = goodsAttributeItemDalMapper.selectGoodsAttributeItemList(ids);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Values are joined in the order the mapper returns the items, not
                        // reordered to follow the ids; values Red and XL give "Red XL" once the
                        // trailing space is trimmed.
                        for (GoodsAttributeItem goodsAttributeItem:goodsAttributeItems) {
                            stringBuilder.append(goodsAttributeItem.getValue());
                            stringBuilder.append(" ");
                        }
                        goodsSkuDTO.setAttributes(stringBuilder.toString().trim());
                    }
                    return goodsSkuDTO;
                }
            }
            // Reached when SKUs with this bar code exist but none belongs to the requested
            // merchant.
            throw new IllegalArgumentException("商品不存在");
        }
        // Reached when no listed SKU has this bar code.
        throw new IllegalArgumentException("无效的条形码");

    }
}
