/*
 * Wraps the app's private SharedPreferences file for the token-expired flag, bank name, language
 * and SMS mode; every instance opens the same named file, so values written through one are read
 * through any other.
 */
package com.nornerix.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

public class TmkSharedPreferences {
    private static final String PREFS = "tmk_preferences";
    private static final String TOKEN_EXPIRED = "token_expired";
    private static final String BANK_NAME = "bank_name";
    private static final String NEPALI = "nepali_language";
    private static final String SMS_MODE = "sms_mode";

    private final SharedPreferences preferences;

    public TmkSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setTokenExpired(boolean expired) {
        // apply() updates memory at once and writes to disk in the background, so a following read
        // sees the value even before it is saved.
        preferences.edit().putBoolean(TOKEN_EXPIRED, expired).apply();
    }

    public void setBankName(String bankName) {
        preferences.edit().putString(BANK_NAME, bankName).apply();
    }

    public String getBankName() {
        // Null until setBankName has stored a name.
        return preferences.getString(BANK_NAME, null);
    }

    public void setAppLanguage(boolean nepali) {
        preferences.edit().putBoolean(NEPALI, nepali).apply();
    }

    public boolean isNepaleseLanguage() {
        return preferences.getBoolean(NEPALI, false);
    }

    public void setAppSmsMode(boolean smsMode) {
        preferences.edit().putBoolean(SMS_MODE, smsMode).apply();
    }

    public boolean isSmsMde() {
        return preferences.getBoolean(SMS_MODE, false);
    }
}
