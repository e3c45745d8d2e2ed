package ru.velsalin.childmonitor.view.custom;

import ru.velsalin.childmonitor.presenter.vo.UploadedFile;

/**
 * Callback that receives an uploaded file.
 */
public interface FileUploadedListener {
    void call(UploadedFile uploadedFile);
}
