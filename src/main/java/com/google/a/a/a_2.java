/*
 * Creates a new empty HashMap whose key and value types come from the caller's context.
 */
package com.google.a.a;

import java.util.HashMap;

public class a_2 {
    public static <K, V> HashMap<K, V> a() {
        return new HashMap<>();
    }
}
