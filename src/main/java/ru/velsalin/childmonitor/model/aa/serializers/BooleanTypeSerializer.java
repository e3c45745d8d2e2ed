package ru.velsalin.childmonitor.model.aa.serializers;

import com.activeandroid.serializer.TypeSerializer;

public final class BooleanTypeSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return Boolean.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return Byte.class;
    }

    @Override
    public Object serialize(Object data) {
        // Null is written as 0, so reading back yields false and the null is lost.
        return data == null ? 0 : ((Boolean) data) ? 1 : 0;
    }

    @Override
    public Object deserialize(Object data) {
        return data == null ? false : (((Byte) data) != 0);
    }
}
