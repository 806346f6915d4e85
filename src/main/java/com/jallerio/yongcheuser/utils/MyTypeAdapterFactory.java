/*
 * Gson factory that makes numeric fields tolerant of bad input. For each boxed or primitive number
 * type it wraps the adapter Gson would otherwise use. When reading, JSON null, blank strings, the
 * text "null" and unparseable strings become null, and every other token goes to the wrapped
 * adapter. Writing goes straight to the wrapped adapter.
 */
package com.jallerio.yongcheuser.utils;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson容错解析：数字字段收到空串、"null"或无法解析的文字时按null处理（基本类型字段保持默认值），
 * 不再抛出异常导致整个结果解析失败。其余类型原样交给Gson默认的解析器。
 */
public class MyTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        Class<? super R> rawType = type.getRawType();
        // Number.class covers the boxed types and classes such as BigDecimal, while the primitive
        // checks cover int, long and the rest; char and boolean are not included.
        boolean isNumber = Number.class.isAssignableFrom(rawType)
                || rawType == int.class || rawType == long.class || rawType == double.class
                || rawType == float.class || rawType == short.class || rawType == byte.class;
        if (!isNumber) {
            // Returning null tells Gson this factory does not handle the type, so Gson asks its
            // next factory.
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is Gson's own adapter;
        // gson.getAdapter would hand back this wrapper again.
        final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    // The null token must be consumed, or the reader would still stand on it for
                    // the next value.
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.STRING) {
                    String value = in.nextString().trim();
                    // After trim, "  " becomes empty and " NULL " becomes "NULL", so both give
                    // null.
                    if (value.isEmpty() || "null".equalsIgnoreCase(value)) {
                        return null;
                    }
                    try {
                        // The text is parsed again by the delegate: "12" for an int field gives
                        // 12, while "abc" throws a runtime exception, which is caught and gives
                        // null.
                        return delegate.fromJsonTree(new JsonPrimitive(value));
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
                // Numbers and any other token, such as an object, go to the delegate unchanged and
                // may still throw.
                return delegate.read(in);
            }
        };
    }
}
