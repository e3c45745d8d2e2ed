/*
 * Base presenter for a page that shows one Serializable model object loaded from the server. A
 * subclass supplies getLoadObservable, which emits a DTO, and getMapper, which turns that DTO into
 * the model. loadData(ReloadListener) chains them, runs the getOnNextDataLoading hook and hands
 * each result to a DataObserver that caches and shows it. The cached object lives in data:
 * onCreate restores it, onSaveInstanceState writes it under DATA_KEY, and loadData() goes to the
 * server only while it is null. onCreate must run before loading, because it sets page when the
 * no-argument constructor was used.
 */
package ru.velsalin.childmonitor.presenter;

import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.Error.NoMoreItems;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.ReloadListener;
import ru.velsalin.childmonitor.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class InfoPresenter<ModelT extends Serializable, DtoT, MapperT extends Func1<DtoT, ModelT>> extends BasePresenter<ModelT> {

    public static final String ARG_INFO = "about_app";
    private static final String DATA_KEY = "DATA_KEY";

    protected Page<ModelT> page;

    @Nullable
    protected ActivityCallback activityCallback;
    /**
     * Cached model. Null means nothing is loaded yet, which makes loadData() start a request.
     */
    protected ModelT data;

    public InfoPresenter(Page<ModelT> page, @Nullable ActivityCallback activityCallback) {
        this.page = page;
        this.activityCallback = activityCallback;
    }

    /**
     * Leaves page and activityCallback null; page is filled in later by onCreate.
     */
    public InfoPresenter(){}

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public ActivityCallback getActivityCallBack() {
        return activityCallback;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onCreate(@NotNull Page<ModelT> page, @Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        this.page = page;
        this.args = arguments;
        // Saved state wins over the arguments, and ARG_INFO is read only when there is no saved
        // state. With neither bundle, data keeps whatever value it already had.
        if (savedInstanceState != null) {
            data = (ModelT) savedInstanceState.getSerializable(DATA_KEY);
        } else {
            if (arguments != null && arguments.containsKey(ARG_INFO)) {
                data = (ModelT) arguments.getSerializable(ARG_INFO);
            }
        }
    }

    @Override
    public void loadData() {
        if (data == null) {
            loadData(null);
        } else {
            page.showData(data);
        }
    }

    /**
     * Runs on each mapped item before the observer sees it. The default does nothing, so
     * subclasses override it to add side effects.
     */
    public Action1<? super ModelT> getOnNextDataLoading() {
        return modelT -> {};
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        outState.putSerializable(DATA_KEY, data);
    }

    public void loadData(@Nullable final ReloadListener<ModelT> reloadListener) {
        // The request object is built and its execute is called at once with two nulls, so
        // getLoadObservable receives null for both tokens on this path. A missing mapper throws
        // synchronously out of this call.
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String token, @Nullable String mToken) {
                if (getMapper() != null) {
                    Log.i(getLogTag(), "Loading data");
                    isLoading = true;
                    page.showLoading();
                    Subscription subscription = getLoadObservable(token, mToken)
                            .map(getMapper())
                            .doOnNext(getOnNextDataLoading())
                            .subscribe(new DataObserver<ModelT>(page, activityCallback, this, token) {

                                @Override
                                public void onNext(ModelT data) {
                                    super.onNext(data);
                                    // A null mapped result keeps the previous data and is reported
                                    // to the page as a NoMoreItems error, with this presenter
                                    // passed along.
                                    if (data != null) {
                                        Log.i(InfoPresenter.this.getLogTag(), "onNext(): " + data.toString());
                                        InfoPresenter.this.data = data;
                                        page.showData(data);
                                        if (reloadListener != null) {
                                            reloadListener.call(data);
                                        }
                                    } else {
                                        Log.i(InfoPresenter.this.getLogTag(), "onNext(): null data");
                                        page.showError(new NoMoreItems(), InfoPresenter.this);
                                    }
                                }
                            });
                    addSubscription(subscription);
                } else {
                    throw new RuntimeException("Mapper is null");
                }
            }
        }.execute(null, null);
    }

    @Override
    public void reload(@Nullable ReloadListener<ModelT> reloadListener) {
        // Clearing first means a state save made during the reload stores null, so a later
        // loadData() fetches again instead of showing the old item.
        data = null;
        loadData(reloadListener);
    }

    @Override
    public void showOperationLoading() {
        page.showOperationLoading();
    }

    @Override
    public void hideOperationLoading() {
        page.hideOperationLoading();
    }

    @Override
    public void toBackFragment() {
        if (activityCallback != null) activityCallback.backFragment();
    }

    protected abstract MapperT getMapper();

    protected abstract Observable<DtoT> getLoadObservable(@Nullable String token, @Nullable String mToken);
}
