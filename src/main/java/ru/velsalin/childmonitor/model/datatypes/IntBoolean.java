package ru.velsalin.childmonitor.model.datatypes;

/**
 * A boolean that the server sends as 0 or 1; ApiModule's IntBooleanJson builds it.
 */
public class IntBoolean {

    private final boolean value;

    public IntBoolean(boolean value) {
        this.value = value;
    }
}
