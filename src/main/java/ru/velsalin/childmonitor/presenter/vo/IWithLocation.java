package ru.velsalin.childmonitor.presenter.vo;

/**
 * A point in time and space. Either coordinate may be null when it is unknown.
 */
public interface IWithLocation {

    Double getLatitude();

    Double getLongitude();

    long getTime();
}
