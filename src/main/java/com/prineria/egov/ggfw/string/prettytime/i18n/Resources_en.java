package com.prineria.egov.ggfw.string.prettytime.i18n;

/**
 * The English time-format texts, taken from the prettytime library's own bundle.
 */
public class Resources_en extends org.ocpsoft.prettytime.i18n.Resources_en
{
}
