package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the subscriber photo to a circle. Every instance is equal, so
 * Glide's caches share the cropped images.
 */
public class CircleImageTransform extends BitmapTransformation {

    private static final String ID = "com.melvaria.rlcopro.helper.CircleImageTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** The context is not needed by Glide 4; the constructor keeps the callers' form. */
    public CircleImageTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleImageTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
