/*
 * Reads face-pay orders and their goods lines from the database and copies them into DTOs. The
 * order lookup also fills in the store name from a separate store query. The two methods are
 * independent; the same order id filters the order table by its id and the goods table by its face
 * order id column.
 */
package com.brivitra.facepay.query;

import com.brivitra.commons.CJBeanUtils;
import com.brivitra.facepay.dao.dal.FaceStoreInfoDalMapper;
import com.brivitra.facepay.dao.dal.model.StoreInfo;
import com.brivitra.facepay.dao.mapper.InFaceOrderGoodsMapper;
import com.brivitra.facepay.dao.mapper.InFaceOrderMapper;
import com.brivitra.facepay.dao.mapper.model.InFaceOrder;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderExample;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderGoods;
import com.brivitra.facepay.dao.mapper.model.InFaceOrderGoodsExample;
import com.brivitra.facepay.query.dto.FaceGoodsDTO;
import com.brivitra.facepay.query.dto.FaceOrderDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * @description 刷脸支付query层
 */
@Component
public class FacePayQuery {
    @Autowired
    private InFaceOrderGoodsMapper inFaceOrderGoodsMapper;

    @Autowired
    private InFaceOrderMapper inFaceOrderMapper;

    @Autowired
    private FaceStoreInfoDalMapper faceStoreInfoDalMapper;

    /**
     * 根据订单编号获取订单商品信息
     * @param faceOrderId
     * @return
     */
    public List<FaceGoodsDTO> getOrderGoodsByOrderId(Long faceOrderId){
        Assert.notNull(faceOrderId, "订单编号不能为空");
        InFaceOrderGoodsExample example = new InFaceOrderGoodsExample();
        example.createCriteria().andFaceOrderIdEqualTo(faceOrderId);
        // Selects every goods row whose face order id equals the argument, so one order can yield
        // several DTOs.
        List<InFaceOrderGoods> inFaceOrderGoodsList = inFaceOrderGoodsMapper.selectByExample(example);
        if (!inFaceOrderGoodsList.isEmpty()){
            return inFaceOrderGoodsList.stream().map(in->{
                FaceGoodsDTO faceGoodsDTO = new FaceGoodsDTO();
                CJBeanUtils.convertBean(in, faceGoodsDTO);
                return faceGoodsDTO;
            }).collect(Collectors.toList());
        }
        // An order with no goods lines returns null, not an empty list, so callers must check for
        // null.
        return null;
    }

    /**
     * 根据订单编号获取订单信息
     * @param faceOrderId
     * @return
     */
    public FaceOrderDTO getOrderByOrderId(Long faceOrderId){
        Assert.notNull(faceOrderId, "订单编号不能为空");
        InFaceOrderExample example = new InFaceOrderExample();
        example.createCriteria().andIdEqualTo(faceOrderId);
        List<InFaceOrder> inFaceOrderList = inFaceOrderMapper.selectByExample(example);
        // The DTO is created before the check, so an unknown id yields an empty DTO rather than
        // null, unlike the goods query.
        FaceOrderDTO faceOrderDTO = new FaceOrderDTO();
        if (!inFaceOrderList.isEmpty()){
            // Only the first matching row is used; its store id drives the store lookup.
            CJBeanUtils.convertBean(inFaceOrderList.get(0), faceOrderDTO);
            StoreInfo storeInfo = faceStoreInfoDalMapper.queryStoreById(inFaceOrderList.get(0).getStoreId());
            // When no store matches the order's store id, the store name stays unset but the rest
            // of the order is still returned.
            if (storeInfo != null){
                faceOrderDTO.setStoreName(storeInfo.getStoreName());
            }
        }
        return faceOrderDTO;
    }
}
