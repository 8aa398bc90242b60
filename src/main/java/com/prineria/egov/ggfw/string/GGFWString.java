package com.prineria.egov.ggfw.string;

public class GGFWString {

    /**
     * The current time in milliseconds.
     */
    public static long DateInMilis() {
        return System.currentTimeMillis();
    }
}
