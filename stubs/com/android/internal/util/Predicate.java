package com.android.internal.util;

/**
 * Stand-in for the framework interface that ACRA 4.9 reads /proc/self/cmdline with; the Android
 * versions that Robolectric runs here no longer have it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
