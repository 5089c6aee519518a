package com.brivitra.facepay.feignclient;

import com.brivitra.productserver.api.product.mvc.service.GoodsService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * @description 商品服务接口
 */
@FeignClient(value = "product-server")
public interface GoodsServiceClient extends GoodsService {
}
