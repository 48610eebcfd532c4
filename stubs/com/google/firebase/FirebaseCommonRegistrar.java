package com.google.firebase;

/** Stand-in for Firebase common's registrar (its sanitiser is private there): makes a value safe for a version string. */
public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
