/*
 * Subclasses the support-library FileProvider unchanged, inheriting all its behavior.
 */
package com.zentavio.mobile.helpers;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
