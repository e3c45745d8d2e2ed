/*
 * Base for a request whose work a subclass defines in execute, as the list and info presenters do
 * with anonymous subclasses run at once. It also owns an optional confirmation dialog built from a
 * NeedConfirm error. The start, stop and dismiss methods act on that dialog only after
 * showConfirmDlg has created it, and do nothing before then.
 */
package ru.velsalin.childmonitor.presenter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.Error.NeedConfirm;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.dialogs.ConfirmDlg;

public abstract class ServerRequest {

    private ActivityCallback activityCallback;
    private ConfirmDlg confirmDlg;

    protected Map<String, String> confirmParams = new HashMap<>();

    public ServerRequest(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public abstract void execute(@Nullable String login, @Nullable String password);

    public void showConfirmDlg(NeedConfirm needConfirm) {
        // Each call replaces the stored dialog with a new one that is given this request.
        confirmDlg = new ConfirmDlg(activityCallback, needConfirm, this);
        confirmDlg.show();
    }

    public Map<String, String> getMap() {
        return confirmParams;
    }

    public void startLoadingConfirmDlg() {
        if (confirmDlg != null) {
            confirmDlg.startLoading();
        }
    }

    public void stopLoadingConfirmDlg() {
        if (confirmDlg != null) {
            confirmDlg.stopLoading();
        }
    }

    public void dismissConfirmDlg() {
        if (confirmDlg != null) {
            confirmDlg.dismiss();
        }
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
