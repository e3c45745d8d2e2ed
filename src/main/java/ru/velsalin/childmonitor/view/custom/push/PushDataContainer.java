package ru.velsalin.childmonitor.view.custom.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.push.data.ConfirmPermissionsPIC;

/**
 * Base for views showing one kind of push data; subclasses call init() before the data is set.
 */
public abstract class PushDataContainer<PDType extends PushData> extends RelativeLayout {

    protected ActivityCallback activityCallback;
    protected PDType data;

    public PushDataContainer(Context context) {
        super(context);
    }

    public PushDataContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushDataContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PushDataContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void init(ActivityCallback activityCallback){
        this.activityCallback = activityCallback;
        ButterKnife.bind(this, this);
    }

    /**
     * Data is stored before showData() runs, so subclasses read the new value from the field.
     */
    public void setData(PDType data){
        this.data = data;
        showData();
    }

    protected abstract void showData();

    /**
     * Returns null for types without a view; PushContainer then shows the notification part
     * instead.
     */
    public static @Nullable
    PushDataContainer prepare(ActivityCallback activityCallback, PushData pushData){

        PushType pushType = pushData.getType();

        switch (pushType) {
            case START_SEND_GPS:
                return null;
            case CONFIRM_PERMISSIONS:
                return ConfirmPermissionsPIC.getInstance(activityCallback);
            case UNKNOWN:
                return null;
            default:
                return null;
        }
    }
}
