package ru.velsalin.childmonitor.presenter.vo;

/**
 * An item of a bit set: the item with index n owns bit n (see Converter).
 */
public interface IWithIndex {

    int getIndex();
}
