/*
 * Reports whether a string is null or empty; text of only whitespace counts as not empty.
 */
package app.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String value) {
        return (value == null || "".equals(value)) ? true : false;
    }
}
