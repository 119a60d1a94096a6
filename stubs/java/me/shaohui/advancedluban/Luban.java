// Stand-in for Advanced Luban (me.shaohui.advancedluban.Luban): scales an image within max width/height and lowers JPEG quality until it fits max size.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    /** The gear that follows setMaxSize / setMaxWidth / setMaxHeight (the only one the stand-in has). */
    public static final int CUSTOM_GEAR = 4;

    private final File cacheDir;
    private final File file;
    private int maxSizeKb;
    private int maxWidth;
    private int maxHeight;

    private Luban(Context context, File file) {
        this.cacheDir = context.getCacheDir();
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** Largest size of the result in KB; 0 for no limit. */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * The gear is ignored and only the max size, width and height settings apply, whereas Advanced
     * Luban chooses its compression by gear.
     */
    public Luban putGear(int gear) {
        return this;
    }

    /** onStart now; the work runs on its own thread and onSuccess / onError come on the main thread. */
    public void launch(final OnCompressListener listener) {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int limitW = maxWidth > 0 ? maxWidth : width;
        int limitH = maxHeight > 0 ? maxHeight : height;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= limitW && height / (options.inSampleSize * 2) >= limitH) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        float scale = Math.min(1f, Math.min((float) limitW / bitmap.getWidth(), (float) limitH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }
}
