/*
 * Reads a WeChat pay service provider's app, key and certificate settings by id from in_wx_isv.
 */
package com.brivitra.facepay.dao.dal;

import com.brivitra.facepay.dao.dal.model.WxIsvInfo;

import org.apache.ibatis.annotations.Select;

public interface QueryWxIsvInfoDalMapper {

    @Select("SELECT * FROM in_wx_isv WHERE id = #{wxIsvId}")
    WxIsvInfo queryWxIsvInfo(Long wxIsvId);
}
