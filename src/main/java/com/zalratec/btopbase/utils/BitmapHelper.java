/*
 * Gathers static helpers for picking, compressing, uploading, saving and showing pictures. Each
 * upload method first passes each file through compressAndSave into the app cache directory, then
 * sends the copies through a NetWorkServer, either as one body or as a multipart map built by
 * imageParts. Compression and saveImage run on the calling thread; only the uploads' network calls
 * are enqueued. NetworkCallback lets uploadPic report success and failure to a single object.
 */
package com.zalratec.btopbase.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.module.UpLoadImageResultEntity;
import com.zalratec.btopbase.module.UploadFeedImageResult;
import com.zalratec.btopbase.module.UploadTempImage;
import com.zalratec.btopbase.network.NetWorkServer;
import com.zalratec.btopbase.network.NetWorkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Image helpers: sizes, compression, picked-file paths, uploads, saving and Fresco loading.
 */
public class BitmapHelper {
    /**
     * The content type of every uploaded part; compressAndSave always writes JPEG, so the label
     * matches the bytes.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * onFail can receive a null call when the failure happens before any request is made.
     */
    public interface NetworkCallback<T> {
        void onSuccess(Call<T> call, Response<T> response);

        void onFail(Call<T> call, Throwable t);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height the text view takes when it may use the screen width.
     */
    public static int getTextViewH(Context context, TextView textView) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST lets the text wrap within the screen width and UNSPECIFIED lets it grow as tall
        // as needed. A parent's padding is not subtracted, so in a narrower container the real
        // height can be greater.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Shrinks the image to about the screen size and lowers the JPEG quality until it fits in size
     * KB, saving a new file in destDir. A file already within size KB is copied there as it is; an
     * unreadable one gives null. The source file is never handed back.
     */
    public static String compressAndSave(String srcPath, String destDir, Context context, int size) {
        // size * 1024L is computed as a long, so a large size can't overflow; for example, size
        // 200 allows 204800 bytes.
        if (new File(srcPath).length() <= size * 1024L) {
            try {
                File dest = File.createTempFile("compress_", ".jpg", new File(destDir));
                // The small file is copied unchanged, so the caller always gets its own file and
                // never the source.
                Source in = Okio.source(new File(srcPath));
                BufferedSink out = Okio.buffer(Okio.sink(dest));
                out.writeAll(in);
                out.close();
                in.close();
                return dest.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels. An unreadable file
        // leaves outWidth and outHeight at -1, so sample stays 1 and the real decode below returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screen = Math.max(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved image would still reach the screen's long side. A
        // 4000 px side on a 1920 px screen gives 2000 >= 1920, so sample becomes 2; then 1000
        // stops the loop, and the image is decoded at 2000 px.
        while (longSide / (sample * 2) >= screen) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Lowers the quality by 10 from 100 and stops at 10 even if the result is still too big,
        // so the file can exceed size KB. At most ten encodes are done.
        while (bos.size() > size * 1024 && quality > 10) {
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        // The pixels are freed once the JPEG bytes are in bos, so bitmap must not be used after
        // this.
        bitmap.recycle();
        try {
            // Each call creates a new uniquely named file, which the caller owns.
            File dest = File.createTempFile("compress_", ".jpg", new File(destDir));
            FileOutputStream out = new FileOutputStream(dest);
            bos.writeTo(out);
            out.close();
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * File path of a picked file:// or content:// uri (including KitKat document uris), or null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document uris are checked first because they also use the content scheme and need their
        // id split before lookup.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form prefix:rest, for example primary:DCIM/a.jpg or image:42.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // primary:DCIM/a.jpg becomes the external storage directory plus /DCIM/a.jpg;
                // split[0] is not used here.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                // Rebuilds a plain MediaStore row uri and reads its path column; for example,
                // image:42 gives the Images uri with /42 appended. Any type other than video or
                // audio is looked up as an image.
                return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
            // A document from any other provider gives null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Asks for the file path column only; a null cursor means the provider could not be
        // queried.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, an empty result gives null, and the finally block closes
            // the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Compresses one picture to size KB and uploads it to common/upload. The server's upload has no
     * field for aKey and type, so they are not sent.
     */
    public static void uploadPic(String filePath, Context context, int size, NetWorkServer server,
                                 final NetworkCallback<HomeStayHostEntity.ImageInfo> callback, String aKey, String type) {
        // Compression runs on the calling thread before the request is enqueued.
        String path = compressAndSave(filePath, context.getCacheDir().getAbsolutePath(), context, size);
        if (path == null) {
            // This fails at once, before any request, so the callback gets a null Call.
            callback.onFail(null, new IOException("Can't read image " + filePath));
            return;
        }
        // The compressed copy is sent as one JPEG body, and both outcomes are forwarded unchanged
        // to callback.
        server.uploadImage(RequestBody.create(JPEG, new File(path))).enqueue(new Callback<HomeStayHostEntity.ImageInfo>() {
            @Override
            public void onResponse(Call<HomeStayHostEntity.ImageInfo> call, Response<HomeStayHostEntity.ImageInfo> response) {
                callback.onSuccess(call, response);
            }

            @Override
            public void onFailure(Call<HomeStayHostEntity.ImageInfo> call, Throwable t) {
                callback.onFail(call, t);
            }
        });
    }

    /**
     * Uploads the pictures to common/uploadMulti, each compressed to size KB.
     */
    public static void uploadPics(ArrayList<String> paths, Context context, int size, Callback<UpLoadImageResultEntity> callback) {
        // All pictures are compressed synchronously in imageParts before this call enqueues;
        // uploadFeedPics and uploadTempPics work the same way for their endpoints.
        NetWorkUtils.getInstance(false).getNetWorkServer().uploadImages(imageParts(paths, context, size)).enqueue(callback);
    }

    /**
     * Uploads the pictures to common/uploadFeedImgs, each compressed to size KB.
     */
    public static void uploadFeedPics(ArrayList<String> paths, Context context, int size, Callback<UploadFeedImageResult> callback) {
        NetWorkUtils.getInstance(false).getNetWorkServer().uploadFeedImages(imageParts(paths, context, size)).enqueue(callback);
    }

    /**
     * Uploads the pictures to common/uploadMultiTemp, each compressed to size KB.
     */
    public static void uploadTempPics(ArrayList<String> paths, Context context, int size, Callback<UploadTempImage> callback) {
        NetWorkUtils.getInstance(false).getNetWorkServer().uploadTempImages(imageParts(paths, context, size)).enqueue(callback);
    }

    /**
     * File parts "file0", "file1", ... in the order of paths; unreadable images are left out.
     */
    private static Map<String, RequestBody> imageParts(ArrayList<String> paths, Context context, int size) {
        // LinkedHashMap keeps the parts in path order, so file0 is sent before file1.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        String cacheDir = context.getCacheDir().getAbsolutePath();
        for (int i = 0; i < paths.size(); i++) {
            String path = compressAndSave(paths.get(i), cacheDir, context, size);
            if (path == null) {
                // Skipped images leave a gap in the numbering: the paths a, bad, c give file0 and
                // file2.
                continue;
            }
            File file = new File(path);
            // Retrofit writes the map key into form-data; name="key", so the quote and filename=
            // inside the key produce name="file0"; filename="compress_x.jpg".
            parts.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(JPEG, file));
        }
        return parts;
    }

    /**
     * Saves an image, downloaded from an http(s) url or copied from a local file, into the
     * pictures folder. Returns the saved path, or null on failure. Downloads block: call off the
     * main thread.
     */
    public static String saveImage(String urlOrPath, Context context) {
        File dest = null;
        try {
            // If the folder can't be made, createTempFile throws and the method returns null.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            dest = File.createTempFile("IMG_", ".jpg", dir);
            InputStream in;
            if (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")) {
                // execute blocks until the response arrives; a non-2xx status deletes the empty
                // file and returns null.
                okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(urlOrPath).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    dest.delete();
                    return null;
                }
                in = response.body().byteStream();
            } else {
                in = new FileInputStream(urlOrPath);
            }
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            // The scan broadcast adds the new file to the media store so that galleries list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
            return dest.getAbsolutePath();
        } catch (IOException e) {
            // A partly written file is deleted, so a failure leaves nothing behind.
            if (dest != null) {
                dest.delete();
            }
            return null;
        }
    }

    /**
     * Loads the image decoded at about width x height px.
     */
    public static void loadImage(Uri uri, SimpleDraweeView view, int width, int height) {
        // ResizeOptions lets Fresco downsample while decoding, which saves memory for large
        // sources.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Passing the old controller lets Fresco reuse it instead of building a fresh one on every
        // load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }
}
