/*
 * Common base of push payloads that holds the PushType given at construction. Subclasses add their
 * own fields and pass the type up through super.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes.data;

import java.io.Serializable;

public abstract class PushData implements Serializable {

    private PushType type;

    public PushData(PushType type) {
        this.type = type;
    }

    public PushType getType() {
        return type;
    }
}
