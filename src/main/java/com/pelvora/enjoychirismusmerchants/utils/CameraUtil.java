/*
 * Opens the camera or a gallery picker for an activity and leaves the result to its
 * onActivityResult, matched by these request codes. The constructor must run before openCamera. It
 * creates the pictures folder under the app's external files and keeps its path in the static
 * IMGPATH, which openCamera writes into. openCamera picks a new file name and keeps it in the
 * static image_file_name, so the caller reads IMGPATH and image_file_name when the camera returns.
 * A later capture replaces that name.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照、相册选图。结果在 Activity.onActivityResult 中按请求码处理：
 * 10 拍照（照片在 IMGPATH/image_file_name），20 相册，50 相册（KitKat及以上）
 */
public class CameraUtil {

    public static final int REQUEST_CAMERA = 10;
    public static final int REQUEST_ALBUM = 20;
    public static final int REQUEST_ALBUM_KITKAT = 50;

    /**
     * Must match the FileProvider authority declared for the app, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.pelvora.enjoychirismusmerchants.fileprovider";

    // 照片目录（应用的外部存储图片目录，见 res/xml/file_paths.xml）
    public static String IMGPATH;
    // 最近一次拍照的文件名
    public static String image_file_name = "camera_image.jpg";

    private Activity activity;

    public CameraUtil(Activity activity) {
        this.activity = activity;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs leaves an existing directory as it is.
        dir.mkdirs();
        IMGPATH = dir.getAbsolutePath();
    }

    /**
     * 拍照，照片写入 IMGPATH/image_file_name
     */
    public void openCamera() {
        // A millisecond time stamp gives each capture its own file.
        image_file_name = System.currentTimeMillis() + ".jpg";
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(IMGPATH, image_file_name));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content Uri into this app's own folder.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 相册选图（KitKat以下）
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 相册选图（KitKat及以上）
     */
    public void openAlbumKitKat() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM_KITKAT);
    }

    /**
     * 相册返回的 Uri 对应的文件路径
     */
    public static String getPath(Context context, Uri uri) {
        // Delegates to ImageUtil.getImagePath, so the result can be null.
        return ImageUtil.getImagePath(context, uri);
    }
}
