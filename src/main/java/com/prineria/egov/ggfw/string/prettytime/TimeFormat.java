/*
 * Turns a Duration into text, with rounded and unrounded forms of both formatting and decorating a
 * time string.
 */
package com.prineria.egov.ggfw.string.prettytime;

public interface TimeFormat {
    public String format(Duration duration);

    public String formatUnrounded(Duration duration);

    public String decorateUnrounded(Duration duration, String time);

    public String decorate(Duration duration, String time);
}
