package ru.velsalin.childmonitor.presenter.vo;

/**
 * Flags of a device's settings bit set; the index is the bit. The app knows no setting yet, so
 * every settings bit is dropped.
 */
public enum MySetting implements IWithIndex {
    ;

    private final int index;

    MySetting(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
