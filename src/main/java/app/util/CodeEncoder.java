/*
 * Base64 of the text's bytes in the platform default charset; a null text throws.
 */
package app.util;

import app.storage.Base64Codec;

/**
 * 接口校验码编码（Base64）
 */
public class CodeEncoder {

    public static String encode(String text) {
        return Base64Codec.encode(text.getBytes());
    }
}
