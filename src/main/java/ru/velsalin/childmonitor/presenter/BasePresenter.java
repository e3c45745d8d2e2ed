package ru.velsalin.childmonitor.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.Error.AuthError;
import ru.velsalin.childmonitor.Error.AuthNeed;
import ru.velsalin.childmonitor.Error.NeedConfirm;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.FileUploadedListener;
import ru.velsalin.childmonitor.view.custom.UploadableImageContainer;
import ru.velsalin.childmonitor.view.interfaces.Page;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: the injected services, the presenter's subscriptions (dropped in
 * onDestroy), the link intents, image upload, and the observers that route server errors.
 */
public abstract class BasePresenter<ModelT> implements Presenter<ModelT> {

    @Inject
    Context context;
    @Inject
    IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;
    @Inject
    CompositeSubscription compositeSubscription;
    @Inject
    DeviceMapper deviceMapper;
    @Inject
    UploadedFileMapper uploadedFileMapper;

    protected boolean isLoading;
    protected Bundle args;
    /**
     * Starts true; paging sets it false once the last page has arrived.
     */
    protected boolean canLoadMore = true;

    public BasePresenter() {
    }

    public abstract Page getPage();

    public abstract ActivityCallback getActivityCallBack();

    public abstract void showOperationLoading();

    public abstract void hideOperationLoading();

    public abstract void toBackFragment();

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes every request of this presenter, so no answer reaches a destroyed page.
     */
    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * mail is the address, without "mailto:".
     */
    @Override
    public void mailTo(String mail) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail)));
    }

    /**
     * Opens the dialer with the number; the user places the call.
     */
    @Override
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void startActivity(Intent intent) {
        // context is the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No presenter acts on a page message; it is only logged.
     */
    @Override
    public void onMessage(String message, Object data) {
        Log.i(getLogTag(), "onMessage(): " + message);
    }

    /**
     * Shows the container's loading while the file uploads, then the uploaded image, which also
     * goes to the listener. On an error the loading stops and the page toasts the error.
     */
    @Override
    public void uploadImage(File f, UploadableImageContainer c, @Nullable FileUploadedListener l) {
        c.startLoading();
        addSubscription(model.uploadFile(f)
                .map(uploadedFileMapper)
                .subscribe(uploadedFile -> {
                    c.setUploadedImage(uploadedFile);
                    if (l != null) {
                        l.call(uploadedFile);
                    }
                }, throwable -> {
                    c.stopLoading();
                    getPage().toastError(throwable);
                }));
    }

    /**
     * Observer of a page load. Subclasses override onNext and call super first. Errors end on
     * the page's error view, except a confirmation request, which opens the request's ConfirmDlg,
     * and an auth error, which asks the activity for the account again.
     */
    public class DataObserver<T> extends Subscriber<T> {

        protected Page page;
        @Nullable
        protected ActivityCallback activityCallback;
        protected ServerRequest serverRequest;

        public DataObserver(Page page, @Nullable ActivityCallback activityCallback, ServerRequest serverRequest, @Nullable String token) {
            this.page = page;
            this.activityCallback = activityCallback;
            this.serverRequest = serverRequest;
        }

        /**
         * A resent confirmed request shows the ConfirmDlg's loading; nothing happens without one.
         */
        @Override
        public void onStart() {
            serverRequest.startLoadingConfirmDlg();
        }

        @Override
        public void onCompleted() {
            isLoading = false;
        }

        @Override
        public void onError(Throwable e) {
            Log.e(getLogTag(), "onError(): " + e);
            isLoading = false;
            serverRequest.stopLoadingConfirmDlg();
            if (!handleRequestError(e, activityCallback, serverRequest)) {
                showError(e);
            }
        }

        /**
         * The answer came, so a ConfirmDlg of this request is no longer needed.
         */
        @Override
        public void onNext(T t) {
            isLoading = false;
            serverRequest.dismissConfirmDlg();
        }

        protected void showError(Throwable e) {
            page.showError(e, BasePresenter.this);
        }
    }

    /**
     * Observer of an operation (a change sent to the server). Subclasses override onNext with super
     * and hide the operation loading there. On an error the loading is hidden and, unless it is a
     * confirmation request or an auth error, showError toasts it through the page.
     */
    public class OperationObserver<T> extends DataObserver<T> {

        public OperationObserver(Page page, @Nullable ActivityCallback activityCallback, ServerRequest serverRequest, @Nullable String token) {
            super(page, activityCallback, serverRequest, token);
        }

        @Override
        public void onError(Throwable e) {
            hideOperationLoading();
            super.onError(e);
        }

        @Override
        protected void showError(Throwable throwable) {
            page.toastError(throwable);
        }
    }

    /**
     * Handles the errors both observers treat alike and tells whether it did.
     */
    private boolean handleRequestError(Throwable e, @Nullable ActivityCallback activityCallback, ServerRequest serverRequest) {
        if (e instanceof NeedConfirm) {
            serverRequest.showConfirmDlg((NeedConfirm) e);
            return true;
        }
        if (e instanceof AuthError || e instanceof AuthNeed) {
            if (activityCallback != null) {
                activityCallback.acquireAccount();
            }
            return true;
        }
        return false;
    }
}
