/*
 * Keeps the app's login and settings state in a private preferences file named "state", with one
 * shared instance reached through getSPUtils(). setSharedPreferences must run first, since every
 * getter and setter uses the preferences and editor it creates. Plain values sit under fixed keys,
 * while the user profile and tag lists are stored as Gson JSON strings. The school, grade,
 * community, nickname and icon getters all decode the saved profile on each call. Tag lists are
 * keyed by the saved account and answers by the saved token, so changing either one points reads
 * at different entries.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.login.entity.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class SPUtils {

    /**
     * Volatile so that the unlocked null check in getSPUtils never sees an instance that is only
     * partly built.
     */
    private volatile static SPUtils spUtils;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    private SPUtils() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each building one.
     */
    public static SPUtils getSPUtils() {
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                if (spUtils == null) spUtils = new SPUtils();
            }
        }
        return spUtils;
    }

    /**
     * Binds the instance to the "state" file and keeps one editor that every setter in this class
     * shares.
     */
    public void setSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("state", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setToken(String token) {
        editor.putString("token", token).apply();
        editor.commit();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public void setAccount(String account) {
        editor.putString("account", account).apply();
        editor.commit();
    }

    public String getAccount() {
        return sharedPreferences.getString("account", "");
    }

    //社区id
    public int getCommunityId() {
        // Returns -1 when no profile is saved or it has no community.
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getCommunity() != null) {
            return userInfo.getCommunity().getId();
        } else {
            return -1;
        }
    }

    ////获取学校名称
    public String getSchoolName() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getSchool() != null && userInfo.getSchool().getName() != null) {
            return userInfo.getSchool().getName();
        }
        return "";
    }

    ////获取学校ID
    public int getSchoolId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getSchool() != null) {
            return userInfo.getSchool().getId();
        }
        return -1;
    }

    //// 获取昵称
    public String getNickName() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getNickName() != null) {
            return userInfo.getNickName();
        }
        return "";
    }


    //获取年级名称
    public String getGradeName() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getGrade() != null && userInfo.getGrade().getName() != null) {
            return userInfo.getGrade().getName();
        }
        return "";
    }

    /**
     * Returns "" only when no profile is saved, and otherwise returns the stored photo unchecked,
     * so a profile without a photo yields null.
     */
    public String getIcon() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "";
        }
        return userInfo.getPhoto();
    }

    /**
     * Stores the whole profile as one JSON string, which replaces any earlier profile and is what
     * the derived getters above read.
     */
    public void setUserInfo(UserInfo userInfo) {
        String user = new Gson().toJson(userInfo);
        editor.putString("userInfo", user).apply();
        editor.commit();
    }

    /**
     * Returns null when nothing is saved, and otherwise parses the JSON afresh, so each call gets
     * a new object.
     */
    public UserInfo getUserInfo() {
        String userInfo = sharedPreferences.getString("userInfo", "");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        return new Gson().fromJson(userInfo, type);
    }

    public void setPerfectInfo(boolean status) {
        editor.putBoolean("perfect_info", status).apply();
        editor.commit();
    }

    public boolean getPerfectInfo() {
        return sharedPreferences.getBoolean("perfect_info", false);
    }

    /**
     * The key comes from the current account, so for account "u1" the list lands under "u1_tags".
     */
    public void setMyTag(List<TabBean> tags) {
        String json = new Gson().toJson(tags);
        editor.putString(getSPUtils().getAccount() + "_tags", json);
        editor.commit();
    }

    /**
     * Returns null without reading when no account is saved, so tags are never read under the bare
     * "_tags" key.
     */
    public List<TabBean> getMyTag() {
        if (TextUtils.isEmpty(getSPUtils().getAccount())) {
            return null;
        }
        String tags = sharedPreferences.getString(getSPUtils().getAccount() + "_tags", "");
        Type type = new TypeToken<List<TabBean>>() {
        }.getType();
        return new Gson().fromJson(tags, type);
    }

    /**
     * A null list is ignored, leaving any earlier "all_tags" value in place.
     */
    public void setAllTag(List<TabBean> tags) {
        if (tags == null) {
            return;
        }
        String json = new Gson().toJson(tags);
        editor.putString("all_tags", json);
        editor.commit();
    }

    public List<TabBean> getAllTag() {
        String tags = sharedPreferences.getString("all_tags", "");
        Type type = new TypeToken<List<TabBean>>() {
        }.getType();
        return new Gson().fromJson(tags, type);
    }

    /**
     * Keyed by token and item, so token "abc" with item 3 uses "abc_3"; after the token changes,
     * earlier answers are no longer found.
     */
    public void setAnswerInfo(int item, String questionInfo) {
        editor.putString(getSPUtils().getToken() + "_" + item, questionInfo).apply();
        editor.commit();
    }

    public String getAnswerInfo(int item) {
        return sharedPreferences.getString(getSPUtils().getToken() + "_" + item, "");
    }

    public void clearAnswerInfo(int item) {
        editor.remove(getSPUtils().getToken() + "_" + item);
        editor.commit();
    }

    public void setAgreementStatus(boolean status) {
        editor.putBoolean("agreementStatus", status).apply();
        editor.commit();
    }

    public boolean getAgreementStatus() {
        return sharedPreferences.getBoolean("agreementStatus", false);
    }

    /**
     * Clears every key in the file, including token, profile, tags and answers, and not only the
     * login state.
     */
    public void clear() {
        editor.clear().commit();
    }

}
