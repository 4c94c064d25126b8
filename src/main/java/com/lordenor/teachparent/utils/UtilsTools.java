package com.lordenor.teachparent.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small checks and conversions shared by the screens: phone numbers, upload file names, tag
 * colours, push extras, media URLs, network state and the app version.
 */
public class UtilsTools {

    private volatile static UtilsTools utilsTools;

    /**
     * Mainland mobile numbers: 11 digits, a leading 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Article tag colours, handed out by position and repeated after the last one.
     */
    private static final int[] TAG_COLORS = {
            Color.parseColor("#3296FA"),
            Color.parseColor("#FF8A00"),
            Color.parseColor("#22B573"),
            Color.parseColor("#8C62E6"),
            Color.parseColor("#F5533D")
    };

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};

    private UtilsTools() {
    }

    public static UtilsTools getUtilsTools() {
        if (utilsTools == null) {
            synchronized (UtilsTools.class) {
                if (utilsTools == null) utilsTools = new UtilsTools();
            }
        }
        return utilsTools;
    }

    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * A random name plus the extension of the mime type, e.g. "image/jpeg" gives
     * "3f2a...e1.jpg" and "video/mp4" gives "....mp4".
     */
    public static String generateFileName(String mimeType) {
        return UUID.randomUUID().toString().replace("-", "") + "." + extensionOf(mimeType);
    }

    private static String extensionOf(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "dat";
        }
        String type = mimeType.trim().toLowerCase(Locale.ROOT);
        int end = type.indexOf(';');
        if (end >= 0) {
            type = type.substring(0, end).trim();
        }
        if (type.startsWith(".")) {
            // Already an extension, e.g. ".png".
            return type.substring(1);
        }
        int slash = type.indexOf('/');
        String main = slash >= 0 ? type.substring(0, slash) : type;
        String sub = slash >= 0 ? type.substring(slash + 1) : "";
        if (sub.startsWith("x-")) {
            sub = sub.substring(2);
        }
        if (sub.isEmpty() || "*".equals(sub)) {
            // A bare "image" or "video/*" gets the usual extension of its kind.
            return "video".equals(main) ? "mp4" : "image".equals(main) ? "jpg" : "dat";
        }
        switch (sub) {
            case "jpeg":
            case "pjpeg":
                return "jpg";
            case "quicktime":
                return "mov";
            case "matroska":
                return "mkv";
            case "3gpp":
                return "3gp";
            case "ms-wmv":
                return "wmv";
            case "msvideo":
                return "avi";
            default:
                return sub;
        }
    }

    public static int getColor(int position) {
        if (position < 0) {
            position = 0;
        }
        return TAG_COLORS[position % TAG_COLORS.length];
    }

    /**
     * Reads a flat JSON object. Every primitive value comes back as its string form, so
     * {"type":2,"id":"15"} gives "2" and "15"; nested values come back as their JSON text.
     */
    public Map<String, Object> jsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject()) {
            return map;
        }
        JsonObject object = root.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                map.put(entry.getKey(), null);
            } else if (value.isJsonPrimitive()) {
                map.put(entry.getKey(), value.getAsString());
            } else {
                map.put(entry.getKey(), value.toString());
            }
        }
        return map;
    }

    /**
     * Decides by the file extension of a path or URL; a query or fragment is ignored.
     */
    public boolean isImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return false;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String image : IMAGE_EXTENSIONS) {
            if (image.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The versionName of this package, or null when the package manager cannot report it.
     */
    public String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
