package com.telvovia.stbemu.i.a.tuner;

import java.util.regex.Pattern;

import com.a.a.a.c_2;

/**
 * The input must be a String, or the cast throws. It returns an unevaluated Matcher, so the caller
 * still has to run find or matches.
 */
final class PatternMatcherFunction implements c_2 {
    private final Pattern pattern;

    private PatternMatcherFunction(Pattern pattern) {
        this.pattern = pattern;
    }

    public static c_2 create(Pattern pattern) {
        return new PatternMatcherFunction(pattern);
    }

    @Override
    public Object a(Object o) {
        return this.pattern.matcher((String) o);
    }
}
