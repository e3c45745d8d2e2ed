package com.activeandroid.serializer;

/**
 * Stand-in for ActiveAndroid's TypeSerializer, which no Maven registry serves: converts a field
 * type to the type stored in the database and back. The stand-in mapper registers none.
 */
public abstract class TypeSerializer {

    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
