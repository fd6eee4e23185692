package com.telvovia.stbemu.setup;

/**
 * Splits a comma-separated list (a track's language codes) into its parts.
 */
public class TextSplitter {

    /**
     * "eng,en" gives {"eng", "en"}; null gives {"", ""}, the empty language pair.
     */
    public static String[] split(String text) {
        if (text == null) {
            return new String[]{"", ""};
        }
        return text.split(",");
    }
}
