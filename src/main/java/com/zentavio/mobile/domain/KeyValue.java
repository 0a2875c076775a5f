/*
 * Holds a pair of strings set by the constructor; the public fields can still be reassigned
 * afterwards.
 */
package com.zentavio.mobile.domain;

public class KeyValue {

    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
