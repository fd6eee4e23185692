package com.telvovia.stbemu.setup;

import java.util.Locale;

/**
 * Language codes of a track in the form the portal's track lists use.
 */
public class LanguageUtils {

    /**
     * The three-letter and the two-letter code of the language: "en" gives {"eng", "en"}. A
     * three-letter code stays as it is in both places. Null or "" gives {"", ""}.
     */
    public static String[] getLanguageCodes(String language) {
        if (language == null || language.isEmpty()) {
            return new String[]{"", ""};
        }
        Locale locale = new Locale(language);
        return new String[]{locale.getISO3Language(), locale.getLanguage()};
    }
}
