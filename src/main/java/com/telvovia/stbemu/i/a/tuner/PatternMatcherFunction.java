/*
 * Stream Function that maps each String to a fresh Matcher from the captured Pattern. The result
 * has not matched anything until a caller runs matches or find on it.
 */
package com.telvovia.stbemu.i.a.tuner;

import java.util.regex.Pattern;

import com.annimon.stream.function.Function;

final class PatternMatcherFunction implements Function {
    private final Pattern pattern;

    private PatternMatcherFunction(Pattern pattern) {
        this.pattern = pattern;
    }

    public static Function create(Pattern pattern) {
        return new PatternMatcherFunction(pattern);
    }

    @Override
    public Object apply(Object o) {
        return this.pattern.matcher((String) o);
    }
}
