/*
 * Maps a server UploadedFileD to an UploadedFile, keeping the raw temporary link and adding a full
 * link built by prefixing it with the base URL.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.UploadedFileD;
import ru.velsalin.childmonitor.presenter.vo.UploadedFile;

import rx.functions.Func1;

public class UploadedFileMapper extends BaseMapper implements Func1<UploadedFileD, UploadedFile> {

    @Inject
    UploadedFileMapper() {
    }

    @Override
    public UploadedFile call(UploadedFileD d) {
        if (d == null)
            return null;
        UploadedFile img = new UploadedFile();
        img.setTempLink(d.getTempLink());
        // Both forms are kept: the raw path above and the base-prefixed URL here.
        img.setFullTempLink(basePicUrl().concat(d.getTempLink()));
        img.setIconLink(d.getIconLink());
        img.setName(d.getName());
        img.setFilesize(d.getFilesize());
        return img;
    }
}
