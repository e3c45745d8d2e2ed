/*
 * Builds one Img per entry in the small list of an ImgD, prefixing every path with the base URL
 * and attaching the medium and big paths that share its position.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.ImgD;
import ru.velsalin.childmonitor.presenter.vo.Img;

import rx.functions.Func1;

public class ImgMapper extends BaseMapper implements Func1<ImgD, List<Img>> {

    @Inject
    public ImgMapper() {
    }

    @Override
    public List<Img> call(ImgD d) {
        List<Img> resultList = new ArrayList<>();
        // Null input or a null small list gives an empty list, never null.
        if (d == null)
            return resultList;
        if (d.getSmall() == null)
            return resultList;
        for (int i = 0; i < d.getSmall().size(); i++) {
            Img img = new Img();

            img.setSmall(basePicUrl().concat(d.getSmall().get(i)));

            // Example: with three small and two medium paths, the third Img has no medium URL; big
            // paths follow the same rule.
            if (d.getMedium() != null && i < d.getMedium().size())
                img.setMedium(basePicUrl().concat(d.getMedium().get(i)));

            if (d.getBig() != null && i < d.getBig().size())
                img.setBig(basePicUrl().concat(d.getBig().get(i)));
            resultList.add(img);
        }
        return resultList;
    }
}
