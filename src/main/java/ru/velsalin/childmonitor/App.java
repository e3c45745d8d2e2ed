/*
 * On startup, stores the running application in a static field and builds the Dagger component
 * from an AppModule that wraps this object. It then injects this object's fields and starts ACRA
 * crash reporting. On Android 8.0 and later it also rebuilds the notification channels. Channel
 * setup first deletes a fixed list of older channel ids and every id from NotificationChannelType,
 * then creates one channel group per NotificationGroupType and each channel that group lists.
 * getInstance and getComponent return the static fields set in onCreate, so they return null
 * before onCreate has run.
 */
package ru.velsalin.childmonitor;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.activeandroid.app.Application;

import javax.inject.Inject;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;
import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.di.AppComponent;
import ru.velsalin.childmonitor.di.AppModule;
import ru.velsalin.childmonitor.di.DaggerAppComponent;
import ru.velsalin.childmonitor.other.NotificationChannelType;
import ru.velsalin.childmonitor.other.NotificationGroupType;

/**
 * Crash reports are sent as JSON with HTTP PUT and basic authentication, and the user sees a toast
 * with the crash_toast_text string.
 */
@ReportsCrashes(
        formUri = "https://acra.example/acra-gps/_design/acra-storage/_update/report",
        formUriBasicAuthLogin = "LOGIN_PLACEHOLDER",
        formUriBasicAuthPassword = "PASSWORD_PLACEHOLDER",
        httpMethod = HttpSender.Method.PUT,
        reportType = HttpSender.Type.JSON,
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text
)

public class App extends Application {

    private static App instance;
    /**
     * Built once in onCreate and shared through getComponent by code that needs injection.
     */
    private static AppComponent component;

    /**
     * Filled by component.inject(this) in onCreate, so it is null before that call.
     */
    @Inject LocationManager locationManager;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component has to exist before inject on the next line and before any caller uses
        // getComponent.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);
        // An ACRA start failure is only printed, so the application still starts without crash
        // reporting.
        try {
            ACRA.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notification channels exist only from API 26, and both TargetApi methods below must only
        // run behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationGroupsAndChannels();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationGroupsAndChannels() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Removing every known id first means each launch rebuilds the channels from the
            // current enum values.
            deleteOldChannels(notificationManager);

            for (NotificationGroupType groupType : NotificationGroupType.values()) {
                NotificationChannelGroup group = new NotificationChannelGroup(groupType.getId(), getString(groupType.getNameResId()));
                notificationManager.createNotificationChannelGroup(group);

                for (NotificationChannelType channel : groupType.getNotificationChannels()) {
                    String id = channel.getId();
                    String name = getString(channel.getNameResId());
                    String description = getString(channel.getDescResId());
                    int importance = channel.getImportance();
                    boolean enableLights = channel.isEnableLights();
                    boolean enableVibration = channel.isEnableVibration();

                    NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
                    // Links the channel to the group created just above, so the group must be
                    // created first.
                    notificationChannel.setGroup(groupType.getId());
                    notificationChannel.setDescription(description);
                    notificationChannel.enableLights(enableLights);
                    notificationChannel.enableVibration(enableVibration);
                    if (enableVibration) {
                        // In ms, a 100 ms wait, then alternating on and off periods (200 on, 300
                        // off, 400 on, and so on), 2800 ms in total.
                        notificationChannel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
                    }
                    notificationChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + channel.getSoundRawId()), new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        } else {
            // Without a NotificationManager no group or channel is created, and the failure is
            // only logged.
            Log.e(getLogTag(), "notificationManager is null");
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void deleteOldChannels(@NotNull NotificationManager notificationManager) {
        String[] oldChannels = new String[] {
                "service_c_id",
                "manage_permissions_c_id",
                "group_service_msg_c_id",
                "group_msg_c_id",
                "device_msg_c_id",
                "alarm_sos_c_id",
                "alarm_battery_c_id",
                "alarm_fence_out",
                "alarm_fence_in"
        };

        for (String channelId : oldChannels) {
            notificationManager.deleteNotificationChannel(channelId);
        }

        // Current channel ids are deleted too, so createNotificationGroupsAndChannels always
        // creates them anew rather than keeping any existing ones.
        for (NotificationChannelType channel : NotificationChannelType.values()) {
            notificationManager.deleteNotificationChannel(channel.getId());
        }
    }

    /**
     * The runtime class's simple name, so a subclass logs under its own name.
     */
    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
