/*
 * Base presenter for a list loaded from the server in pages of ITEMS_ON_PAGE items. A subclass
 * supplies getLoadObservable for a page index and getMapper, which turns a list of DTOs into an
 * ArrayList of models. loadItems fetches page 0 inside a ServerRequest and replaces items, while
 * loadMore appends the next page, computed from items.size(). Both paths and the saved state share
 * items and the canLoadMore flag. isLoading stops a further page request from starting while one
 * is running. loadData() reuses items when present and otherwise fetches the first page.
 */
package ru.velsalin.childmonitor.presenter;

import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.Error.NoMoreItems;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.ReloadListener;
import ru.velsalin.childmonitor.view.interfaces.Page;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class ListPresenter<ModelT extends Serializable, DtoT, MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>> extends BasePresenter<List<ModelT>> {

    public static final String ARG_ITEMS = "items";
    public static final String ARG_CAN_LOAD_MORE = "can_load_more";
    /**
     * Page size the paging logic expects from the server. A page with fewer items than this ends
     * the list.
     */
    protected static final int ITEMS_ON_PAGE = 30;
    private static final String ITEMS_KEY = "ITEMS_KEY";
    private static final String CAN_LOAD_MORE_KEY = "CAN_LOAD_MORE_KEY";

    protected Page<List<ModelT>> page;
    @Nullable
    protected ActivityCallback activityCallback;
    /**
     * Every loaded page, accumulated in order. Null or empty counts as nothing loaded.
     */
    protected ArrayList<ModelT> items;

    public ListPresenter(Page<List<ModelT>> page, @Nullable ActivityCallback activityCallback) {
        this.page = page;
        this.activityCallback = activityCallback;
    }

    public ListPresenter(){}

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
    public void onCreate(@NotNull Page<List<ModelT>> page, @Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        this.page = page;
        // Unlike InfoPresenter, args keeps its old value when no arguments are given.
        if (arguments != null) {
            this.args = arguments;
        }
        if (savedInstanceState != null) {
            items = (ArrayList<ModelT>) savedInstanceState.getSerializable(ITEMS_KEY);
            // A missing flag defaults to true, so restored items can still be paged further.
            canLoadMore = savedInstanceState.getBoolean(CAN_LOAD_MORE_KEY, true);
        } else {
            if (arguments != null && arguments.containsKey(ARG_ITEMS)) {
                items = (ArrayList<ModelT>) arguments.getSerializable(ARG_ITEMS);
                canLoadMore = arguments.getBoolean(ARG_CAN_LOAD_MORE, true);
            }
        }
    }

    @Override
    public void loadData() {
        if (itemsListEmpty()) {
            loadItems(null);
        } else {
            page.showData(items);
        }
    }

    public Action1<? super ArrayList<ModelT>> getOnNextDataLoading() {
        return list -> {};
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        outState.putSerializable(ITEMS_KEY, items);
        outState.putBoolean(CAN_LOAD_MORE_KEY, canLoadMore);
    }

    /**
     * Treats null and empty alike, so after clearData or reload both loadData() and loadMore act
     * as if nothing was loaded.
     */
    protected boolean itemsListEmpty() {
        return items == null || items.isEmpty();
    }

    public void loadItems(@Nullable final ReloadListener<List<ModelT>> l) {
        // execute is invoked at once with two nulls, so page 0 is requested with null tokens. A
        // missing mapper throws out of this call.
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String token, @Nullable String mToken) {
                if (getMapper() != null) {
                    Log.i(getLogTag(), "Loading first page");
                    isLoading = true;
                    page.showLoading();
                    Subscription subscription = getLoadObservable(0, token, mToken)
                            .map(getMapper())
                            .doOnNext(getOnNextDataLoading())
                            .subscribe(new DataObserver<List<ModelT>>(page, activityCallback, this, token) {

                                @Override
                                public void onNext(List<ModelT> items) {
                                    super.onNext(items);
                                    if (items != null && !items.isEmpty()) {
                                        Log.i(ListPresenter.this.getLogTag(), "onNext(): " + String.valueOf(items.size()) + " items");
                                        // Copied into a fresh ArrayList so that the later addAll
                                        // in loadMore changes the presenter's own list, not the
                                        // mapper's output.
                                        ListPresenter.this.items = new ArrayList<>(items);
                                        page.showData(ListPresenter.this.items);
                                        if (l != null) l.call(ListPresenter.this.items);
                                        // A short first page means there are no further pages;
                                        // a full one allows paging again after a reload.
                                        canLoadMore = items.size() >= ITEMS_ON_PAGE;
                                    } else {
                                        // An empty or null first page ends paging and shows
                                        // NoMoreItems, while items keeps its previous value.
                                        canLoadMore = false;
                                        page.showError(new NoMoreItems(), ListPresenter.this);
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

    public void loadMore(boolean showLoadingMore) {
        // Paging only continues a list that already has items and has not been marked finished.
        if (!canLoadMore || itemsListEmpty()) return;

        if (showLoadingMore) {
            page.showLoadingMore();
        }

        // The loading-more indicator is shown before this check, so a call made during a running
        // load still shows it but sends no request.
        if (isLoading()) return;

        // index of the next page, derived from the number of items already loaded
        int nextPage = (items.size() - 1) / ITEMS_ON_PAGE + 1;
        Log.i(getLogTag(), "Loading page " + String.valueOf(nextPage));
        isLoading = true;
        // Unlike loadItems, this path skips ServerRequest and the getOnNextDataLoading hook, and
        // it passes null tokens.
        addSubscription(
                getLoadObservable(nextPage, null, null)
                        .map(getMapper())
                        .subscribe(new Observer<List<ModelT>>() {
                            @Override
                            public void onCompleted() {
                                page.hideLoadingMore();
                                isLoading = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                canLoadMore = false;
                                // Both cases stop paging. NoMoreItems marks the end of the list
                                // and is not toasted; any other error is.
                                if (!(e instanceof NoMoreItems)) {
                                    page.toastError(e);
                                }
                                page.hideLoadingMore();
                                isLoading = false;
                            }

                            @Override
                            public void onNext(List<ModelT> items) {
                                if (items != null && !items.isEmpty()) {
                                    ListPresenter.this.items.addAll(items);
                                    page.showData(ListPresenter.this.items);
                                    // For example, a page of 12 items is appended and, being under
                                    // 30, stops further paging.
                                    if (items.size() < ITEMS_ON_PAGE) {
                                        canLoadMore = false;
                                    }
                                } else {
                                    canLoadMore = false;
                                }
                            }
                        })
        );
    }

    @Override
    public void reload(@Nullable ReloadListener<List<ModelT>> reloadListener) {
        // With items null, loadMore returns early until the new first page arrives.
        items = null;
        loadItems(reloadListener);
    }

    public void clearData() {
        // Empties the list in place and keeps the same object, so the next loadData() fetches page
        // 0 again.
        if (items != null) {
            items.clear();
        }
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

    protected abstract Observable<List<DtoT>> getLoadObservable(int page, @Nullable String token, @Nullable String mToken);
}
