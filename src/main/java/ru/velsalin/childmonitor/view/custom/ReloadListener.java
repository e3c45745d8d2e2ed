package ru.velsalin.childmonitor.view.custom;

/**
 * Callback that receives a reloaded value of type T.
 */
public interface ReloadListener<T> {
    void call(T value);
}
