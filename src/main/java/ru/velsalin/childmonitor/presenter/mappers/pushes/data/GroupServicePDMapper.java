/*
 * Turns group service push data into a GroupServicePD. The id and text go to the constructor, then
 * the group id, name and image link are set.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class GroupServicePDMapper extends BasePDMapper implements Func1<Map<String, String>, GroupServicePD> {

    @Inject
    public GroupServicePDMapper() {
    }

    @Override
    public GroupServicePD call(Map<String, String> pushData) {
        // Only the GROUP_SERVICE type is accepted. A missing "m" or any other value throws
        // RuntimeException before any field is read.
        String mString =  pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.GROUP_SERVICE)
            throw  new RuntimeException("m is " + mString);

        GroupServicePD pd = new GroupServicePD(
                pushType,
                getId(pushData),
                getText(pushData));

        pd.setGroupId(getGroupId(pushData));
        pd.setGroupName(getGroupName(pushData));
        // The image link is basePicUrl() plus the "group_img" value, or null when that key is
        // absent.
        pd.setGroupImgLink(getGroupImgLink(pushData));

        return pd;
    }
}
