package com.brivitra.facepay;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs a test in the started service, inside a transaction that is rolled back after it.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@Transactional
public abstract class JobTestBase {

    protected static final long MERCHANT_ID = 900001L;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * A merchant with its WeChat pay row and that row's service provider.
     */
    protected void insertMerchant() {
        jdbc.update("INSERT INTO in_merchant (id, name) VALUES (?, 'Shop')", MERCHANT_ID);
        jdbc.update("INSERT INTO in_wx_isv (id, app_id, mch_id, app_key, cert_local_path) VALUES (900002, 'wx-app', 'mch-1', 'key', 'cert.p12')");
        jdbc.update("INSERT INTO in_wx_pay_merchant (merchant_id, wx_isv_id, sub_mch_id) VALUES (?, 900002, 'sub-1')", MERCHANT_ID);
    }
}
