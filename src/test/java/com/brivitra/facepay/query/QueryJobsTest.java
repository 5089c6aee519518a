/*
 * Tests four query beans against rows the tests insert through the inherited jdbc helper, using
 * ids from 900001 up so they stay clear of other seeded data. Each test calls one or two query
 * methods and checks the mapped DTO fields. It then checks the empty or invalid input cases: null
 * arguments that throw IllegalArgumentException, a missing order, a wrong password, and bar codes
 * that match the wrong merchant or an unusable sku status. MERCHANT_ID and insertMerchant come
 * from JobTestBase.
 */
package com.brivitra.facepay.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.brivitra.facepay.JobTestBase;
import com.brivitra.facepay.dao.dal.model.MerchantUserLoginInfo;
import com.brivitra.facepay.query.condition.MerchantUserLoginCondition;
import com.brivitra.facepay.query.condition.QueryGoodsSkuByBarCodeCondition;
import com.brivitra.facepay.query.dto.FaceGoodsDTO;
import com.brivitra.facepay.query.dto.FaceOrderDTO;
import com.brivitra.facepay.query.dto.GoodsSkuDTO;
import com.brivitra.facepay.query.dto.MerchantWxInfoDTO;
import com.brivitra.merchant.domain.model.MerchantId;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryJobsTest extends JobTestBase {

    @Autowired
    private FaceMerchantQuery faceMerchantQuery;
    @Autowired
    private FaceMerchantUserQuery faceMerchantUserQuery;
    @Autowired
    private FacePayQuery facePayQuery;
    @Autowired
    private GoodsSkuQuery goodsSkuQuery;

    @Test
    public void getWxInfoTakesMchAndAppIdFromTheServiceProviderAndSubMchIdFromTheMerchant() {
        insertMerchant();
        // The three expected ids depend on the rows insertMerchant seeds, so changing that seed
        // data changes these assertions.
        MerchantWxInfoDTO info = faceMerchantQuery.getWxInfo(new MerchantId(MERCHANT_ID));
        assertEquals("mch-1", info.getMchId());
        assertEquals("wx-app", info.getAppId());
        assertEquals("sub-1", info.getSubMchId());
        assertEquals("商户id不能为空", assertThrows(IllegalArgumentException.class, () -> faceMerchantQuery.getWxInfo(null)).getMessage());
    }

    @Test
    public void loginInfoMatchesAccountAndPasswordAndLoginInfoByIdFindsTheUser() {
        // The user row ties id 900001 to MERCHANT_ID and store 7, and the same id is later passed
        // to loginInfoById.
        jdbc.update("INSERT INTO in_merchant_user (id, merchant_id, store_id, name, account, password) VALUES (900001, ?, 7, 'Ann', 'ann', 'pw')", MERCHANT_ID);
        MerchantUserLoginCondition condition = new MerchantUserLoginCondition();
        condition.setAccount("ann");
        condition.setPassword("pw");
        MerchantUserLoginInfo info = faceMerchantUserQuery.loginInfo(condition);
        assertEquals(Long.valueOf(MERCHANT_ID), info.getMerchantId());
        assertEquals(Long.valueOf(7), info.getStoreId());
        assertEquals("Ann", info.getName());
        // Equality here shows that lookup by id fills the same fields as lookup by account and
        // password.
        assertEquals(info, faceMerchantUserQuery.loginInfoById(900001L));
        // A wrong password makes the lookup return null instead of throwing.
        condition.setPassword("wrong");
        assertNull(faceMerchantUserQuery.loginInfo(condition));
    }

    @Test
    public void getOrderByOrderIdAddsTheStoreNameAndGetOrderGoodsByOrderIdListsTheGoods() {
        // Order 900001 points at store 900001, so the expected store name has to come from
        // in_store through store_id.
        jdbc.update("INSERT INTO in_store (id, store_name) VALUES (900001, 'Main St')");
        jdbc.update("INSERT INTO in_face_order (id, store_id, order_number, pay_amount) VALUES (900001, 900001, 'N-1', 9.50)");
        jdbc.update("INSERT INTO in_face_order_goods (face_order_id, goods_name, goods_count) VALUES (900001, 'Tea', 2)");
        FaceOrderDTO order = facePayQuery.getOrderByOrderId(900001L);
        assertEquals("N-1", order.getOrderNumber());
        // BigDecimal.equals also compares scale, so the amount must come back as 9.50, not 9.5.
        assertEquals(new BigDecimal("9.50"), order.getPayAmount());
        assertEquals("Main St", order.getStoreName());
        List<FaceGoodsDTO> goods = facePayQuery.getOrderGoodsByOrderId(900001L);
        assertEquals(1, goods.size());
        assertEquals("Tea", goods.get(0).getGoodsName());
        assertEquals(Integer.valueOf(2), goods.get(0).getGoodsCount());

        // Id -1 matches no row: the order query returns an empty DTO, while the goods query
        // returns null instead of an empty list.
        assertEquals(new FaceOrderDTO(), facePayQuery.getOrderByOrderId(-1L));
        assertNull(facePayQuery.getOrderGoodsByOrderId(-1L));
        assertThrows(IllegalArgumentException.class, () -> facePayQuery.getOrderByOrderId(null));
        assertThrows(IllegalArgumentException.class, () -> facePayQuery.getOrderGoodsByOrderId(null));
    }

    @Test
    public void queryGoodsSkuByBarCodeFindsTheMerchantsOnShelfSku() {
        jdbc.update("INSERT INTO in_goods_attribute_item (id, value) VALUES (900003, 'Red'), (900007, 'L')");
        jdbc.update("INSERT INTO in_goods (id, merchant_id, goods_name, serial) VALUES (900001, 5, 'Cap', 'S-0'), (900002, ?, 'Shirt', 'S-1')", MERCHANT_ID);
        // Bar code B-1 exists on goods 900001, owned by merchant 5, and on goods 900002, owned by
        // MERCHANT_ID, both with status 2. B-2 has status 1.
        jdbc.update("INSERT INTO in_goods_sku (goods_id, goods_bar_code, status, attributes) VALUES (900001, 'B-1', 2, NULL), (900002, 'B-1', 2, '900003,900007'), (900002, 'B-2', 1, NULL)");
        // Only goods 900002 belongs to MERCHANT_ID. Its attribute ids 900003 and 900007 resolve to
        // Red and L, which are joined with a space into "Red L".
        GoodsSkuDTO sku = goodsSkuQuery.queryGoodsSkuByBarCode(condition("B-1", MERCHANT_ID));
        assertEquals(Long.valueOf(900002), sku.getGoodsId());
        assertEquals("Shirt", sku.getGoodsName());
        assertEquals("S-1", sku.getSerial());
        assertEquals("Red L", sku.getAttributes());

        // Merchant 6 owns no goods carrying B-1, so the lookup fails.
        assertEquals("商品不存在", assertThrows(IllegalArgumentException.class, () -> goodsSkuQuery.queryGoodsSkuByBarCode(condition("B-1", 6L))).getMessage());
        // B-2 belongs to the right merchant but has status 1, not 2, which gives a different
        // message.
        assertEquals("无效的条形码", assertThrows(IllegalArgumentException.class, () -> goodsSkuQuery.queryGoodsSkuByBarCode(condition("B-2", MERCHANT_ID))).getMessage());
    }

    /**
     * Builds a bar-code lookup condition for one merchant, used by both the success case and the
     * failure cases.
     */
    private static QueryGoodsSkuByBarCodeCondition condition(String goodsBarCode, Long merchantId) {
        QueryGoodsSkuByBarCodeCondition condition = new QueryGoodsSkuByBarCodeCondition();
        condition.setGoodsBarCode(goodsBarCode);
        condition.setMerchnatId(merchantId);
        return condition;
    }
}
