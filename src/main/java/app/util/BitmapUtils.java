/*
 * Decodes image files at reduced size, stamps an image or text watermark near the top-right corner
 * of a bitmap, rescales bitmaps and writes them out as JPEG. The watermark paths convert their dp
 * margins and text size to pixels with DensityUtil, and they draw into a new bitmap rather than
 * onto the input.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Picks the larger of the rounded height and width ratios so that both decoded sides fit the
     * request; when neither side exceeds it the factor stays 1. Example: a 4000x3000 image asked
     * at 1000x800 gives round(3.75)=4 and round(4.0)=4, so the factor is 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = halfHeight < halfWidth ? halfWidth : halfHeight;

        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int width, int height) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels, so the
        // sample factor can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel and drops alpha, which halves memory against ARGB_8888.
        // BitmapFactory returns null if the file cannot be decoded.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeFile(filePath, options);
    }


    private static Bitmap overlayBitmap(Bitmap bgBitmap,
                                        Bitmap fgBitmap, int x, int y) {
        if (bgBitmap == null) {
            return null;
        }
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();

        // The result always has the background's size, so any part of the foreground placed
        // outside it is clipped.
        Bitmap overlayBitmap = Bitmap.createBitmap(bgWidth, bgHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.drawBitmap(fgBitmap, x, y, null);
        canvas.save();
        canvas.restore();
        return overlayBitmap;

    }

    public static Bitmap addImageWatermark(Context context, Bitmap bitmap, Bitmap watermarkBitmap, int rightMargin, int bottomMargin) {
        // x puts the watermark's right edge the margin away from the bitmap's right edge; y is the
        // margin measured down from the top edge.
        int right = bitmap.getWidth() - watermarkBitmap.getWidth() - DensityUtil.dp2px(rightMargin);
        int bottom = DensityUtil.dp2px(bottomMargin);
        return overlayBitmap(bitmap, watermarkBitmap, right, bottom);
    }

    private static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text, Paint textPaint, Rect bounds, int left, int bottom) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        textPaint.setDither(true); // 获取更清晰的图像采样
        textPaint.setFilterBitmap(true);// 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Drawing needs a mutable bitmap, so the text goes on a copy in the source config, or in
        // ARGB_8888 when the config is unknown.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, left, bottom, textPaint);
        return bitmap;
    }

    public static Bitmap addTextWatermark(Context context, Bitmap bitmap, String text, int textSize, int textColor
            , int rightMargin, int bottomMargin) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.dp2px(textSize));
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Example: a 1080 px wide bitmap, 200 px of text and a 30 px margin give left 850. The
        // baseline sits text height plus margin below the top, so the glyphs start about one
        // margin from the top.
        int left = bitmap.getWidth() - rect.width() - DensityUtil.dp2px(rightMargin);
        int bottom = rect.height() + DensityUtil.dp2px(bottomMargin);
        return drawTextOnBitmap(context, bitmap, text, textPaint, rect, left, bottom);
    }

    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        return saveBitmapWithQuality(bitmap, path, 100);
    }


    /**
     * 保存bitmap
     */
    public static File saveBitmapWithQuality(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // The output is always JPEG whatever the path's extension, and quality runs from 0 to
            // 100. On IOException the trace is printed and the same File is still returned, so the
            // return value does not show success.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        // Scale factors are target size over current size. For example, 400x200 to 200x100 gives
        // 0.5 on each axis, and the filter flag smooths the resampling.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }


}
