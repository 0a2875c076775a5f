/*
 * Starts the ways a user can supply a photo: the system camera, the system album, and the image
 * selector library's camera and list screens. Each goes through startActivityForResult under one
 * of the shared request codes. The system camera writes to the shared tempPhotoPath, so the caller
 * reads that same path when the result comes back, and refreshTempPhotoPath switches it to a fresh
 * name beforehand.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zentavio.mobile.R;

import app.config.AppConfig;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;

public class PhotoPicker {

    /**
     * These request codes are static and mutable. Both library screens answer under
     * requestCodeGallery, so that code alone does not tell which picker ran.
     */
    public static int requestCodeCamera = 1;
    public static int requestCodeAlbum = 2;
    public static int requestCodeGallery = 3;
    /**
     * Resolved once, at class load, from external storage.
     */
    public static String photoDirectory = Environment.getExternalStorageDirectory().getPath() + "/ExampleApp";
    public static String tempPhotoPath = photoDirectory + "/temp_photo.jpg";

    public static void openCamera(Context context) {

        // Appending an empty string turns a null state into the text "null", so equals below never
        // throws.
        String status = Environment.getExternalStorageState() + "";
        //外部存储已挂载
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // 创建存放照片的文件夹
            File files = new File(photoDirectory);
            if (!files.exists()) {
                files.mkdirs();
            }

            // The context is cast to Activity further down, so a non-Activity context fails with
            // ClassCastException.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //拍照并保存在tempPhotoPath中
            File tempPhotoFile = new File(tempPhotoPath);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider",tempPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            }else{
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
            }

            ((Activity)context).startActivityForResult(intent, requestCodeCamera);
        } else {
            Toast.makeText(context, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    public static void openGalleryPicker(Context context){
        ISCameraConfig galleryConfig = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        // Opens the library's camera screen without cropping; the result comes back under
        // requestCodeGallery.
        ISNav.getInstance().toCameraActivity(context,galleryConfig, requestCodeGallery);
    }

    public static void refreshTempPhotoPath(){
        // Prefixes a millisecond timestamp so each capture gets its own file. Call it before
        // openCamera, which reads tempPhotoPath when it runs.
        tempPhotoPath = photoDirectory + "/" + System.currentTimeMillis() + "temp_photo.jpg";
    }

    public static void openAlbum(Activity context) {
        try{
            Intent intent;
            // Before KitKat a GET_CONTENT intent is used, and later a PICK on the media store;
            // setDataAndType below then sets the same data and type on either one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            } else {
                intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            /**
             * 文件的Uri
             */
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.CACHE_DIR)));
            context.startActivityForResult(intent, requestCodeAlbum);
        }catch (Exception e){
            // Any failure to start the picker, such as no app handling the intent, is reported
            // with a toast instead of crashing.
            Toast.makeText(context, "系统相册打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openGallery(boolean isTakePhoto,boolean isSingleChoice,Context context){
        // Picks at most one image with no crop; openGalleryQuick is the same with single choice
        // fixed to true.
        openGalleryWithOptions(isTakePhoto,isSingleChoice,false,context,1);
    }

    public static void openGalleryQuick(boolean isTakePhoto, Context context){
        openGalleryWithOptions(isTakePhoto,true,false,context,1);
    }

    public static void openGalleryWithOptions(boolean isTakePhoto, boolean isSingleChoice, boolean isCrop, Context context, int maxPickSize){
        // The loader is registered on each call, so the list screen draws its images through
        // Glide.
        ISNav.getInstance().init(new GlideImageLoader());
        ISListConfig options = new ISListConfig.Builder()
                .needCrop(false)
                .btnBgColor(context.getResources().getColor(R.color.main))
                .btnTextColor(context.getResources().getColor(R.color.white))
                .statusBarColor(context.getResources().getColor(R.color.main))
                .backResId(R.drawable.icon_go_back_gallery)
                .title("选取图片")
                .needCrop(isCrop)
                .maxNum(maxPickSize)
                .titleColor(Color.WHITE)
                .titleBgColor(context.getResources().getColor(R.color.main))
                .multiSelect(isSingleChoice)
                .needCamera(isTakePhoto)
                .cropSize(1,1,300,300)
                .btnText("确定")
                .rememberSelected(false)
                .build();
        ISNav.getInstance().toListActivity(context,options, requestCodeGallery);
    }
}
