// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served here). A plain sign-in
// stand-in: getPlatformInfo answers with a profile derived from the app's package, the platform and
// an id made once per install (kept in prefs), so each install signs in as its own stable user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
        }
        return instance;
    }

    /** No sign-in or share activity is opened by this stand-in, so there is no result to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String install = sp.getString("install_id", null);
        if (install == null) {
            install = UUID.randomUUID().toString();
            sp.edit().putString("install_id", install).apply();
        }
        String openid = "o" + hash(context.getPackageName() + "|" + platform + "|" + install).substring(0, 27);
        String unionid = "u" + hash(platform + "|" + install).substring(0, 27);
        String token = hash(openid + "|" + System.currentTimeMillis());
        final Map<String, String> data = new HashMap<>();
        data.put("uid", unionid);
        data.put("openid", openid);
        data.put("unionid", unionid);
        data.put("name", "微信用户" + openid.substring(openid.length() - 4));
        data.put("screen_name", data.get("name"));
        data.put("gender", (openid.charAt(1) & 1) == 0 ? "男" : "女");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        data.put("accessToken", token);
        data.put("refreshToken", hash(token));
        data.put("expiration", String.valueOf(System.currentTimeMillis() + 7200_000L));
        data.put("language", Locale.getDefault().toString());
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 2, data));
    }

    private static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
