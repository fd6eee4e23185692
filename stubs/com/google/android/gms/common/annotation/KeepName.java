// Stand-in for com.google.android.gms.common.annotation.KeepName (Google Play services, not served
// by a registry): a marker that keeps a name from being obfuscated; it does nothing.
package com.google.android.gms.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
