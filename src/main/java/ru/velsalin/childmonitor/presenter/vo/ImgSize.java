package ru.velsalin.childmonitor.presenter.vo;

/**
 * The image sizes a page can ask a Device for.
 */
public enum ImgSize {
    MEDIUM,
    BIG
}
