/*
 * Produces a desaturated copy of an image as one step of a Picasso load.
 */
package com.symelor.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import com.squareup.picasso.Transformation;

/** Picasso transformation that draws the image in shades of grey. */
public class GrayscaleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        // createBitmap always returns a new bitmap, so the source is recycled here, as Picasso
        // expects.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so grey and original copies are cached
        // separately.
        return "grayscale";
    }
}
