/*
 * Turns a server DeviceD into a Device view object: it copies id, name and phone, expands the
 * image data into Img entries, prefixes the image link with the base URL, and decodes the status,
 * permission and setting bit masks into lists of enum values.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.DeviceStatus;
import ru.velsalin.childmonitor.presenter.vo.Img;
import ru.velsalin.childmonitor.presenter.vo.MySetting;
import ru.velsalin.childmonitor.presenter.vo.Permission;

import rx.Observable;
import rx.functions.Func1;

public class DeviceMapper extends BaseMapper implements Func1<DeviceD, Device> {

 @Inject
    public DeviceMapper() {
    }

    @Override
    public Device call(DeviceD d) {
        // A null DeviceD maps to null.
        if(d==null)
            return null;
        Device res=new Device();
        res.setId(d.getId());
        res.setName(d.getName());
        if(d.getImg()!=null){
            // The ImgMapper runs synchronously on a single value; its images are appended to the
            // device's existing list.
            List<Img> images= Observable.just(d.getImg())
                    .map(new ImgMapper())
                    .toBlocking()
                    .first();
            res.getImgList().addAll(images);
        }
        // An empty or null link leaves the image link unset rather than setting the bare base URL.
        if(!TextUtils.isEmpty(d.getImageLink()))
            res.setImageLink(basePicUrl().concat(d.getImageLink()));
        res.setPhone(d.getPhone());
        // Each mask is decoded against all values of its enum; for example, statusBitFields 3
        // selects the statuses with indexes 0 and 1.
        res.setStatusList(new Converter<>(DeviceStatus.values()).getList(d.getStatusBitFields()));
        res.setPermissions(new Converter<>(Permission.values()).getList(d.getPermissionBitFields()));
        res.setSettingList(new Converter<>(MySetting.values()).getList(d.getSettingBitFields()));
        return res;
    }
}
