/*
 * Displays a push notification's title and body in two text views inside a LinearLayout. Callers
 * must call init first so ButterKnife fills the views. Then setNotification stores the
 * notification and copies its text into the views at once.
 */
package ru.velsalin.childmonitor.view.custom.push.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.pushes.notification.PushNotification;

public class PushNotContainer extends LinearLayout {

    @BindView(R.id.push_not_title) TextView titleView;
    @BindView(R.id.push_not_body) TextView bodyView;

    PushNotification notification;

    public PushNotContainer(Context context) {
        super(context);
    }

    public PushNotContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PushNotContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PushNotContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init()
    {
        // This view is both the binding target and the tree searched, so the ids must be among its
        // own children; until this runs, the text views are null.
        ButterKnife.bind(this, this);
    }

    public void setNotification(PushNotification notification)
    {
        this.notification = notification;
        // Refreshes right away, so passing null makes showNotification throw NullPointerException
        // on the getters.
        showNotification();
    }

    private void showNotification()
    {
        titleView.setText(notification.getTitle());
        bodyView.setText(notification.getBody());
    }
}
