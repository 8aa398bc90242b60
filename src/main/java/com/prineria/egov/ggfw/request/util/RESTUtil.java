/*
 * Returns the @REST value of c's declared method named methodName that takes one parameter of type
 * c, or an empty string when no such method exists.
 */
package com.prineria.egov.ggfw.request.util;

public class RESTUtil {
    public static String URL(Class c, String methodName) {
        try {
            return c.getDeclaredMethod(methodName, c).getAnnotation(REST.class).value();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return "";
    }
}
