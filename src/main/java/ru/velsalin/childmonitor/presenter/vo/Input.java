package ru.velsalin.childmonitor.presenter.vo;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * A value the server asks for before it accepts a request (Error.NeedConfirm).
 */
public abstract class Input implements Serializable {

    public static final long serialVersionUID = 2018031501L;

    public abstract Type getType();

    public enum Type {
        CALL,
        UNKNOWN;

        /**
         * "call" gives CALL; anything else, null included, gives UNKNOWN.
         */
        public static Type parseType(@Nullable String type) {
            if ("call".equals(type)) {
                return CALL;
            }
            return UNKNOWN;
        }
    }
}
