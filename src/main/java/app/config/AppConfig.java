package app.config;

import android.os.Environment;

/**
 * 应用配置
 */
public class AppConfig {
    /*缓存目录（截图、压缩/裁剪后的视频、更新包），应用启动时创建*/
    public static String CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/ExampleApp/cache";
    /*头像版本号：头像上传后更新，拼在头像地址后以刷新缓存*/
    public static int avatarVersion = 0;
}
