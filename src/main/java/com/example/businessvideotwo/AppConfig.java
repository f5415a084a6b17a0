/*
 * Holds one static, mutable, process-wide setting; the class cannot be instantiated.
 */
package com.example.businessvideotwo;

public final class AppConfig {
    /** 0 opens the horizontal video detail screen. */
    public static int detailStyle = 0;

    private AppConfig() {
    }
}
