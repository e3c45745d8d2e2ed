/*
 * A Page whose displayed data is a single Device.
 */
package ru.velsalin.childmonitor.view.interfaces;

import ru.velsalin.childmonitor.presenter.vo.Device;

public interface SetMyDeviceInfoPage extends Page<Device> {
}
