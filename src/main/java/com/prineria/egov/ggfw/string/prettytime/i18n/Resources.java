/*
 * Adds nothing to Resources_en, so it inherits all of that class's content.
 */
package com.prineria.egov.ggfw.string.prettytime.i18n;

public class Resources extends Resources_en
{
}
