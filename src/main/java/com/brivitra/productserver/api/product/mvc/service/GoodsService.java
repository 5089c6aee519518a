package com.brivitra.productserver.api.product.mvc.service;

/**
 * 商品服务 of product-server; this service calls none of its operations yet.
 */
public interface GoodsService {
}
