/*
 * Persists face-pay orders for the payment flow. saveFacePayOrderPre writes a new order in WAIT
 * status before payment and copies its order number from the existing pay order.
 * saveFacePayOrderInfo runs after a payment attempt. It updates the order with the command's id if
 * there is one, and otherwise inserts a new order. It then batch-inserts the command's goods
 * linked to that order id. The returned id is the one the goods were linked to.
 */
package com.brivitra.facepay.domain.facepay.service;

import com.brivitra.commons.BeanUtils;
import com.brivitra.domain.payment.orderpay.model.PayOrderId;
import com.brivitra.domain.payment.service.pay.payment.model.payorder.PayOrder;
import com.brivitra.domain.payment.service.pay.payment.model.payorder.PayOrderRepository;
import com.brivitra.facepay.application.command.FacePaySaveCommand;
import com.brivitra.facepay.application.command.FacePaySavePreCommand;
import com.brivitra.facepay.dao.dal.FaceOrderGoodsDalMapper;
import com.brivitra.facepay.domain.facepay.model.FaceOrder;
import com.brivitra.facepay.domain.facepay.model.FaceOrderGoods;
import com.brivitra.facepay.domain.facepay.model.FaceOrderGoodsRepository;
import com.brivitra.facepay.domain.facepay.model.FaceOrderRepository;
import com.brivitra.facepay.share.FaceOrderId;
import com.brivitra.facepay.share.FacePayOrderEnum;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FacePayOrderInfoService {

    private final FaceOrderRepository faceOrderRepository;
    private final PayOrderRepository payOrderRepository;
    private final FaceOrderGoodsRepository faceOrderGoodsRepository;
    private final FaceOrderGoodsDalMapper faceOrderGoodsDalMapper;

    @Autowired
    public FacePayOrderInfoService(FaceOrderRepository faceOrderRepository, PayOrderRepository payOrderRepository, FaceOrderGoodsRepository faceOrderGoodsRepository, FaceOrderGoodsDalMapper faceOrderGoodsDalMapper) {
        this.faceOrderRepository = faceOrderRepository;
        this.payOrderRepository = payOrderRepository;
        this.faceOrderGoodsRepository = faceOrderGoodsRepository;
        this.faceOrderGoodsDalMapper = faceOrderGoodsDalMapper;
    }

    /**
     * 支付成功 || 支付失败 保存订单以及相关预约商品
     */
    public Long saveFacePayOrderInfo(FacePaySaveCommand command) {
        // Starts as the command's id. The insert branch replaces it with the id the repository
        // assigns to the new order.
        Long faceOrderId = command.getId();
        List<FaceOrderGoods> faceOrderGoodsList = command.getFaceOrderGoods();

        FaceOrder faceOrder = faceOrderRepository.fromId(command.getId());
        //保存线下支付订单
        if (faceOrder != null) {
            //更新
            BeanUtils.convertBean(command, faceOrder);
            faceOrder.setOrderPayTime(new Date());//设置支付时间
            faceOrderRepository.update(faceOrder);
        } else {
            //保存
            faceOrder = new FaceOrder();
            BeanUtils.convertBean(command, faceOrder);
            faceOrder.setOrderTime(new Date());
            faceOrder.setOrderPayTime(new Date());//设置支付时间

            faceOrderRepository.save(faceOrder);

            // Read after save, since the new order only has an id once the repository has stored
            // it.
            faceOrderId = faceOrder.getId().getId();
        }

        //保存商品
        if (faceOrderGoodsList != null && !faceOrderGoodsList.isEmpty() && faceOrderId != null) {
            for (FaceOrderGoods faceOrderGoods : faceOrderGoodsList) {
                faceOrderGoods.setFaceOrderId(faceOrderId);
                faceOrderGoods.setCreateTime(new Date());
            }
            faceOrderGoodsDalMapper.insertfaceOrderGoods(faceOrderGoodsList);
        }
        return faceOrderId;
    }

    /**
     * 保存待支付订单
     */
    public FaceOrder saveFacePayOrderPre(FacePaySavePreCommand command) {

        FaceOrder faceOrder = new FaceOrder();

        faceOrder.setOrderId(command.getOrderId());
        faceOrder.setStoreId(command.getStoreId());
        faceOrder.setMerchantId(command.getMerchantId());
        faceOrder.setOrderAmount(command.getOrderAmount());
        faceOrder.setPayAmount(command.getPayAmount());
        faceOrder.setPayType(command.getPayType());
        // Always WAIT here; the payment result is recorded later by saveFacePayOrderInfo.
        faceOrder.setOrderStatus(FacePayOrderEnum.WAIT);
        faceOrder.setOrderTime(new Date());

        //根据订单id获取订单号
        PayOrder payOrder = payOrderRepository.fromId(new PayOrderId(command.getOrderId()));
        faceOrder.setOrderNumber(payOrder.getPayOrderNumber().getOrderNumber());

        faceOrderRepository.save(faceOrder);

        return faceOrder;

    }
}
