package com.brivitra.facepay.domain.facepay.model;

/**
 * 刷脸支付订单商品仓储; the goods rows are written through FaceOrderGoodsDalMapper.
 */
public interface FaceOrderGoodsRepository {
}
