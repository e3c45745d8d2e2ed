/*
 * Maps a list of server DeviceD objects to an ArrayList of Device view objects by running each
 * element through a new DeviceMapper.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.presenter.vo.Device;

import rx.Observable;
import rx.functions.Func1;

public class DeviceListMapper extends BaseMapper implements Func1<List<DeviceD>, ArrayList<Device>> {

    @Inject
    DeviceListMapper() {

    }

    @Override
    public ArrayList<Device> call(List<DeviceD> deviceDS) {
        // A null input returns an empty list instead of null.
        if(deviceDS==null)
            return new ArrayList<>();
        // The source is an in-memory list, so the blocking wait returns at once; an empty input
        // gives an empty ArrayList, and null elements map to null entries.
        return Observable.from(deviceDS)
                .map(new DeviceMapper())
                .toList()
                .map(new Func1<List<Device>, ArrayList<Device>>() {
                    @Override
                    public ArrayList<Device> call(List<Device> devices) {
                        // Copied because toList gives a List, not an ArrayList.
                        return new ArrayList<>(devices);
                    }
                })
                .toBlocking()
                .first();
    }
}
