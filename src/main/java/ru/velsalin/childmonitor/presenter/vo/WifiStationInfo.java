/*
 * Turns either an Android Wi-Fi scan result or the current connection info into a small
 * serializable record holding an access point's MAC and signal level, which Gson writes under the
 * keys mac and ss. Because the constructor is private, the two static map overloads are the only
 * way to build one. Each returns null when its source is null or has a null or empty BSSID.
 */
package ru.velsalin.childmonitor.presenter.vo;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class WifiStationInfo implements Serializable {

    @Expose
    @SerializedName("mac")
    private String macAddress; //mac address without ":" separators

    @Expose
    @SerializedName("ss")
    private int signalStrength; //signal strength

    private WifiStationInfo(String macAddress, int signalStrength) {
        this.macAddress = macAddress;
        this.signalStrength = signalStrength;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    @Nullable
    public static WifiStationInfo map(@Nullable ScanResult source) {
        if (source == null) return null;
        if (TextUtils.isEmpty(source.BSSID)) return null;
        // Only colons are removed and letter case is kept, so 12:34:56:78:9a:bc becomes
        // 123456789abc.
        String mac = source.BSSID.replaceAll("[:]", ""); //remove ":" symbols from bssid
        return new WifiStationInfo(mac, source.level);
    }

    @Nullable
    public static WifiStationInfo map(@Nullable WifiInfo source) {
        if (source == null) return null;
        if (TextUtils.isEmpty(source.getBSSID())) return null;
        String mac = source.getBSSID().replaceAll("[:]", ""); //remove ":" symbols from bssid
        // getRssi is the connection's RSSI, so this record holds the same kind of value that the
        // ScanResult overload takes from level.
        return new WifiStationInfo(mac, source.getRssi());
    }
}
