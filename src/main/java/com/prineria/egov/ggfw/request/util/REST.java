/*
 * Runtime-retained method annotation holding a string that RESTUtil.URL reads by reflection; it is
 * empty by default.
 */
package com.prineria.egov.ggfw.request.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface REST {
    String value() default "";
}
