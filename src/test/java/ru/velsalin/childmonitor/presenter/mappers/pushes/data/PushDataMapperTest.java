package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.presenter.mappers.BaseMapper;
import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.LowBatteryPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SendGpsPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SosAlarmPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SoundOnPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.UnknownPD;
import ru.velsalin.gpsmonitor.presenter.vo.pushes.data.PermissionsGrantedPD;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushDataMapperTest {

    private static PushData map(String... keysAndValues) {
        return new PushDataMapper().call(TestSupport.data(keysAndValues));
    }

    /** Each "m" gives its own data with the fields it carries. */
    @Test
    public void mapsEachKindOfPush() {
        ConfirmPermissionsPD confirm = (ConfirmPermissionsPD) map("m", "get_permission", "device_id", "7",
                "device_name", "Kid", "device_img", "/k.png", "permissions", "5");
        assertEquals(PushType.CONFIRM_PERMISSIONS, confirm.getType());
        assertEquals(Long.valueOf(7), confirm.getDeviceId());
        assertEquals("Kid", confirm.getDeviceName());
        assertEquals(BaseMapper.basePicUrl() + "/k.png", confirm.getDeviceImgLink());
        assertEquals(asList(Permission.LOCATION, Permission.ALARM_SOS), confirm.getPermissionList());

        PermissionsGrantedPD granted = (PermissionsGrantedPD) map("m", "set_permission", "device_name", "Mom");
        assertEquals("Mom", granted.getDeviceName());
        assertTrue(granted.getPermissionList().isEmpty());

        MessagePD message = (MessagePD) map("m", "message", "id", "3", "text", "Hi", "group_id", "9",
                "group_name", "Family", "device_name", "Kid");
        assertEquals("Hi", message.getText());
        assertEquals(Long.valueOf(9), message.getGroupId());
        assertEquals("Family", message.getGroupName());
        assertEquals("Kid", message.getDeviceName());

        GroupServicePD group = (GroupServicePD) map("m", "group_service", "id", "4", "text", "Joined");
        assertEquals(Long.valueOf(4), group.getMessageId());
        assertEquals("Joined", group.getText());

        SosAlarmPD sos = (SosAlarmPD) map("m", "alarm_sos", "device_name", "Kid", "x", "55.7", "y", "37.6");
        assertEquals("Kid", sos.getDeviceName());
        assertEquals(PushType.ALARM_LOW_BATTERY, ((LowBatteryPD) map("m", "low_battery")).getType());
        FenceAlarmPD in = (FenceAlarmPD) map("m", "alarm_fence_in", "place_id", "2", "place_name", "School");
        assertEquals(PushType.ALARM_FENCE_IN, in.getType());
        assertEquals("School", in.getPlaceName());
        assertEquals(PushType.ALARM_FENCE_OUT, ((FenceAlarmPD) map("m", "alarm_fence_out")).getType());

        assertTrue(map("m", "send_gps") instanceof SendGpsPD);
        assertTrue(map("m", "sound_on") instanceof SoundOnPD);
    }

    /** Data with no "m" or an unknown one keeps its map. */
    @Test
    public void unknownDataKeepsItsMap() {
        UnknownPD unknown = (UnknownPD) map("m", "new_kind", "a", "1");
        assertEquals(PushType.UNKNOWN, unknown.getType());
        assertEquals("new_kind", unknown.getData().get("m"));
        assertEquals("1", unknown.getData().get("a"));
        assertEquals(Collections.singletonMap("a", "2"), ((UnknownPD) map("a", "2")).getData());
    }
}
