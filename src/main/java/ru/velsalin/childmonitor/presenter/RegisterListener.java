/*
 * Two callbacks: one for a completed registration, one for failure.
 */
package ru.velsalin.childmonitor.presenter;

public interface RegisterListener {

    void onRegistered();

    void onError();
}
