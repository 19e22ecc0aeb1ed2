package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The base URL of the MSO's server, kept in the default preferences so that every screen reads
 * it back, also after a restart. Empty until it is set.
 */
public class Constants {

    private static final String BASE_URL = "base_url";
    private static final Constants instance = new Constants();

    public static Constants getInstance() {
        return instance;
    }

    public String getBASE_URL(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL, "");
    }

    public void setBASE_URL(String url, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(BASE_URL, url).apply();
    }
}
