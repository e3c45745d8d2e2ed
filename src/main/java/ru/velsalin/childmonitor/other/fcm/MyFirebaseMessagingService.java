package ru.velsalin.childmonitor.other.fcm;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService;
import ru.velsalin.childmonitor.presenter.mappers.pushes.PushMapper;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.view.MainActivity;

import rx.Observable;

/**
 * Receives the pushes. START_SEND_GPS and SOUND_ON are carried out here; a push with something to
 * show goes out as an ordered broadcast, which MainActivity takes while it is in front and
 * BackgroundPushReceiver gets otherwise.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Push push = Observable.just(remoteMessage)
                .map(new PushMapper())
                .toBlocking().first();

        PushType type = push.getData() != null ? push.getData().getType() : null;
        if (type == PushType.START_SEND_GPS) {
            FusedLocationChangedService.requestLocationNow(context);
        } else if (type == PushType.SOUND_ON) {
            soundOn();
        }
        // The commands show nothing unless they carry a notification.
        if ((type == PushType.START_SEND_GPS || type == PushType.SOUND_ON) && push.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(MainActivity.ACTION_PUSH);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MainActivity.EXTRA_PUSH, push);
        context.sendOrderedBroadcast(intent, null);
    }

    private void soundOn() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } catch (SecurityException e) {
            // Leaving "do not disturb" needs the notification policy access.
            Log.e(getLogTag(), "soundOn()", e);
        }
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
