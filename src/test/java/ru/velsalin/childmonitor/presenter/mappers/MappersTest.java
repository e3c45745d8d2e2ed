package ru.velsalin.childmonitor.presenter.mappers;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.model.dto.InputD;
import ru.velsalin.childmonitor.presenter.vo.CallInput;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.DeviceStatus;
import ru.velsalin.childmonitor.presenter.vo.ImgSize;
import ru.velsalin.childmonitor.presenter.vo.MySetting;
import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.presenter.vo.UnknownInput;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MappersTest {

    /** Bit n is the constant with index n; unknown bits are dropped. */
    @Test
    public void bitFieldsMapToConstants() {
        Converter<Permission> permissions = new Converter<>(Permission.values());
        assertEquals(asList(Permission.LOCATION, Permission.ALARM_SOS, Permission.ALARM_FENCE), permissions.getList(0b10101));
        assertEquals(asList(Permission.SOUND_ON, Permission.ALARM_LOW_BATTERY), permissions.getList(0b1010 | 1 << 20));
        assertEquals(0b1001, permissions.getBitFields(asList(Permission.ALARM_LOW_BATTERY, Permission.LOCATION, Permission.LOCATION)));
        assertEquals(0, permissions.getBitFields(Collections.emptyList()));
        assertEquals(Collections.singletonList(DeviceStatus.GPS_DISABLED), new Converter<>(DeviceStatus.values()).getList(0b11));
        assertTrue(new Converter<>(MySetting.values()).getList(-1).isEmpty());
    }

    /** Image paths get the picture base; a device shows its first image, else its own image link. */
    @Test
    public void imageLinks() {
        String base = BaseMapper.basePicUrl();
        DeviceD d = new Gson().fromJson("{id: 5, name: 'Kid', img: '/i.png',"
                + " imgs: {small: ['/s0', '/s1'], medium: ['/m0'], big: []}}", DeviceD.class);
        Device device = new DeviceMapper().call(d);
        assertEquals(2, device.getImgList().size());
        assertEquals(base + "/m0", device.getMainImageLink(ImgSize.MEDIUM));
        assertEquals(base + "/i.png", device.getMainImageLink(ImgSize.BIG));

        BaseMapper mapper = new ImgMapper();
        assertEquals(base + "/m0", mapper.getThumbUrl(d.getImg()));
        assertNull(mapper.getFullImgUrl(d.getImg()));
        assertTrue(new ImgMapper().call(null).isEmpty());

        Device bare = new DeviceMapper().call(new Gson().fromJson("{id: 6}", DeviceD.class));
        assertTrue(bare.getImgList().isEmpty());
        assertNull(bare.getMainImageLink(ImgSize.MEDIUM));
    }

    /** NeedConfirm inputs: "call" gives a CallInput, any other type an UnknownInput, no type fails. */
    @Test
    public void inputsByType() {
        Gson gson = new Gson();
        CallInput call = (CallInput) new InputMapper().call(gson.fromJson(
                "{type: 'call', name: 'code', title: 'Code', max_length: 6}", InputD.class));
        assertEquals(Arrays.asList("code", "Code", 6), Arrays.asList(call.getName(), call.getTitle(), call.getMaxLength()));
        assertTrue(new InputMapper().call(gson.fromJson("{type: 'sms'}", InputD.class)) instanceof UnknownInput);
        try {
            new InputMapper().call(gson.fromJson("{name: 'code'}", InputD.class));
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
