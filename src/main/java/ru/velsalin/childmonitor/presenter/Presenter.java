/*
 * Contract between a page and its presenter. It covers lifecycle hooks that take the page and its
 * bundles, state saving, loading and reloading data, and actions such as opening links, mail,
 * calls, messages and image uploads.
 */
package ru.velsalin.childmonitor.presenter;

import android.os.Bundle;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.view.custom.FileUploadedListener;
import ru.velsalin.childmonitor.view.custom.ReloadListener;
import ru.velsalin.childmonitor.view.custom.UploadableImageContainer;
import ru.velsalin.childmonitor.view.interfaces.Page;

public interface Presenter<ModelT> {

    boolean isLoading();

    void onDestroy();

    /**
     * Receives the page to drive, with optional saved state and arguments.
     */
    void onCreate(@NotNull Page<ModelT> page, @Nullable Bundle savedInstanceState, @Nullable Bundle arguments);

    void onSaveInstanceState(@NotNull Bundle outState);

    void loadData();

    void openUrl(String url);

    void mailTo(String mail);

    void callPhone(String phone);

    void reload(@Nullable ReloadListener<ModelT> reloadListener);

    void onMessage(String message, Object data);

    void uploadImage(File f, UploadableImageContainer c, @Nullable FileUploadedListener l);
}
