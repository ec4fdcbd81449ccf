// Stand-in for the ImagePicker library (no registry serves it here): start() asks Android for
// images (one, or up to the limit) with startActivityForResult, and the result's images are copied
// into local files that getImages and getFirstImageOrNull hand back.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which opens its own picker screen, start() here sends a system
 * ACTION_GET_CONTENT request, and getImages copies each returned image into the app's cache
 * directory, so getPath names that copy.
 */
public class ImagePicker {
    public static final int RC_IMAGE_PICKER = 553;
    private static final String TAG = "ImagePicker";
    private static Context appContext;
    /** How many images the last started pick may return. */
    private static int pendingLimit = Integer.MAX_VALUE;

    private final Fragment fragment;
    private boolean single;
    private int limit = Integer.MAX_VALUE;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.requireContext().getApplicationContext();
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    /**
     * This setter and the other styling and mode setters below return this and change nothing,
     * while the library applies them to its picker screen.
     */
    public ImagePicker returnMode(ReturnMode mode) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker imageDirectory(String directory) {
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker enableLog(boolean enableLog) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        pendingLimit = single ? 1 : limit;
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The picked images in the order given, each copied into a local file. */
    public static List<Image> getImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Image> images = new ArrayList<>();
        // The limit is applied only here: images past it (1 after single()) are dropped after
        // picking, in the order returned.
        for (Uri uri : uris.subList(0, Math.min(pendingLimit, uris.size()))) {
            Image image = copy(uri, images.size());
            if (image != null) {
                images.add(image);
            }
        }
        return images;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images.isEmpty() ? null : images.get(0);
    }

    private static Image copy(Uri uri, int index) {
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File target = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + "_" + index + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new Image(target.getAbsolutePath());
        } catch (IOException | NullPointerException e) {
            Log.e(TAG, "copy: " + uri, e);
            return null;
        }
    }
}
