package ru.velsalin.childmonitor.other.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.other.NotificationChannelType;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.AlarmPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.view.MainActivity;
import ru.velsalin.gpsmonitor.presenter.vo.pushes.data.PermissionsGrantedPD;

/**
 * Gets the pushes that no activity in front has taken and posts each as a notification on the
 * channel of its kind.
 */
public class BackgroundPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getComponent().inject(this);
        Push push = (Push) intent.getSerializableExtra(MainActivity.EXTRA_PUSH);
        if (push == null) {
            return;
        }

        String title = null;
        String text = null;
        if (push.getNotification() != null) {
            title = push.getNotification().getTitle();
            text = push.getNotification().getBody();
        }
        PushData data = push.getData();
        if (data instanceof MessagePD) {
            MessagePD pd = (MessagePD) data;
            if (title == null) title = pd.getGroupName() != null ? pd.getGroupName() : pd.getDeviceName();
            if (text == null) text = pd.getText();
        } else if (data instanceof GroupServicePD) {
            GroupServicePD pd = (GroupServicePD) data;
            if (title == null) title = pd.getGroupName();
            if (text == null) text = pd.getText();
        } else if (data instanceof AlarmPD) {
            if (title == null) title = ((AlarmPD) data).getDeviceName();
            if (text == null) text = getAlarmText(context, (AlarmPD) data);
        } else if (data instanceof ConfirmPermissionsPD) {
            if (title == null) title = ((ConfirmPermissionsPD) data).getDeviceName();
            if (text == null) text = context.getString(R.string.device_request_permissions);
        } else if (data instanceof PermissionsGrantedPD) {
            if (title == null) title = ((PermissionsGrantedPD) data).getDeviceName();
            if (text == null) text = context.getString(R.string.notification_permissions_granted);
        }
        if (title == null && text == null) {
            return;
        }
        if (title == null) {
            title = context.getString(R.string.app_name);
        }

        Intent activityIntent = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannel(push).getId())
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }

    private String getAlarmText(Context context, AlarmPD data) {
        switch (data.getType()) {
            case ALARM_SOS:
                return context.getString(R.string.notification_alarm_sos);
            case ALARM_LOW_BATTERY:
                return context.getString(R.string.notification_alarm_low_battery);
            case ALARM_FENCE_IN:
                return context.getString(R.string.notification_alarm_fence_in, getPlaceName(context, data));
            default:
                return context.getString(R.string.notification_alarm_fence_out, getPlaceName(context, data));
        }
    }

    private String getPlaceName(Context context, AlarmPD data) {
        String placeName = data instanceof FenceAlarmPD ? ((FenceAlarmPD) data).getPlaceName() : null;
        return placeName != null ? placeName : context.getString(R.string.notification_alarm_place);
    }

    /**
     * The channel of the push's kind; a push with no data of a known kind goes to the service one.
     */
    private NotificationChannelType getChannel(Push push) {
        if (push.getData() == null) {
            return NotificationChannelType.SERVICE;
        }
        switch (push.getData().getType()) {
            case MESSAGE:
                return ((MessagePD) push.getData()).getGroupId() != null
                        ? NotificationChannelType.GROUP_MESSAGES : NotificationChannelType.MESSAGES;
            case GROUP_SERVICE:
                return NotificationChannelType.GROUP_MESSAGES;
            case CONFIRM_PERMISSIONS:
            case PERMISSIONS_GRANTED:
                return NotificationChannelType.PERMISSIONS;
            case ALARM_SOS:
                return NotificationChannelType.ALARM_SOS;
            case ALARM_LOW_BATTERY:
                return NotificationChannelType.ALARM_LOW_BATTERY;
            case ALARM_FENCE_IN:
                return NotificationChannelType.ALARM_FENCE_IN;
            case ALARM_FENCE_OUT:
                return NotificationChannelType.ALARM_FENCE_OUT;
            default:
                return NotificationChannelType.SERVICE;
        }
    }
}
