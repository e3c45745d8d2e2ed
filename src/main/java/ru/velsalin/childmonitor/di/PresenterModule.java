package ru.velsalin.childmonitor.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.Model;

import rx.subscriptions.CompositeSubscription;

@Module(includes=AppModule.class)
public class PresenterModule {

    /**
     * Scoped, so one Model serves every request in a singleton-scoped component.
     */
    @Singleton
    @Provides
    public IModel provideDataRepository() {
        return new Model();
    }

    /**
     * Unscoped, so each consumer gets its own CompositeSubscription.
     */
    @Provides
    public CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Provides
    public FirebaseInstanceId providesFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

}
