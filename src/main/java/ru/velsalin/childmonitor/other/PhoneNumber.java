package ru.velsalin.childmonitor.other;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone numbers of this device's SIM cards.
 */
public class PhoneNumber {

    private PhoneNumber() {
    }

    /**
     * The numbers as "+7" and ten digits, without repeats. Empty without READ_PHONE_STATE or when
     * no SIM reports a number.
     */
    @SuppressWarnings("MissingPermission")
    public static List<String> getNumberList(Context context) {
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    addNumber(list, subscriptionInfo.getNumber());
                }
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                addNumber(list, telephonyManager.getLine1Number());
            }
        }
        return list;
    }

    /**
     * Keeps the last ten digits of a ten-digit number or of an eleven-digit one starting with 7 or
     * 8. For example "8 (912) 345-67-89" gives "+79123456789"; other numbers are skipped.
     */
    private static void addNumber(List<String> list, String number) {
        if (number == null) {
            return;
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && (digits.charAt(0) == '7' || digits.charAt(0) == '8')) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return;
        }
        String phone = "+7" + digits;
        if (!list.contains(phone)) {
            list.add(phone);
        }
    }
}
