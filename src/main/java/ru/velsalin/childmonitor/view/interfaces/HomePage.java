/*
 * A Page whose displayed data is a list of Device values.
 */
package ru.velsalin.childmonitor.view.interfaces;

import java.util.List;

import ru.velsalin.childmonitor.presenter.vo.Device;

public interface HomePage extends Page<List<Device>> {
}
