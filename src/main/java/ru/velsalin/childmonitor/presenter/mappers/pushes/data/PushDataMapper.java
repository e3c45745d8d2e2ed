/*
 * Dispatches a push's string data map to the typed mapper that matches its "m" key and returns the
 * resulting PushData. Each branch runs one mapper synchronously and returns its result directly.
 * Maps without "m", or with a type that has no case, fall through to UnknownPDMapper. The whole
 * map is written to the info log before dispatch.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.mappers.BaseMapper;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.Observable;
import rx.functions.Func1;

public class PushDataMapper extends BaseMapper implements Func1<Map<String, String>, PushData> {

    @Inject
    public PushDataMapper() {
    }

    @Nullable
    @Override
    public PushData call(Map<String, String> pushData) {
        // Each entry is appended on a new line as "key: value", so the log shows the full payload
        // exactly as it arrived.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> stringEntry : pushData.entrySet()) {
            sb.append("\r\n" + stringEntry.getKey() + ": " + stringEntry.getValue());
        }
        Log.i(getLogTag(), "Map" + sb.toString());

        // Without "m" the switch is skipped entirely and the fallback at the end handles the map.
        String messageType = pushData.get("m");
        if (messageType != null) {
            switch (PushType.getInstance(messageType)) {
                case PERMISSIONS_GRANTED:
                    // Each case creates a new mapper. An exception from its type check or number
                    // parsing is rethrown to the caller by toBlocking().first().
                    return Observable.just(pushData)
                            .map(new PermissionsGrantedPDMapper())
                            .toBlocking().first();

                case CONFIRM_PERMISSIONS:
                    return Observable.just(pushData)
                            .map(new ConfirmPermissionsPDMapper())
                            .toBlocking().first();

                case MESSAGE:
                    return Observable.just(pushData)
                            .map(new MessagePDMapper())
                            .toBlocking().first();

                // UNKNOWN and the fallback both pass UnknownPDMapper a new HashMap copy of the
                // data instead of the map itself.
                case UNKNOWN:
                    return Observable.just(new HashMap<>(pushData))
                            .map(new UnknownPDMapper())
                            .toBlocking().first();

                case START_SEND_GPS:
                    return Observable.just(pushData)
                            .map(new SendGpsPDMapper())
                            .toBlocking().first();

                case GROUP_SERVICE:
                    return Observable.just(pushData)
                            .map(new GroupServicePDMapper())
                            .toBlocking().first();

                // Both fence cases share one mapper because FenceAlarmPDMapper accepts either
                // type.
                case ALARM_FENCE_IN:
                case ALARM_FENCE_OUT:
                    return Observable.just(pushData)
                            .map(new FenceAlarmPDMapper())
                            .toBlocking().first();

                case ALARM_SOS:
                    return Observable.just(pushData)
                            .map(new SOSPDMapper())
                            .toBlocking().first();

                case ALARM_LOW_BATTERY:
                    return Observable.just(pushData)
                            .map(new LowBatteryPDMapper())
                            .toBlocking().first();

                case SOUND_ON:
                    return Observable.just(pushData)
                            .map(new SoundOnPDMapper())
                            .toBlocking().first();

                // Any PushType value without its own case breaks out of the switch and reaches the
                // fallback.
                default:
                    break;
            }
        }

        // Fallback for a missing "m" or an unmatched type, so these maps still get mapped instead
        // of being rejected.
        return Observable.just(new HashMap<>(pushData))
                .map(new UnknownPDMapper())
                .toBlocking().first();

    }
}
