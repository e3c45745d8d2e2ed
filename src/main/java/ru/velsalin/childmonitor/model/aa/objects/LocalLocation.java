package ru.velsalin.childmonitor.model.aa.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.vo.IWithLocation;

/**
 * Rows live in the "Locations" table; column names, not field names, set the schema, so "info"
 * maps to netInfo.
 */
@Table(name = "Locations")
public class LocalLocation extends Model implements Serializable,IWithLocation {
    /**
     * Changing this breaks reading back instances serialized under the old value.
     */
    public static final long serialVersionUID=2018070401L;

    @Column(name = "info")
    String netInfo;
    @Column(name = "latitude")
    @Nullable
    Double latitude;
    @Column(name = "longitude")
    @Nullable
    Double longitude;
    @Column(name = "accuracy")
    @Nullable
    Float accuracy;
    @Column(name = "time")
    long time;
    @Column(name = "sent")
    int sent;
    @Column(name = "need_to_send")
    int needToSend;

    /**
     * Loading rows from the table needs a public no-arg constructor.
     */
    public LocalLocation() {
        super();
    }

    @Override
    public @Nullable Double getLatitude() {
        return latitude;
    }

    public void setLatitude(@Nullable Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public @Nullable Double getLongitude() {
        return longitude;
    }

    public void setLongitude(@Nullable Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public @Nullable Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(@Nullable Float accuracy) {
        this.accuracy = accuracy;
    }

    public int getNeedToSend() {
        return needToSend;
    }

    public void setNeedToSend(int needToSend) {
        this.needToSend = needToSend;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }
}
