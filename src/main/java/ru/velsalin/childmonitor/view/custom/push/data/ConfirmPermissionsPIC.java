/*
 * Shows a push card that asks to confirm permissions for a device. The static factory inflates the
 * layout and passes the activity callback to the inherited init. Later, showData fills the views
 * from the data field held by the PushDataContainer base. It loads the device picture into a round
 * image with Glide, sets the device name, and picks one of two texts from the requested permission
 * list.
 */
package ru.velsalin.childmonitor.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.push.PushDataContainer;

public class ConfirmPermissionsPIC extends PushDataContainer<ConfirmPermissionsPD> {

    /**
     * Assigned by ConfirmPermissionsPIC_ViewBinding, which finds each of these views by its id.
     */
    @BindView(R.id.push_device_img_civ)
    CircleImageView deviceImgCIV;

    @BindView(R.id.push_device_name_view)
    TextView deviceNameView;

    @BindView(R.id.push_text_view)
    TextView textView;


    /////////////////////////////////////////// INIT /////////////////////////////////////////////
    public ConfirmPermissionsPIC(Context context) {
        super(context);
    }

    public ConfirmPermissionsPIC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmPermissionsPIC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConfirmPermissionsPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates with a null parent, so the layout root must itself be a ConfirmPermissionsPIC or
     * the cast throws ClassCastException.
     */
    public static ConfirmPermissionsPIC getInstance(ActivityCallback activityCallback) {
        ConfirmPermissionsPIC instance = (ConfirmPermissionsPIC) activityCallback.getLayoutInflater().inflate(R.layout.confirm_permissions_pic, null);
        instance.init(activityCallback);

        return instance;
    }


    /////////////////////////////////////////// OVERRIDE /////////////////////////////////////////////
    @Override
    protected void showData() {
        Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
        deviceNameView.setText(data.getDeviceName());

        // The location-only text is chosen only when the list holds exactly one entry and that
        // entry is LOCATION. For example, [LOCATION] gives the location text, while [LOCATION,
        // another] or an empty list gives the general text. An empty list does not throw, because
        // size is tested before get(0).
        if (data.getPermissionList().size() == 1 && data.getPermissionList().get(0) == Permission.LOCATION)
        {
            textView.setText(getContext().getString(R.string.device_request_location_permission));
        }
        else
        {
            textView.setText(getContext().getString(R.string.device_request_permissions));
        }
    }

}
