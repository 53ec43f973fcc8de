/*
 * Helpers that find an image URL in Fresco's main disk cache to copy or decode it, decode app
 * resources and byte arrays, and shrink a bitmap into bytes under a size limit. The cache helpers
 * build the lookup key with Fresco's default encoded cache key factory, so they only find images
 * the pipeline has already stored on disk. A miss gives null. Most failures are printed and turned
 * into null rather than thrown.
 */
package com.miui.media.android.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Bitmap 相关的工具方法集
 */
public class BitmapUtil {


    /**
     * 拷贝缓存的图片文件
     */
    public static String copyCachedImage(Context context, String url) {
        ImageRequest request = ImageRequest.fromUri(url);
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);

        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
            // The resource is cast to FileBinaryResource to reach the cached file itself.
            File file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache()
                    .getResource(cacheKey)).getFile();
            // The name is the current time in milliseconds. getImageFile adds the prefix and .jpg
            // and creates the file, or returns null when external storage isn't mounted.
            File dest = FileUtil.getImageFile( "" + System.currentTimeMillis());
            if (file != null && dest != null) {
                if (FileUtil.copyFile(file, dest)) {
                    return dest.getAbsolutePath();
                }
            }
        }
        return null;
    }


    /**
     * 通过读取CachedImage加载Bitmap
     */
    public static Bitmap decodeCachedImage(Context context, String url) {
        // A null or empty URL returns null before any request is built.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ImageRequest request = ImageRequest.fromUri(url);
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);

        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
            File file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache()
                    .getResource(cacheKey)).getFile();
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }


    /**
     * 解析内置资源图片
     */
    public static Bitmap decodeResource(Context context, int resourceId) {
        Bitmap bitmap = null;
        try {
            // Exceptions such as an unknown resource id are printed and give null. BitmapFactory
            // also returns null for undecodable data.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 图片压缩
     */
    public static byte[] compressToBytes(Bitmap bitmap) {
        // 32 * 1024 = 32768 bytes.
        return compressToBytes(bitmap, 32 * 1024);//压缩到32k
    }


    /**
     * 图片压缩
     */
    public static byte[] compressToBytes(Bitmap bitmap, int maxSizeInBytes) {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        int options = 100;
        byte[] bytes = null;
        try {
            // The first pass is PNG, which is lossless and ignores the quality value. A PNG
            // already within the limit is returned as is.
            bitmap.compress(Bitmap.CompressFormat.PNG, options, byteOutput);
            bytes = byteOutput.toByteArray();
            // Each pass lowers quality by 10 and re-encodes as JPEG, so at most nine passes (90
            // down to 10) run. The result can still exceed the limit after the quality-10 pass.
            while (bytes.length > maxSizeInBytes && options > 10) {
                byteOutput.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteOutput);
                bytes = byteOutput.toByteArray();
            }
            // The bitmap is recycled, so the caller must not draw or reuse it afterwards. If
            // compress throws first, recycling is skipped and bytes holds the last finished
            // encoding or null.
            bitmap.recycle();
            byteOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * 解析图片数据
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        // Null input throws NullPointerException; data that cannot be decoded gives null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
