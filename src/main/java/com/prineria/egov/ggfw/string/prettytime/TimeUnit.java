/*
 * Describes a time unit by its length in milliseconds, its maximum quantity and whether it is
 * precise.
 */
package com.prineria.egov.ggfw.string.prettytime;

public interface TimeUnit {
    long getMillisPerUnit();

    long getMaxQuantity();

    boolean isPrecise();
}
