/*
 * Lets MyBatis bind FaceOrderId and MerchantId as long columns and build them back from results.
 * One handler exists per mapped type. It looks up that type's public (long) constructor once and
 * reuses it for every row. A SQL NULL comes back as null rather than as an identity with id 0.
 */
package com.brivitra.facepay.dao;

import com.brivitra.dddbase.LongIdentity;
import com.brivitra.facepay.share.FaceOrderId;
import com.brivitra.merchant.domain.model.MerchantId;

import java.lang.reflect.Constructor;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

/**
 * Maps an identity to and from its long id column.
 */
@MappedTypes({FaceOrderId.class, MerchantId.class})
public class LongIdentityTypeHandler<T extends LongIdentity> extends BaseTypeHandler<T> {

    private final Constructor<T> constructor;

    // MyBatis passes the mapped class. A type without a public constructor taking a primitive long
    // fails here, when the handler is created, rather than on the first query.
    public LongIdentityTypeHandler(Class<T> type) throws NoSuchMethodException {
        constructor = type.getConstructor(long.class);
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, T parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler sends null parameters through setNull, so parameter is non-null here.
        ps.setLong(i, parameter.getId());
    }

    @Override
    public T getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // getLong returns 0 for SQL NULL, so wasNull must be read right after it to tell NULL
        // apart from a real id of 0.
        return identity(rs.getLong(columnName), rs.wasNull());
    }

    @Override
    public T getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return identity(rs.getLong(columnIndex), rs.wasNull());
    }

    @Override
    public T getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return identity(cs.getLong(columnIndex), cs.wasNull());
    }

    private T identity(long id, boolean wasNull) throws SQLException {
        try {
            return wasNull ? null : constructor.newInstance(id);
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including an exception thrown by the constructor, surface as
            // SQLException like other result errors.
            throw new SQLException(e);
        }
    }
}
