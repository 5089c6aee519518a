/*
 * Checks that the service starts with a reachable database, a live Redis and the goods Feign
 * client wired in.
 */
package com.brivitra.facepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivitra.facepay.feignclient.GoodsServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class FacePayApplicationTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private GoodsServiceClient goodsServiceClient;

    @Test
    public void startsAgainstMariaDbAndRedisWithTheFeignClient() {
        // The query only has to run against in_face_order; no row is expected for id -1, so the
        // count is 0.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM in_face_order WHERE id = -1", Integer.class));
        // A live Redis connection answers PONG to ping.
        assertEquals("PONG", redisTemplate.getConnectionFactory().getConnection().ping());
        assertNotNull(goodsServiceClient);
    }
}
