package ru.velsalin.childmonitor.view.custom.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.notification.PushNotification;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.DragView;
import ru.velsalin.childmonitor.view.custom.push.notification.PushNotContainer;

/**
 * Collapsible push banner; show() and hide() cast the layout params, so the parent must be a
 * FrameLayout.
 */
public class PushContainer extends LinearLayout {

    @BindView(R.id.drag_view)
    DragView dragView;

    @BindView(R.id.push_data_view_container)
    FrameLayout dataViewContainer;

    @BindView(R.id.push_not_container)
    PushNotContainer notificationContainer;

    private ActivityCallback activityCallback;
    private Push push;
    private int borderHeight;

    public PushContainer(Context context) {
        super(context);
    }

    public PushContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PushContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PushContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binds views before using them; hide() sets height 0 so the banner starts collapsed.
     */
    public void init(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
        ButterKnife.bind(this, this);
        notificationContainer.init();
        hide();
    }

    public void setPush(Push push){
        this.push = push;
        showPush();
    }

    /**
     * Collapses first, then passes any data payload to the activity.
     */
    @OnClick(R.id.push_data_view_container)
    public void dataClicked(){
        hide();
        if (push != null && push.getData() != null) activityCallback.handlePushData(push.getData());
    }

    /**
     * Data pushes with a view take priority; if prepare() returns null, it falls through to the
     * notification. If neither is shown, the current state stays.
     */
    private void showPush(){
        if (push.getData() != null) {
            PushData data = push.getData();
            PushDataContainer container = PushDataContainer.prepare(activityCallback, data);
            if (container != null) {
                dataViewContainer.setVisibility(VISIBLE);
                notificationContainer.setVisibility(GONE);
                dataViewContainer.removeAllViews();
                dataViewContainer.addView(container);
                container.setData(data);
                show();
                // Called on every show, replacing the previous touch listener.
                startDragging();
                return;
            }
        }
        if (push.getNotification() != null) {
            PushNotification pushNotification = push.getNotification();
            dataViewContainer.setVisibility(GONE);
            notificationContainer.setVisibility(VISIBLE);
            notificationContainer.setNotification(pushNotification);
            show();
            startDragging();
        }
    }

    /**
     * WRAP_CONTENT restores the natural height after hide() or a drag.
     */
    private void show(){
        Log.d(getLogTag(), "show()");
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
    }

    private void hide(){
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.height = 0;
        setLayoutParams(lp);
    }

    /**
     * Drag follows the finger; on release it expands or collapses around half the height measured
     * at touch-down.
     */
    private void startDragging(){
        dragView.setOnTouchListener((view, motionEvent) -> {
            view.performClick();
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Height 400 gives a border of 200; a release at screen Y 250 expands, one at
                    // 150 collapses.
                    borderHeight = getHeight()/2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
                    // Raw Y is a screen coordinate, so the bottom edge tracks the finger only when
                    // the banner's top is at the screen top.
                    lp.height = (int) motionEvent.getRawY();
                    setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_UP:
                    int rawY = (int) motionEvent.getRawY();
                    if (rawY > borderHeight) show();
                    else hide();
                    break;
            }
            // Consuming every event keeps the move and up events coming to this listener.
            return true;
        });
    }

    /**
     * Removes the drag behaviour; startDragging() installs it again.
     */
    public void stopDragging(){
        dragView.setOnTouchListener(null);
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
