package ru.velsalin.childmonitor.view.custom.inputs;

import android.view.View;

/**
 * getView() is package-private, so only classes in this package can implement it.
 */
public abstract class InputView {

    abstract View getView();
}
