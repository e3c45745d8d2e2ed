package ru.velsalin.childmonitor.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.velsalin.childmonitor.App;

/**
 * Gives the app's context, and the system services taken from it, to the other modules.
 */
@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context providesApplicationContext() {
        return app.getApplicationContext();
    }

    @Provides
    @Singleton
    public LocationManager providesLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
