/*
 * Starts the face-pay Spring Boot service. It scans every com.brivitra package for beans,
 * registers the interfaces in the listed DAO, domain and payment packages and their subpackages as
 * MyBatis mappers, and enables Feign clients.
 */
package com.brivitra.facepay;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

/**
 * 刷脸支付服务
 */
@SpringBootApplication(scanBasePackages = "com.brivitra")
@MapperScan({"com.brivitra.facepay.dao", "com.brivitra.facepay.domain.facepay.model", "com.brivitra.merchant.domain.model", "com.brivitra.domain.payment"})
@EnableFeignClients
public class FacePayApplication {

    public static void main(String[] args) {
        SpringApplication.run(FacePayApplication.class, args);
    }
}
