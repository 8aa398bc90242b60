/*
 * Lets a type take a Locale; setLocale returns a value of the type parameter.
 */
package com.prineria.egov.ggfw.string.prettytime;

import java.util.Locale;

public interface LocaleAware<TYPE>
{
   public TYPE setLocale(Locale aLocale);
}
