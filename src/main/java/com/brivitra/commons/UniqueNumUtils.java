package com.brivitra.commons;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Function;

/**
 * 唯一编号生成
 */
public class UniqueNumUtils {

    /**
     * Proposes time-stamped numbers (yyyyMMddHHmmss and six random digits) until the check
     * accepts one by returning it rather than null.
     */
    public static String generateNo(Function<String, String> check) {
        String no = null;
        while (no == null) {
            no = check.apply(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + RandomDigital.randomNumber(6));
        }
        return no;
    }
}
