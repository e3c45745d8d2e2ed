/*
 * Contract a screen offers its presenter, typed by the data T it shows. It covers loading, data
 * and error states, operation and load-more indicators, a reload flag, reload, back-press and push
 * handling, dialogs and messages.
 */
package ru.velsalin.childmonitor.view.interfaces;

import android.support.v4.app.DialogFragment;

import ru.velsalin.childmonitor.presenter.Presenter;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.view.custom.ReloadListener;

public interface Page<T> {
    void prepareShowData();

    void showData(T data);

    void showError(Throwable e, Presenter presenter);

    void showLoading();

    /**
     * Попросить страницу показать диалого загрузки операции с данными
     */
    void showOperationLoading();

    /**
     * Скрыть диалог загрузки операции с данными.
     */
    void hideOperationLoading();

    void showLoadingMore();

    void hideLoadingMore();

    boolean isNeedReload();

    void setNeedReload(boolean needReload);

    boolean handleBackPressed();

    /**
     * The boolean result lets the caller tell whether this page dealt with the push.
     */
    boolean handlePush(Push push);

    /**
     * The listener is typed on the same T as showData, so reloaded data matches what the page
     * displays.
     */
    void reload(ReloadListener<T> reloadListener);

    void toastError(Throwable e);

    void showDialogFragment(DialogFragment dialogFragment, int requestCode);

    void onMessage(String message, Object tag);
}
