package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The in-app language ("en" or "ta"), kept in the default SharedPreferences under "language" and
 * applied to the contexts that activities attach.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    /** Wraps an activity's base context so that its resources use the saved language. */
    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /** The saved language code, "en" when none has been chosen. */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * Saves the language and returns a context whose resources use it. Activities pick it up when
     * they are next created.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language)
                .apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
