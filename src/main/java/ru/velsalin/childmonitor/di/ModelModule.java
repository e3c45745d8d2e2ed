/*
 * Supplies the two RxJava schedulers, told apart by the UI_THREAD and IO_THREAD names, and the API
 * interface obtained from ApiModule. The API interface is built from the context that the included
 * AppModule provides. All three are singletons, so each is built at most once per component.
 */
package ru.velsalin.childmonitor.di;

import android.content.Context;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.velsalin.childmonitor.model.api.ApiInterface;
import ru.velsalin.childmonitor.model.api.ApiModule;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Module(includes = AppModule.class)
public class ModelModule {

    @Named("UI_THREAD")
    @Provides
    @Singleton
    public Scheduler provideSchedulerUI() {
        return AndroidSchedulers.mainThread();
    }

    @Named("IO_THREAD")
    @Provides
    @Singleton
    public Scheduler provideSchedulerIO() {
        // io() is RxJava's shared pool for blocking work, distinct from the main-thread scheduler
        // above.
        return Schedulers.io();
    }

    @Provides
    @Singleton
    public ApiInterface provideApiInterface(Context context) {
        Log.i("ModelModule", "provideApiInterface()");
        return ApiModule.getApiInterface(context);
    }

}
