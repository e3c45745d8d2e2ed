package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor, which no Maven registry serves:
 * keeps cookies, session ones too, in the app's SharedPreferences, one entry per name, domain and
 * path.
 */
public class SharedPrefsCookiePersistor {

    private static final String PREFS = "CookiePersistence";

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            cookies.add(decode((String) value));
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.commit();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "|"
                + cookie.name() + (cookie.hostOnly() ? "|host" : "");
    }

    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("expiresAt", cookie.expiresAt())
                    .put("persistent", cookie.persistent())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String value) {
        try {
            JSONObject json = new JSONObject(value);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            if (json.getBoolean("hostOnly")) {
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.getBoolean("persistent")) {
                builder.expiresAt(json.getLong("expiresAt"));
            }
            if (json.getBoolean("secure")) {
                builder.secure();
            }
            if (json.getBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
