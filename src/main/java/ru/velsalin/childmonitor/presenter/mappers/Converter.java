/*
 * Converts between an int bit mask and the list of items whose index bits are set, where each
 * item's bit is one shifted left by its index. The item array fixes which items exist and the
 * order of decoded lists.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.childmonitor.presenter.vo.IWithIndex;

public class Converter<T extends IWithIndex> {

    private final T[] allItems;

    public Converter(T[] allItems) {
        this.allItems = allItems;
    }

    private int getMask(T item) {
        // Indexes should stay in 0..31 to map to distinct int bits.
        return 1<<item.getIndex();
    }

    /**
     * Example: items with indexes 0 and 2 give bitFields 5; getList(5) returns them in array
     * order.
     */
    public List<T> getList(int bitFields) {
        List<T> resultList = new ArrayList<>();
        for (T item : allItems) {
            if ((getMask(item) & bitFields) != 0) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    public int getBitFields(List<T> items) {
        int bitFields = 0;
        for (T item : items) {
            // Duplicate items set the same bit again, so they count once.
            bitFields |= getMask(item);
        }
        return bitFields;
    }


}
