/*
 * Checks that fromCode on each status enum returns the constant with the matching code, and throws
 * IllegalStateException for code 9, which none of these enums defines.
 */
package com.brivitra.facepay.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StatusEnumTest {

    @Test
    public void fromCodeFindsAKnownCodeAndRejectsAnUnknownOne() {
        assertEquals(AttributeStatusEnum.ON, AttributeStatusEnum.fromCode(1));
        assertEquals(GoodsStatusEnum.PUTAWAY, GoodsStatusEnum.fromCode(2));
        // Reads the code field directly, so the check holds whatever number DELETE has.
        assertEquals(GoodsStatusEnum.DELETE, GoodsStatusEnum.fromCode(GoodsStatusEnum.DELETE.code));
        assertEquals(UrlEnableEnum.DISABLE, UrlEnableEnum.fromCode(0));
        assertThrows(IllegalStateException.class, () -> AttributeStatusEnum.fromCode(9));
        assertThrows(IllegalStateException.class, () -> GoodsStatusEnum.fromCode(9));
        assertThrows(IllegalStateException.class, () -> UrlEnableEnum.fromCode(9));
    }
}
