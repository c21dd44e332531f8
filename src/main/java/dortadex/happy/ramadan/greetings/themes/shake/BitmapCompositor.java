/*
 * Combines bitmaps into new ARGB_8888 bitmaps that the caller owns. cropToFrame draws a composite
 * over a subject and copies a target-sized window around their shared centre, blanking everything
 * from marker-coloured pixels outward. applyMask cuts a scaled subject to a mask's alpha and draws
 * a composite over it. cropToFrame recycles both of its inputs, and applyMask recycles its mask
 * and composite.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Class providing functions to combine Bitmaps of various formats, sources,
 * original sizes, etc.
 */
public final class BitmapCompositor {

    /**
     * Composites a Bitmap with another Bitmap, returning the cropped result.
     * Pixels of the marker color (234, 157, 33) bound the area that is kept;
     * everything from the marker outward is made transparent.
     *
     * @param subject
     *            image
     * @param composite
     *            image
     * @param targetWidth
     *            width of the result
     * @param targetHeight
     *            height of the result
     * @return cropped Bitmap
     */
    public static Bitmap cropToFrame(Bitmap subject, Bitmap composite, int targetWidth, int targetHeight) {

        // The working copy takes the subject's size, and composite is drawn at the origin over it,
        // so any part of composite beyond the subject's bounds is lost and marker pixels from
        // either image count.
        Bitmap copy = Bitmap.createBitmap(subject.getWidth(), subject.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(copy);

        comboImage.drawBitmap(subject, 0f, 0f, null);
        comboImage.drawBitmap(composite, 0f, 0f, null);

        // The copy's centre (w/2, h/2) maps onto the result's centre, so each output pixel takes
        // the copy pixel at the same offset from centre. Example: for a 200x200 copy and a 100x100
        // target, the left walk writes result x 50..0 from copy x 100..50, and the right walk
        // writes result x 50..99 from copy x 100..149, so copy columns 50..149 are kept.
        Bitmap finalBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Set when a marker is met during one horizontal walk, and reset before each walk, so
        // clearing never carries into the other direction or the next row.
        Boolean shouldClear = false;


        // Both vertical passes start at the centre row and walk outward, each stopping at whichever
        // bitmap edge it reaches first. The centre row is written twice with the same values.
        int yUp = copy.getHeight()/2;
        int yDown = copy.getHeight()/2;
        int xLeft = copy.getWidth()/2;
        int xRight = copy.getWidth()/2;

        int yUpFinal = finalBmp.getHeight()/2;
        int yDownFinal = finalBmp.getHeight()/2;
        int xLeftFinal = finalBmp.getWidth()/2;
        int xRightFinal = finalBmp.getWidth()/2;

        while (yUp >= 0 && yUpFinal >= 0) {
            shouldClear = false;
            while (xLeft >= 0 && xLeftFinal >= 0) {
                int color = copy.getPixel(xLeft, yUp);
                // Only an exact RGB match counts and alpha is ignored; the marker pixel itself is
                // also written transparent.
                if (Color.red(color) == 234 && Color.green(color) == 157
                        && Color.blue(color) == 33) {
                    shouldClear = true;
                    finalBmp.setPixel(xLeftFinal, yUpFinal, Color.TRANSPARENT);
                }else {
                    if (shouldClear) {
                        finalBmp.setPixel(xLeftFinal, yUpFinal, Color.TRANSPARENT);
                    } else {
                        finalBmp.setPixel(xLeftFinal, yUpFinal, color);
                    }
                }
                xLeftFinal--;
                xLeft--;
            }
            shouldClear = false;
            while (xRight < copy.getWidth() && xRightFinal < finalBmp.getWidth()) {
                int color = copy.getPixel(xRight, yUp);
                if (Color.red(color) == 234 && Color.green(color) == 157
                        && Color.blue(color) == 33) {
                    shouldClear = true;
                    finalBmp.setPixel(xRightFinal, yUpFinal, Color.TRANSPARENT);
                }else {
                    if (shouldClear) {
                        finalBmp.setPixel(xRightFinal, yUpFinal, Color.TRANSPARENT);
                    } else {
                        finalBmp.setPixel(xRightFinal, yUpFinal, color);
                    }
                }
                xRightFinal++;
                xRight++;
            }
            // A marker in the centre column ends the whole vertical pass: this row and every
            // result row beyond it in this direction are cleared across the full width.
            int color = copy.getPixel(copy.getWidth()/2, yUp);
            if (Color.red(color) == 234 && Color.green(color) == 157
                    && Color.blue(color) == 33) {
                while (yUpFinal >= 0) {
                    for (int i = 0; i < finalBmp.getWidth(); i++) {
                        finalBmp.setPixel(i, yUpFinal, Color.TRANSPARENT);
                    }
                    yUpFinal--;
                }
                break;
            }
            yUp--;
            yUpFinal--;
            xLeft = copy.getWidth()/2;
            xRight = copy.getWidth()/2;
            xLeftFinal = finalBmp.getWidth()/2;
            xRightFinal = finalBmp.getWidth()/2;
        }
        // The break in the upward pass skips the cursor resets at the end of its loop body, so
        // they are redone here before the downward pass.
        xLeft = copy.getWidth()/2;
        xRight = copy.getWidth()/2;
        xLeftFinal = finalBmp.getWidth()/2;
        xRightFinal = finalBmp.getWidth()/2;
        while (yDown < copy.getHeight() && yDownFinal < finalBmp.getHeight()) {
            shouldClear = false;
            while (xLeft >= 0 && xLeftFinal >= 0) {
                int color = copy.getPixel(xLeft, yDown);
                if (Color.red(color) == 234 && Color.green(color) == 157
                        && Color.blue(color) == 33) {
                    shouldClear = true;
                    finalBmp.setPixel(xLeftFinal, yDownFinal, Color.TRANSPARENT);
                }else {
                    if (shouldClear) {
                        finalBmp.setPixel(xLeftFinal, yDownFinal, Color.TRANSPARENT);
                    } else {
                        finalBmp.setPixel(xLeftFinal, yDownFinal, color);
                    }
                }
                xLeftFinal--;
                xLeft--;
            }
            shouldClear = false;
            while (xRight < copy.getWidth() && xRightFinal < finalBmp.getWidth()) {
                int color = copy.getPixel(xRight, yDown);
                if (Color.red(color) == 234 && Color.green(color) == 157
                        && Color.blue(color) == 33) {
                    shouldClear = true;
                    finalBmp.setPixel(xRightFinal, yDownFinal, Color.TRANSPARENT);
                }else {
                    if (shouldClear) {
                        finalBmp.setPixel(xRightFinal, yDownFinal, Color.TRANSPARENT);
                    } else {
                        finalBmp.setPixel(xRightFinal, yDownFinal, color);
                    }
                }
                xRightFinal++;
                xRight++;
            }
            int color = copy.getPixel(copy.getWidth()/2, yDown);
            if (Color.red(color) == 234 && Color.green(color) == 157
                    && Color.blue(color) == 33) {
                while (yDownFinal < finalBmp.getHeight()) {
                    for (int i = 0; i < finalBmp.getWidth(); i++) {
                        finalBmp.setPixel(i, yDownFinal, Color.TRANSPARENT);
                    }
                    yDownFinal++;
                }
                break;
            }
            yDown++;
            yDownFinal++;
            xLeft = copy.getWidth()/2;
            xRight = copy.getWidth()/2;
            xLeftFinal = finalBmp.getWidth()/2;
            xRightFinal = finalBmp.getWidth()/2;
        }

        // Both inputs are recycled, so callers must not draw or reuse them after this call.
        subject.recycle();
        composite.recycle();
        copy.recycle();
        return finalBmp;
    }

    /**
     * Apply a mask to an image
     *
     * @param subject
     *            image
     * @param mask
     *            image with alpha values
     * @param composite
     *            image drawn on top of the masked result
     * @return masked Bitmap
     */
    public static Bitmap applyMask(Bitmap subject, Bitmap mask, Bitmap composite) {
        // The subject is scaled to the mask's size so the two line up pixel for pixel; composite
        // is not scaled and is drawn at the origin at its own size.
        subject = Bitmap.createScaledBitmap(subject, mask.getWidth(), mask.getHeight(), true);
        Bitmap finalBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(finalBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the subject already drawn and multiplies it by the mask's alpha: where the
        // mask is transparent the result is transparent, and where it is opaque the subject shows
        // unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        comboImage.drawBitmap(subject, 0f, 0f, null);
        comboImage.drawBitmap(mask, 0f, 0f, paint);
        paint.setXfermode(null);
        comboImage = new Canvas(finalBitmap);
        comboImage.drawBitmap(finalBitmap, 0f, 0f, null);
        // Drawn with no paint, so composite is blended over the masked subject with normal
        // source-over.
        comboImage.drawBitmap(composite, 0f, 0f, null);

        // Mask and composite are recycled along with the scaled subject; only the returned bitmap
        // stays usable.
        mask.recycle();
        composite.recycle();
        subject.recycle();
        return finalBitmap;
    }


}
