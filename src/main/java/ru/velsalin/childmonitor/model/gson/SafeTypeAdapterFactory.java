package ru.velsalin.childmonitor.model.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a value of the wrong JSON type (e.g. an object where a number is expected) as absent: the
 * field stays null or at its default and the rest of the answer is read as usual. Broken JSON
 * still fails.
 */
public class SafeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // JSON trees are what this factory reads values into, so they are left to Gson.
        if (JsonElement.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is consumed first, so a failed conversion leaves the reader at
                // the next value.
                JsonElement element = elementAdapter.read(in);
                try {
                    return delegate.fromJsonTree(element);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    return null;
                }
            }
        };
    }
}
