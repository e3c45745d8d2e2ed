package ru.velsalin.childmonitor;

import android.Manifest;
import android.app.Service;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import ru.velsalin.childmonitor.model.Model;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API stand-in for the tests: one server per JVM on a free port, emptied for each test, with
 * the app's API and picture settings pointed at it.
 */
public final class TestSupport {
    /** A 1x1 PNG, as a gallery or camera would hand it over. */
    public static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private static ApiServer server;

    private TestSupport() {
    }

    public static synchronized ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        server.reset();
        // ButterKnife takes one click until the looper runs the runnable that turns clicks back on;
        // a test that ended before that would leave them off for the next test.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        System.setProperty("childmonitor.api.url", server.baseUrl());
        System.setProperty("childmonitor.pic.url", server.baseUrl().replaceAll("/$", ""));
        return server;
    }

    /**
     * Registers this device as LoginActivity does, which opens its session: the calls that carry
     * no device id then go with the session cookie.
     */
    public static void register() {
        AtomicBoolean registered = new AtomicBoolean();
        new Model().register(DeviceId.get(), new Location("gps"), null, null).subscribe(d -> registered.set(true));
        waitFor(registered::get);
    }

    /**
     * Plays the device's part that Robolectric leaves out: the framework's permission groups that
     * the app lists, with their labels and icons.
     */
    public static void addPermissionGroups() {
        String[][] groups = {
                {Manifest.permission_group.LOCATION, "location", "location"},
                {Manifest.permission_group.STORAGE, "storage", "storage"},
                {Manifest.permission_group.PHONE, "phone", "phone_calls"},
                {Manifest.permission_group.CONTACTS, "contacts", "contacts"}};
        Resources system = Resources.getSystem();
        for (String[] group : groups) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = group[0];
            info.packageName = "android";
            info.labelRes = system.getIdentifier("permgrouplab_" + group[1], "string", "android");
            info.icon = system.getIdentifier("perm_group_" + group[2], "drawable", "android");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /**
     * Runs the main looper until the condition holds: the model answers on it after real calls on
     * the IO threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh fix of that provider, as LocationManager hands it over. */
    public static Location location(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Plays the system's part for a PendingIntent to a service (a location update): starts the
     * service with the intent last sent to it.
     */
    public static <T extends Service> T startSentService(Class<T> type) {
        return Robolectric.buildService(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1).get();
    }

    /** A push's data: keys and values in turn. */
    public static Map<String, String> data(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
