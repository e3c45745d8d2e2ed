/*
 * Shared helpers for mappers that turn server image paths into full URLs by prefixing a base URL
 * read from a system property. Both image helpers return null when the ImgD, its list or its first
 * entry is missing.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import ru.velsalin.childmonitor.model.dto.ImgD;

public abstract class BaseMapper {

    public static String basePicUrl() {
        // The system property overrides the built-in default on every call.
        return System.getProperty("childmonitor.pic.url", "https://images.example");
    }

    public String getThumbUrl(ImgD img) {
        if (img == null)
            return null;
        // A null or empty list yields null rather than a bare base URL.
        if(img.getMedium()==null || img.getMedium().isEmpty())
            return null;
        // Only the first entry is used.
        String url = img.getMedium().get(0);
        if (url == null)
            return null;
        return basePicUrl().concat(url);
    }

    public String getFullImgUrl(ImgD img) {
        if (img == null)
            return null;
        if(img.getBig()==null || img.getBig().isEmpty())
            return null;
        String url = img.getBig().get(0);
        if (url == null)
            return null;
        return basePicUrl().concat(url);
    }

    /**
     * Subclasses get their own simple class name as the tag.
     */
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
