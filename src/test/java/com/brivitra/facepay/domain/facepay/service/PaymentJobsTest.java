/*
 * Exercises the face-pay services against the real database and Redis, and against a
 * WeixinPayService whose next answer can be replaced by a SYSTEMERROR or a lost network reply.
 * Each test runs in a JobTestBase transaction that is rolled back. Redis keys created here are
 * deleted in finally blocks, because that rollback does not undo them. payCommand builds a paying
 * command with a fresh order number, and ordersNumbered counts orders under a number to show
 * whether anything was saved.
 */
package com.brivitra.facepay.domain.facepay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brivitra.facepay.JobTestBase;
import com.brivitra.facepay.application.command.AdvertisingInfoCommand;
import com.brivitra.facepay.application.command.FacePaySaveCommand;
import com.brivitra.facepay.application.command.FacePaySavePreCommand;
import com.brivitra.facepay.domain.facepay.model.FaceOrder;
import com.brivitra.facepay.domain.facepay.model.FaceOrderGoods;
import com.brivitra.facepay.domain.facepay.model.FacePayResult;
import com.cloudrelation.weixin.pay.WeixinPayService;
import com.cloudrelation.weixin.pay.protocol.FacePayQueryReq;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

public class PaymentJobsTest extends JobTestBase {

    @Autowired
    private AuthInfoDomainService authInfoDomainService;
    @Autowired
    private FacePayService facePayService;
    @Autowired
    private FacePayOrderInfoService facePayOrderInfoService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    public void getMerchantAuthInfoAsksWeChatPayOnceAndCachesTheAnswer() {
        insertMerchant();
        AdvertisingInfoCommand command = new AdvertisingInfoCommand();
        command.setDeviceId("device-" + UUID.randomUUID());
        command.setMerchantId(MERCHANT_ID);
        command.setRawdata("raw");
        // The cache key is the device id plus the service's suffix. A random device id keeps each
        // run from reading an earlier cached value.
        String key = command.getDeviceId() + AuthInfoDomainService.REDIS_DEVICE_AUTHINFO_SUFFIX;
        try {
            // First call: nothing is cached, so the answer comes from WeChat pay and is stored in
            // Redis with an expiry.
            String authInfo = authInfoDomainService.getMerchantAuthInfo(command);
            assertNotNull(authInfo);
            assertEquals(authInfo, redis.opsForValue().get(key));
            assertTrue(redis.getExpire(key) > 0);
            // The same empty rawdata fails once the key is deleted, so getting the same answer
            // back here proves this call was served from Redis.
            command.setRawdata("");
            assertEquals(authInfo, authInfoDomainService.getMerchantAuthInfo(command));

            redis.delete(key);
            // With the key gone and rawdata empty, the upstream request fails and surfaces as
            // IllegalStateException.
            assertNotNull(assertThrows(IllegalStateException.class, () -> authInfoDomainService.getMerchantAuthInfo(command)).getMessage());
            command.setMerchantId(-1L);
            // The unknown merchant gives IllegalArgumentException rather than the upstream
            // IllegalStateException, so the merchant lookup is checked first.
            assertEquals("商户信息不存在", assertThrows(IllegalArgumentException.class, () -> authInfoDomainService.getMerchantAuthInfo(command)).getMessage());
        } finally {
            // Deletes the key even when an assertion fails before the in-test delete.
            redis.delete(key);
        }
    }

    @Test
    public void lockTakesAFreeKeyOnceWithItsTimeout() {
        String key = "lock-" + UUID.randomUUID();
        try {
            // The first value takes the free key and gets the timeout as its expiry.
            assertTrue(authInfoDomainService.lock(key, "first", 60, TimeUnit.SECONDS));
            assertTrue(redis.getExpire(key) > 0);
            // A held key refuses a second value and keeps the first, so the key stays blocked
            // until it expires or is deleted.
            assertFalse(authInfoDomainService.lock(key, "second", 60, TimeUnit.SECONDS));
            assertEquals("first", redis.opsForValue().get(key));
        } finally {
            redis.delete(key);
        }
    }

    @Test
    public void facePaySavesThePaidOrderWithItsGoodsAndSavesNothingOnFailure() {
        insertMerchant();
        FacePaySaveCommand command = payCommand();
        // A successful payment saves the order and returns the new face order id, used below to
        // read the row back.
        FacePayResult result = facePayService.facePay(command);
        assertTrue(result.isSuccess());
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM in_face_order WHERE id = ?", result.getFaceOrderId());
        assertEquals(command.getOrderNumber(), order.get("order_number"));
        // DECIMAL columns come back with their scale. BigDecimal equals compares scale, so 9.50
        // must be written as is, since 9.5 would not match.
        assertEquals(new BigDecimal("9.50"), order.get("pay_amount"));
        assertEquals(new BigDecimal("10.00"), order.get("order_amount"));
        // The payment time is filled in by the service, not taken from the command.
        assertNotNull(order.get("order_pay_time"));
        // The single goods line was saved under the same face order id.
        assertEquals("Tea", jdbc.queryForObject("SELECT goods_name FROM in_face_order_goods WHERE face_order_id = ?", String.class, result.getFaceOrderId()));

        FacePaySaveCommand blankFace = payCommand();
        // A whitespace-only face code is enough to make the payment fail.
        blankFace.setFaceCode(" ");
        FacePayResult failure = facePayService.facePay(blankFace);
        assertFalse(failure.isSuccess());
        assertTrue(failure.getMessage().contains("face_code"));
        // Zero rows under the fresh number shows that a failed payment writes no order at all.
        assertEquals(0, ordersNumbered(blankFace.getOrderNumber()));
    }

    @Test
    public void facePaySavesAnOrderPaidAfterASystemErrorAndReversesOneCutOffByTheNetwork() throws Exception {
        insertMerchant();
        FacePaySaveCommand command = payCommand();
        // The next WeChat pay answer becomes a SYSTEMERROR. The payment is still treated as paid
        // and saved.
        WeixinPayService.loseNextAnswer("SYSTEMERROR");
        assertTrue(facePayService.facePay(command).isSuccess());
        // Exactly one row shows the system error did not lead to a second saved order.
        assertEquals(1, ordersNumbered(command.getOrderNumber()));

        FacePaySaveCommand cutOff = payCommand();
        // The next answer is lost to the network, and facePay reports failure.
        WeixinPayService.loseNextAnswer("IO");
        assertFalse(facePayService.facePay(cutOff).isSuccess());
        FacePayQueryReq query = new FacePayQueryReq();
        query.setOut_trade_no(cutOff.getOrderNumber());
        // A query by the order number shows the trade was revoked, so a payment with an unknown
        // outcome is cancelled rather than left open.
        assertEquals("REVOKED", new WeixinPayService().facePayQuery(query).getTrade_state());
    }

    @Test
    public void generateNoGivesANumberNoOrderHas() {
        String no = facePayService.generateNo();
        // 20 characters: a 14-digit yyyyMMddHHmmss stamp plus 6 random digits, the shape
        // UniqueNumUtils builds.
        assertEquals(20, no.length());
        // The number is checked against in_face_order, so it does not clash with a saved order.
        assertEquals(0, ordersNumbered(no));
    }

    @Test
    public void saveFacePayOrderInfoInsertsANewOrderAndUpdatesAnExistingOne() {
        FacePaySaveCommand command = payCommand();
        // Without an id, the command inserts a new order and its one goods line, then returns the
        // generated id.
        Long id = facePayOrderInfoService.saveFacePayOrderInfo(command);
        assertEquals(1, ordersNumbered(command.getOrderNumber()));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM in_face_order_goods WHERE face_order_id = ?", Integer.class, id).intValue());

        // Creates an existing order with a known id and a pay amount of 1 for the update to
        // overwrite.
        jdbc.update("INSERT INTO in_face_order (id, order_number, pay_amount) VALUES (900001, 'N-old', 1)");
        command.setId(900001L);
        // The update must succeed with no goods list.
        command.setFaceOrderGoods(null);
        assertEquals(Long.valueOf(900001), facePayOrderInfoService.saveFacePayOrderInfo(command));
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM in_face_order WHERE id = 900001");
        // 9.50 replaced the old amount of 1 and the pay time was filled in, so the existing row
        // was updated in place.
        assertEquals(new BigDecimal("9.50"), order.get("pay_amount"));
        assertNotNull(order.get("order_pay_time"));
    }

    @Test
    public void saveFacePayOrderPreSavesAWaitingOrderNumberedAfterThePayOrder() {
        // The pay order whose number the waiting face order takes.
        jdbc.update("INSERT INTO in_pay_order (id, order_number) VALUES (900001, 'P-1')");
        FacePaySavePreCommand command = new FacePaySavePreCommand();
        command.setOrderId(900001L);
        command.setMerchantId(MERCHANT_ID);
        command.setPayAmount(BigDecimal.ONE);
        // Returns the saved FaceOrder with the generated id filled into its FaceOrderId.
        FaceOrder saved = facePayOrderInfoService.saveFacePayOrderPre(command);
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM in_face_order WHERE id = ?", saved.getId().getId());
        assertEquals("P-1", order.get("order_number"));
        // Status is stored as the constant name WAIT, not as its code 0 or its label.
        assertEquals("WAIT", order.get("order_status"));
        // order_id keeps the pay order id that the number was looked up by.
        assertEquals(900001L, order.get("order_id"));
    }

    /**
     * Builds a paying command for MERCHANT_ID with a fresh order number, 10.00 ordered, 9.50 paid
     * and one goods line named Tea. Tests that call facePay run insertMerchant first.
     */
    private FacePaySaveCommand payCommand() {
        FaceOrderGoods goods = new FaceOrderGoods();
        goods.setGoodsName("Tea");
        FacePaySaveCommand command = new FacePaySaveCommand();
        command.setMerchantId(MERCHANT_ID);
        command.setOrderNumber(facePayService.generateNo());
        command.setOrderAmount(new BigDecimal("10.00"));
        command.setPayAmount(new BigDecimal("9.50"));
        command.setOpenid("openid-1");
        command.setFaceCode("face-1");
        command.setFaceOrderGoods(Collections.singletonList(goods));
        return command;
    }

    /**
     * Counts orders under a number. A result of 0 means nothing was saved under it.
     */
    private int ordersNumbered(String orderNumber) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM in_face_order WHERE order_number = ?", Integer.class, orderNumber);
    }
}
