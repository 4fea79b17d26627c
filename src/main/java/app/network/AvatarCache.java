/*
 * In-memory bitmap cache for Volley's ImageLoader, keyed by URL, capped at 4 MiB of bitmap bytes
 * and evicting least recently used entries.
 */
package app.network;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 头像图片内存缓存
 */
public class AvatarCache implements ImageLoader.ImageCache {

    /**
     * A public static field with no initializer, so it stays null until assigned.
     */
    public static AvatarCache instance;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizing by getByteCount makes the 4 MiB limit count bytes, not entries.
            return value.getByteCount();
        }
    };

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
