/*
 * Stores app settings in one private SharedPreferences file named "mtc", through a single shared
 * Pref instance. The settings include login state, tokens, user and driver details, the
 * notification list and its counter. Each setter writes through one shared Editor and calls
 * commit, so the value is written to disk before the call returns. Getters supply a default when a
 * key is absent: "" for most strings, "0" for the agent id, null for the OTP pin and driver id,
 * false for booleans and 0 for the count. The Context is used only when the instance is first
 * created.
 */
package com.tech.android.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private static final String PREF_NAME = "mtc";
    /**
     * These strings are the on-disk keys, so renaming one makes the values already stored under
     * the old key unreachable.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AGENT_ID = "agent_id";
    private static final String DRIVER_ID = "driver_id";
    private static final String DRIVER_DETAILS = "driver_details";
    private static final String VEHICLE_DETAILS = "vehicle_details";
    private static final String LEAD_NAME = "lead_name";
    private static final String IS_ONLINE_BOOKING = "isOnlineBooking";
    private static final String RT_NUMBER = "rt_number";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL_ID = "email_id";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String NOTIFICATION_LIST = "notification_list";
    private static final String NOTIFICATION_COUNT = "notification_count";
    private static final String IS_USER_LOGIN = "is_user_login";
    private static final String IS_USER_WALK_THROUGH = "is_walk_through";
    private static final String REMEMBER_ME = "rememberMe";
    private static final String USER_PASSWORD = "password";
    private static final String OTP_PIN = "otp_pin";

    /**
     * The single instance is created lazily by getInstance; the constructor is private, so no
     * other path makes one.
     */
    private static Pref pref;
    /**
     * One Editor is made in the constructor and reused for every write, so all setters share its
     * pending changes.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    private Pref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * A null check with no locking: the first caller creates the instance, and later calls return
     * it whatever Context they pass.
     */
    public static Pref getInstance(Context context) {
        if (pref == null) {
            pref = new Pref(context);
        }
        return pref;
    }

    public String getAgentId() {
        // Unlike most string getters, this one defaults to "0" rather than "" when no agent id has
        // been saved.
        return preferences.getString(KEY_AGENT_ID, "0");
    }

    public void setAgentId(String value) {
        editor.putString(KEY_AGENT_ID, value);
        editor.commit();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }
    public void setToken(String value) {
        editor.putString(KEY_TOKEN, value);
        editor.commit();
    }

    public String getDriverDetails() {
        return preferences.getString(DRIVER_DETAILS, "");
    }

    public void setDriverDetails(String value) {
        editor.putString(DRIVER_DETAILS, value).commit();
    }

    public String getRtNumber() {
        return preferences.getString(RT_NUMBER, "");
    }

    public void setRtNumber(String value) {
        editor.putString(RT_NUMBER, value).commit();
    }

    public String getUserName() {
        return preferences.getString(USER_NAME, "");
    }

    public void setUserName(String value) {
        editor.putString(USER_NAME, value).commit();
    }

    public String getEmailId() {
        return preferences.getString(USER_EMAIL_ID, "");
    }

    public void setEmailId(String value) {
        editor.putString(USER_EMAIL_ID, value);
        editor.commit();
    }

    /**
     * Holds the JSON array of SetterNotification that FCMessagingService writes; callers test for
     * "" to mean that none are stored yet.
     */
    public String getNotificationList() {
        return preferences.getString(NOTIFICATION_LIST, "");
    }

    /**
     * Replaces the whole stored list, so callers must pass the full serialized list, not just a
     * new item.
     */
    public void setNotificationList(String value) {
        editor.putString(NOTIFICATION_LIST, value);
        editor.commit();
    }

    public boolean getUserIsLogin() {
        return preferences.getBoolean(IS_USER_LOGIN, false);
    }

    public void setUserIsLogin(boolean value) {
        editor.putBoolean(IS_USER_LOGIN, value).commit();
    }

    public boolean getIsUserWalkThrough() {
        return preferences.getBoolean(IS_USER_WALK_THROUGH, false);
    }

    public void setIsUserWalkThrough(boolean value) {
        editor.putBoolean(IS_USER_WALK_THROUGH, value).commit();
    }

    public int getNotificationCount() {
        return preferences.getInt(NOTIFICATION_COUNT, 0);
    }

    /**
     * Reads through the static pref, which is this same object because only getInstance creates
     * one. It stores and returns the count plus one; for example, a stored 4 becomes 5 and 5 is
     * returned.
     */
    public int addNotificationCount() {
        int count = pref.getNotificationCount();
        editor.putInt(NOTIFICATION_COUNT, count + 1).commit();
        return count + 1;
    }

    public String getFCMToken() {
        return preferences.getString(FCM_TOKEN, "");
    }

    public void setFCMToken(String value) {
        editor.putString(FCM_TOKEN, value);
        editor.commit();
    }

    public void setLoginRemember(boolean remember) {
        editor.putBoolean(REMEMBER_ME, remember).commit();
    }

    public boolean getRememberMe() {
        return preferences.getBoolean(REMEMBER_ME, false);
    }

    public String getPassword() {
        return preferences.getString(USER_PASSWORD, "");
    }

    public void setPassword(String value) {
        editor.putString(USER_PASSWORD, value).commit();
    }

    public String getOptPin() {
        // Defaults to null rather than "", so callers must null-check before using the value.
        return preferences.getString(OTP_PIN, null);
    }

    public void setOptPin(String value) {
        editor.putString(OTP_PIN, value);
        editor.commit();
    }

    public void setDriverID(String value) {
        editor.putString(DRIVER_ID, value);
        editor.commit();
    }

    /**
     * Like getOptPin, this returns null when nothing has been saved.
     */
    public String getDriverId() {
        return preferences.getString(DRIVER_ID, null);
    }

    public String getVehicleDetails() {
        return preferences.getString(VEHICLE_DETAILS, "");
    }

    public void setVehicleDetails(String value) {
        editor.putString(VEHICLE_DETAILS, value).commit();
    }

    public String getLeadPaxName() {
        return preferences.getString(LEAD_NAME, "");
    }

    public void setLeadPaxName(String value) {
        editor.putString(LEAD_NAME, value);
        editor.commit();
    }

    public boolean getIsOnlineBooking(){
        return preferences.getBoolean(IS_ONLINE_BOOKING,false);
    }
    /**
     * The flag is committed right away, like every other setter here.
     */
    public void setIsOnlineBooking(boolean isOnlineBooking){
        editor.putBoolean(IS_ONLINE_BOOKING,isOnlineBooking);
        editor.commit();
    }
}
