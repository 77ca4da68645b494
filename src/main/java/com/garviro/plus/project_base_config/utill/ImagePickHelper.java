/*
 * Lets a fragment take a photo or pick one from the gallery, crops it to a square and hands the
 * resulting file path to an ImagePickCallback. openCamera and openGallery start the first
 * activity, and the host must forward onActivityResult here. Codes 161 (camera) and 160 (gallery)
 * lead to cropImage, which starts the crop with code 162, and the 162 result reports the path.
 * imageUri, imagePath, fromCamera, cropUri and cropPath carry state between these steps, so one
 * helper should run one pick at a time. Activities are started through the fragment, so it must
 * not be null.
 */
package com.garviro.plus.project_base_config.utill;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.List;

/**
 * 提供打开相机和相册选取图片点的帮助方法
 * <p>
 * 建议与最终结果封装在一起以减少最终页面的代码量
 */
public class ImagePickHelper {

    private static String tempImageName = "tmp_faceImage.jpeg";
    private Activity activity;
    private Fragment fragment;
    private Context context;
    private String imagePath;
    /**
     * Set by openCamera or openGallery; it chooses the crop output target in cropImage and how the
     * 162 result is turned into a path.
     */
    private boolean fromCamera;
    /**
     * Source image for the crop: the camera's output Uri, or the Uri returned by the gallery.
     */
    private Uri imageUri;
    private ImagePickCallback callback;
    /**
     * 裁剪后的Uri
     */
    private Uri cropUri;
    /**
     * 裁剪后的图片路径
     */
    private String cropPath;

    public ImagePickHelper(Context context, Activity activity, Fragment fragment) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * 之后,此方法需要在activity/fragment的onActivityResult方法调用
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 161 camera, 160 gallery and 162 crop; any other code is ignored, so
        // the host may forward every result here.
        switch (requestCode) {
            case 161://拍照
                // Without mounted external storage a camera result only shows a toast; a cancelled
                // capture (not RESULT_OK) does nothing at all.
                if (isSdCardMounted()) {
                    if (resultCode == Activity.RESULT_OK) {
                        cropImage();
                    }
                } else {
                    Toast.makeText(context, "没有存储卡,设置失败", Toast.LENGTH_LONG).show();
                }

                break;
            case 160: //相册
                // resultCode is not checked here; both handlers do nothing when data is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4及以上系统使用这个方法处理图片
                    handleKitKatResult(data);
                } else {
                    // 4.4以下使用这个方法处理图片
                    handleLegacyResult(data);
                }
                break;
            case 162:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // fromCamera is set by openCamera or openGallery. The gallery path reports
                        // the crop output path.
                        if (fromCamera) {
                            // cropUri stays null until cropImage runs on N or above, and then the
                            // crop wrote to the FileProvider file, so cropPath is used. Below N
                            // the crop overwrote imageUri, so its MediaStore _data column gives
                            // the path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cropUri != null) {
                                //如果是Android7.0以上,且已执行裁剪
                                imageUri = cropUri;
                                //裁剪后的图
                                imagePath = cropPath;
                            } else {//否则通过Uri查询图片路径
                                imagePath = getDataColumn(imageUri, null);
                            }
                            // The path handed over can be null when the query finds no row or no
                            // _data column.
                            if (callback != null) {
                                callback.onImageSelected(imagePath);
                            }
                        } else {
                            imagePath = cropPath;
                            if (callback != null) {
                                callback.onImageSelected(imagePath);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 打开相机
     */
    public void openCamera() {
        this.fromCamera = true;
        //保存地址
        File file = new ImageFileCreator().createCameraFile();

        // From N on a content Uri is required, and the authority must match a FileProvider
        // declared in the manifest. Below N the created file is not used: the camera writes into a
        // new MediaStore image row instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            imageUri = FileProvider.getUriForFile(context, "com.garviro.plus.fileprovider", file);
        } else {
            ContentValues contentValues = new ContentValues(1);
            //某种内容类型的接口(image/*，audio/*，text/html等)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent();
        // The grant flags let the camera app write to this app's FileProvider Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍取的照片保存到指定URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result comes back through the fragment's onActivityResult with code 161.
        fragment.startActivityForResult(intent, 161);

    }


    public void openGallery() {
        this.fromCamera = false;
        // The picked image comes back through the fragment with code 160.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//图片
        fragment.startActivityForResult(intent, 160);
    }


    /**
     * Crops imageUri to a square, requesting 200x200 output. On N and above the result goes to a
     * new crop file. Below N it overwrites imageUri itself for camera photos and goes to the crop
     * file for gallery picks.
     */
    private void cropImage() {
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);

        intent.setDataAndType(imageUri, "image/*");
        //真正的照片裁剪输出
        File file = new ImageFileCreator().createCropFile();
        String path = file.getAbsolutePath();
        // cropPath is set on every crop, so a gallery pick always reports the crop file, on every
        // API level.
        cropPath = path;
        Log.i("****", "裁剪后的存储的图片路径：" + path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(context, "com.garviro.plus.fileprovider", file);
            // The output Uri belongs to this app's provider, so read and write access is granted
            // to every activity that can handle the crop intent.
            grantUriPermissions(context, intent, cropUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (fromCamera) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop result comes back with code 162, where the path is reported.
        fragment.startActivityForResult(intent, 162);
    }

    /**
     * Resolves the picked Uri to a file path before cropping. imagePath is reset first, so an
     * unrecognised authority or scheme leaves it null. The crop starts whatever the outcome, since
     * it works from imageUri.
     */
    @TargetApi(19)
    private void handleKitKatResult(Intent data) {
        if (data != null) {
            imagePath = null;
            imageUri = data.getData();
            //如果uri为documentUri类型
            if (DocumentsContract.isDocumentUri(context, imageUri)) {
                String docId = DocumentsContract.getDocumentId(imageUri);
                if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                    // Media document ids look like "image:42"; the part after the colon gives the
                    // selection "_id=42" on the external images table.
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.downloads.documents".equals(imageUri.getAuthority())) {
                    // Download document ids are numeric; for example, id 7 is appended as row 7 of
                    // the public downloads Uri before its _data column is read.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getDataColumn(contentUri, null);

                }
            } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                //如果不是document类型的Uri，则使用普通方式处理
                imagePath = getDataColumn(imageUri, null);

            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                // A file Uri carries the path directly, so no query is needed.
                imagePath = imageUri.getPath();

            }
            cropImage();
        }
    }

    /**
     * Before KitKat the gallery returns a plain content Uri, whose _data column holds the path.
     */
    private void handleLegacyResult(Intent data) {
        if (data != null) {
            imageUri = data.getData();
            imagePath = getDataColumn(imageUri, null);

            cropImage();
        }
    }

    /**
     * Queries uri with the optional selection and returns the _data column of the first row. It
     * returns null when the query gives no cursor, the column is absent or there are no rows. The
     * cursor is closed once it has been read.
     */
    private String getDataColumn(Uri uri, String selection) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }


    /**
     * True only when the state is exactly MEDIA_MOUNTED; read-only or removed storage gives false.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    /**
     * 给Uri授权
     *
     * @param context 上下文
     * @param intent  intent
     * @param uri     Uri
     */
    public void grantUriPermissions(Context context, Intent intent, Uri uri) {
        // Each package whose activity matches the intent under MATCH_DEFAULT_ONLY gets read and
        // write on uri; with no match nothing is granted.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfoList) {
            String packageName = info.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }


    /**
     * Receives the final image path after a successful crop; that path can be null.
     */
    public interface ImagePickCallback {
        void onImageSelected(String imagePath);
    }

    /**
     * Must be set before the crop result arrives, or the path is dropped.
     */
    public void setCallback(ImagePickCallback callback) {
        this.callback = callback;
    }
}
