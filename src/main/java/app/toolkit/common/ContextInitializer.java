/*
 * Startup setup that must run once with a context before preferences, the cache directory or
 * downloads are used. mkdirs returns quietly when the directory already exists.
 */
package app.toolkit.common;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import app.config.AppConfig;
import app.storage.AppPreferences;

/**
 * 应用启动时的全局初始化：配置存储、缓存目录、下载器
 */
public class ContextInitializer {

    public static void init(Context context) {
        AppPreferences.init(context);
        new File(AppConfig.CACHE_DIR).mkdirs();
        FileDownloader.setup(context);
    }
}
