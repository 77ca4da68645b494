// Stand-in for PictureSelector (LuckSiege, 2.x): create(fragment) then openGallery(type)...
// forResult(code) opens the system's picker of images or videos (several at once) for the
// fragment's result; obtainMultipleResult(data) turns the result into LocalMedia items (path
// and, when compress(true) was asked, the same file as compressPath). themeStyle(...)
// .openExternalPreview(position, list) shows one image, externalPictureVideo(path) plays a video,
// in the system's viewer.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The media type and compress choice of the last pick, read back with its result. */
    private static int lastMimeType = PictureMimeType.ofImage();
    private static boolean lastCompress;

    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage());
    }

    /** Plays a video in the system's player. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(path), "video/*");
        fragment.startActivity(intent);
    }

    static Uri uriOf(String path) {
        if (path != null && (path.startsWith("content:") || path.startsWith("file:") || path.startsWith("http"))) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /** The items picked, from a pick's result Intent. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            LocalMedia media = new LocalMedia(path, lastMimeType);
            if (lastCompress && lastMimeType == PictureMimeType.ofImage()) {
                media.setCompressPath(path);
                media.setCompressed(true);
            }
            media.setNum(result.size() + 1);
            result.add(media);
        }
        return result;
    }

    /** The options of one pick or preview. */
    public static class PictureSelectionModel {
        private final PictureSelector selector;
        private final int mimeType;
        private boolean compress;

        PictureSelectionModel(PictureSelector selector, int mimeType) {
            this.selector = selector;
            this.mimeType = mimeType;
        }

        public PictureSelectionModel maxSelectNum(int n) { return this; }

        public PictureSelectionModel minSelectNum(int n) { return this; }

        public PictureSelectionModel imageSpanCount(int n) { return this; }

        public PictureSelectionModel selectionMode(int mode) { return this; }

        public PictureSelectionModel previewImage(boolean b) { return this; }

        public PictureSelectionModel previewVideo(boolean b) { return this; }

        public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }

        public PictureSelectionModel isCamera(boolean b) { return this; }

        public PictureSelectionModel enableCrop(boolean b) { return this; }

        public PictureSelectionModel compress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public PictureSelectionModel glideOverride(int width, int height) { return this; }

        public PictureSelectionModel isGif(boolean b) { return this; }

        public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }

        public PictureSelectionModel openClickSound(boolean b) { return this; }

        public PictureSelectionModel previewEggs(boolean b) { return this; }

        public PictureSelectionModel recordVideoSecond(int seconds) { return this; }

        public PictureSelectionModel videoMaxSecond(int seconds) { return this; }

        /** Opens the system's picker; its result comes to the fragment with this request code. */
        public void forResult(int requestCode) {
            lastMimeType = mimeType == PictureMimeType.ofVideo() ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
            lastCompress = compress;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            selector.fragment.startActivityForResult(intent, requestCode);
        }

        /** Shows the image at position in the system's viewer. */
        public void openExternalPreview(int position, List<LocalMedia> medias) {
            LocalMedia media = medias.get(position);
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriOf(path), "image/*");
            selector.fragment.startActivity(intent);
        }
    }
}
