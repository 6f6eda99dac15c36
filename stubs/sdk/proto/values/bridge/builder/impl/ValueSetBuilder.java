package sdk.proto.values.bridge.builder.impl;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's value builder: keeps int, long and object values by key. A missing key
 * reads as 0 or null.
 */
public class ValueSetBuilder {
    public static final ValueSet DEFAULT = create().build();

    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = copy.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object value = copy.get(key);
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = copy.get(key);
                return cls.isInstance(value) ? cls.cast(value) : null;
            }
        };
    }
}
