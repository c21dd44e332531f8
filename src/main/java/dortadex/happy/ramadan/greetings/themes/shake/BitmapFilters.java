package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Class providing Bitmap filters.
 * NOTE: All of these will take a while to complete, so calling them on the
 * main thread is inadvisable.
 */
public final class BitmapFilters {


    /**
     * Invert a Bitmap by inverting each color channel value
     *
     * @param source
     *            image
     * @return Bitmap with inverted colors
     */
    public static Bitmap invert(Bitmap source) {
        // get image size
        Bitmap bmRet = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        // The output has the source's size and config. Alpha is copied as is and only RGB is
        // inverted, e.g. red 200 becomes 55.
        int height = source.getHeight();
        int width = source.getWidth();
        int pixel;
        // iterate through all pixels
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // get pixel color
                pixel = source.getPixel(x, y);
                // invert each channel color
                bmRet.setPixel(x, y, Color.argb(Color.alpha(pixel), 255 - Color.red(pixel), 255 - Color.green(pixel), 255 - Color.blue(pixel)));
            }
        }
        return bmRet;
    }

    /**
     * Modify an image's color levels by value
     *
     * @param bmpOriginal
     *            image
     * @param rf
     *            red factor
     * @param gf
     *            green factor
     * @param bf
     *            blue factor
     * @return filtered Bitmap
     */
    public static Bitmap scaleChannels(Bitmap bmpOriginal, double rf, double gf, double bf) {

        int width, height;
        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();

        Bitmap bmOut = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
        int A, R, G, B;
        int pixel;
        // Each output pixel depends only on the same source pixel, so the column-first loop order
        // does not change the result.
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {

                // get pixel color
                pixel = bmpOriginal.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);

                // scale each channel, truncating the result and keeping it at most 255
                R = (int) (R * rf);
                if (R > 255) R = 255;
                // Factors below 1 darken, e.g. red 200 with rf 0.5 becomes 100.
                G = (int) (G * gf);
                if (G > 255) G = 255;
                B = (int) (B * bf);
                if (B > 255) B = 255;

                // apply new pixel color to output image
                bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }

        return bmOut;
    }

    /**
     * Reduce each color channel (RGB) value to a certain number of shades
     *
     * @param bmpOriginal
     *            image
     * @param n
     *            size of each shade interval
     * @return Bitmap with quantized color levels
     */
    public static Bitmap quantize(Bitmap bmpOriginal, int n) {
        int width, height;

        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();

        Bitmap bmOut = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
        int r, g, b, A, R, G, B;
        int pixel;

        // n must be non-zero, because the % below throws ArithmeticException on zero.
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get pixel color
                pixel = bmpOriginal.getPixel(x, y);
                // retrieve color of all channels
                A = Color.alpha(pixel);
                // Each channel rounds to the nearest multiple of n and then drops by 1, e.g. n=64
                // and R=100 give 132 - 4 - 1 = 127.
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // divide each channel into intervals of size n
                r = (R + n / 2 - ((R + n / 2) % n)) - 1;
                // A channel that rounds down to 0 comes out as -1, e.g. n=64 and R=10 give 42 - 42
                // - 1, so it is raised back to 0.
                if (r < 0)
                    r = 0;
                // One that rounds past 256, e.g. n=100 and R=255 give 299, is lowered to 255.
                if (r > 255)
                    r = 255;
                g = (G + n / 2 - ((G + n / 2) % n)) - 1;
                if (g < 0)
                    g = 0;
                if (g > 255)
                    g = 255;
                b = (B + n / 2 - (((B + n / 2)) % n)) - 1;
                if (b < 0)
                    b = 0;
                if (b > 255)
                    b = 255;
                bmOut.setPixel(x, y, Color.argb(A, r, g, b));
            }
        }

        return bmOut;
    }

    /**
     * Boost a single color channel (RGB) value
     *
     * @param bmp
     *            image
     * @param channel
     *            (1=R 2=G 3=B)
     * @param boost
     *            intensity
     * @return Bitmap with channel value boosted
     */
    public static Bitmap boostChannel(Bitmap bmp, int channel, float boost) {
        int width, height;
        width = bmp.getWidth();
        height = bmp.getHeight();
        Bitmap bmOut = Bitmap.createBitmap(width, height, bmp.getConfig());
        int alpha, green, blue, red;
        int pixel;
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get color value
                pixel = bmp.getPixel(x, y);
                alpha = Color.alpha(pixel);
                // retrieve channel values
                red = Color.red(pixel);
                green = Color.green(pixel);
                blue = Color.blue(pixel);
                // increase value of selected color
                if (channel == 1) {
                    // boost is a fraction added to 1, e.g. boost 0.5 takes red 200 to 300, which
                    // is capped at 255.
                    red = (int) (red * (1 + boost));
                    if (red > 255)
                        red = 255;
                } else if (channel == 2) {
                    green = (int) (green * (1 + boost));
                    if (green > 255)
                        green = 255;
                } else if (channel == 3) {
                    blue = (int) (blue * (1 + boost));
                    if (blue > 255)
                        blue = 255;
                }
                // A channel value other than 1, 2 or 3 leaves the pixel's colour unchanged.
                bmOut.setPixel(x, y, Color.argb(alpha, red, green, blue));
            }
        }
        return bmOut;
    }

    /**
     * Gets a grayscale copy of the source image
     *
     * @param source
     *            input
     * @return copy with grayscaled pixels
     */
    public static Bitmap grayscale(Bitmap source) {
        // get image size
        Bitmap bmRet = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        int width = source.getWidth();
        int height = source.getHeight();
        int pixel;
        int A, R, G, B;
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get pixel color
                pixel = source.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // use NTSC Grayscale calculation method
                int gray = (int) ((0.299 * R) + (0.587 * G) + (0.114 * B));
                // The weights sum to 1, so gray stays within 0-255, e.g. pure red (255,0,0) gives
                // 76.
                bmRet.setPixel(x, y, Color.argb(A, gray, gray, gray));
            }
        }
        return bmRet;
    }

    /**
     * Converts each pixel to its gray level and adds ten times the given
     * amount to each channel
     *
     * @param bmpOriginal
     *            image
     * @param redTint
     *            amount added to the red channel
     * @param greenTint
     *            amount added to the green channel
     * @param blueTint
     *            amount added to the blue channel
     * @return tinted Bitmap
     */
    public static Bitmap sepiaToning(Bitmap bmpOriginal, double redTint, double greenTint, double blueTint) {
        int width, height;

        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();


        int pixel, A, fR, fG, fB, gray;

        Bitmap bmOut = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());

        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get one pixel color
                pixel = bmpOriginal.getPixel(x, y);
                A = Color.alpha(pixel);
                fR = Color.red(pixel);
                fG = Color.green(pixel);
                // weighted gray level of the pixel
                gray = (int) (Color.blue(pixel) * 0.11 + (0.3 * fR + 0.59 * fG));

                // The source hue is discarded because all three outputs start from the same gray
                // level. Each tint counts ten times, e.g. gray 100 with redTint 5 gives 150.
                fR = (int) (gray + 10.0 * redTint);
                if (fR > 255) fR = 255;
                if (fR < 0) fR = 0;

                fG = (int) (gray + 10.0 * greenTint);
                if (fG > 255) fG = 255;
                if (fG < 0) fG = 0;

                fB = (int) (gray + 10.0 * blueTint);
                if (fB > 255) fB = 255;
                if (fB < 0) fB = 0;

                bmOut.setPixel(x, y, Color.argb(A, fR, fG, fB));
            }
        }
        return bmOut;
    }

    /**
     * Applies a bit mask to the source image
     *
     * @param source
     *            input
     * @param bitmask
     *            arbitrary bit mask
     * @return masked Bitmap
     */
    public static Bitmap applyBitMask(Bitmap source, int bitmask) {
        int width = source.getWidth();
        int height = source.getHeight();
        int pix[] = new int[width * height];
        source.getPixels(pix, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {

                // The mask covers all 32 bits, alpha included, e.g. 0xFFFF0000 keeps alpha and red
                // and zeroes green and blue.
                pix[y * width + x] &= bitmask;

            }

        // The output is always ARGB_8888 whatever the source config. The row-major index above
        // matches the stride width passed to getPixels.
        Bitmap second = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        second.setPixels(pix, 0, width, 0, 0, width, height);
        return second;
    }

    /**
     * Gamma color correction
     *
     * @param bmpOriginal
     *            image
     * @return gamma corrected Bitmap
     */
    public static Bitmap gammaCorrect(Bitmap bmpOriginal) {
        // create output bitmap

        Bitmap bmOut = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), bmpOriginal.getConfig());

        // get image size

        int width = bmpOriginal.getWidth();

        int height = bmpOriginal.getHeight();

        // Lookup tables let pow run 256 times per table instead of once per pixel.
        int[] gammaR = new int[256];

        int[] gammaG = new int[256];

        int[] gammaB = new int[256];

        // inverse of a gamma of 1.8
        double gammaCorrection = 0.5555555555555556;



        // All three tables are filled with the same curve, so they hold identical values.
        for (int i = 0; i < 256; ++i) {

            // Adding 0.5 rounds to nearest, e.g. i=64 gives 118.3 + 0.5, stored as 118. Input 0
            // maps to 0 and 255 maps to 255.
            gammaR[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, gammaCorrection)) + 0.5));

            gammaG[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, gammaCorrection)) + 0.5));

            gammaB[i] = Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, gammaCorrection)) + 0.5));

        }

        int pixel, A;

        for (int x = 0; x < width; ++x) {

            for (int y = 0; y < height; ++y) {

                // get pixel color

                pixel = bmpOriginal.getPixel(x, y);

                A = Color.alpha(pixel);

                // look up gamma

                int fR = gammaR[Color.red(pixel)];

                int fG = gammaR[Color.green(pixel)];

                int fB = gammaR[Color.blue(pixel)];

                bmOut.setPixel(x, y, Color.argb(A, fR, fG, fB));

            }

        }



        return bmOut;

    }

    public static Bitmap adjustContrast(Bitmap bmpOriginal) {
        int width, height;
        width = bmpOriginal.getWidth();
        height = bmpOriginal.getHeight();

        Bitmap bmOut = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
        int A;
        // 1.7 squared gives 2.89, which stretches each channel away from mid-gray 0.5.
        double contrast = Math.pow(1.7, 2);
        int pixel;
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {

                // get pixel color

                pixel = bmpOriginal.getPixel(x, y);

                A = Color.alpha(pixel);

                // Red 140 becomes (0.549 - 0.5) * 2.89 + 0.5 = 0.642, times 255 gives 163. Red 200
                // gives 337 and red 0 gives -240, so both need the clamp.
                int RF = (int) (((((Color.red(pixel) / 255.0) - 0.5) * contrast) + 0.5) * 255.0);

                if (RF < 0) RF = 0;

                else if (RF > 255) RF = 255;



                int GF = (int) (((((Color.green(pixel) / 255.0) - 0.5) * contrast) + 0.5) * 255.0);

                if (GF < 0) GF = 0;

                else if (GF > 255) GF = 255;


                int BF = (int) (((((Color.blue(pixel) / 255.0) - 0.5) * contrast) + 0.5) * 255.0);

                if (BF < 0) BF = 0;

                else if (BF > 255) BF = 255;



                bmOut.setPixel(x, y, Color.argb(A, RF, GF, BF));

            }

        }

        return bmOut;

    }

    public static Bitmap brighten(Bitmap bitmap) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();



        Bitmap bmOut = Bitmap.createBitmap(width, height, bitmap.getConfig());



        int A, R, G, B;

        int pixel;

        // Every channel gains a fixed 80, e.g. 100 becomes 180 and 200 is capped at 255. The lower
        // clamps matter only if this value is negative.
        int brightness = 80;



        for(int x = 0; x < width; ++x) {

            for(int y = 0; y < height; ++y) {

                // get pixel color

                pixel = bitmap.getPixel(x, y);

                A = Color.alpha(pixel);

                R = Color.red(pixel);

                G = Color.green(pixel);

                B = Color.blue(pixel);



                // increase/decrease each channel

                R += brightness;

                if (R > 255) { R = 255; }

                else if (R < 0) { R = 0; }



                G += brightness;

                if (G > 255) { G = 255; }

                else if (G < 0) { G = 0; }



                B += brightness;

                if (B > 255) { B = 255; }

                else if (B < 0) { B = 0; }



                // apply new pixel color to output bitmap

                bmOut.setPixel(x, y, Color.argb(A, R, G, B));

            }

        }



        // return final image

        return bmOut;

    }

    public static Bitmap gaussianBlur(
            Bitmap source) {
        double[][] GaussianBlurConfig = new double[][] {
                {1, 2, 1},
                {2, 4, 2},
                {1, 2, 1}
        };
        ConvolutionKernel convMatrix = new ConvolutionKernel();
        convMatrix.applyConfig(GaussianBlurConfig);
        // The kernel weights sum to 16, the value given as factor.
        convMatrix.factor = 16;
        convMatrix.offset = 0;
        return ConvolutionKernel.computeConvolution3x3(source, convMatrix);
    }

    public static Bitmap sharpen(
            Bitmap source) {
        double[][] SharpConfig = new double[][] {
                {-1, -1, -1},
                {-1, 9, -1},
                {-1, -1, -1}
        };
        ConvolutionKernel convMatrix = new ConvolutionKernel();
        convMatrix.applyConfig(SharpConfig);
        // The weights sum to 1 (9 - 8), matching factor 1.
        convMatrix.factor = 1;
        convMatrix.offset = 0;
        return ConvolutionKernel.computeConvolution3x3(source, convMatrix);
    }

    public static Bitmap detailEnhance(Bitmap source) {
        ConvolutionKernel convMatrix = new ConvolutionKernel();
        convMatrix.setAll(1);
        convMatrix.matrix[1][1] = 100;
        // setAll(1) plus a centre of 100 gives a weight sum of 8 + 100 = 108, the value given as
        // factor.
        convMatrix.factor = 100 + 8;
        convMatrix.offset = 1;
        return ConvolutionKernel.computeConvolution3x3(source, convMatrix);
    }

    public static Bitmap edgeDetect(Bitmap source) {
        double[][] EdgeDetectConfig = new double[][] {
                {-1, -0, -1},
                {0, 4, 0},
                {-1, -0, -1}
        };
        ConvolutionKernel convMatrix = new ConvolutionKernel();
        convMatrix.applyConfig(EdgeDetectConfig);
        // The weights sum to 0 (4 - 4), so flat areas have a zero weighted sum, and offset is 127
        // rather than 0.
        convMatrix.factor = 1;
        convMatrix.offset = 127;
        return ConvolutionKernel.computeConvolution3x3(source, convMatrix);
    }

    public static Bitmap diagonalEmboss(Bitmap source) {
        ConvolutionKernel convMatrix = new ConvolutionKernel();
        convMatrix.setAll(0);
        convMatrix.matrix[0][0] = -2;
        convMatrix.matrix[1][1] = 2;
        // The weights sum to 0 (-2 + 2), and offset is 95.
        convMatrix.factor = 1;
        convMatrix.offset = 95;
        return ConvolutionKernel.computeConvolution3x3(source, convMatrix);
    }

    public static Bitmap rotateHue(Bitmap source) {
        int width, height;
        width = source.getWidth();
        height = source.getHeight();
        int[] pix = new int[width * height];
        source.getPixels(pix, 0, width, 0, 0, width, height);
        int RY, BY, RYY, GYY, BYY, R, G, B, Y;
        // about 100 degrees in radians
        double angle = 1.7453277777777778;
        // Sine and cosine are kept as fixed-point ints scaled by 256, and the /256 below undoes
        // the scale. Here C = -44 (cos ≈ -0.174) and S = 252 (sin ≈ 0.985).
        int S = (int) (256.0 * Math.sin(angle));
        int C = (int) (256.0 * Math.cos(angle));
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                // RGB 2 YIQ
                R = (pix[(i * width) + j] >> 16) & 0xff;
                G = (pix[(i * width) + j] >> 8) & 0xff;
                B = pix[(i * width) + j] & 0xff;
                // Weights are in hundredths with integer division, which truncates toward zero, so
                // negative chroma rounds toward zero.
                Y = ((30 * R + 59 * G + 11 * B) / 100);

                RY = ((70 * R - 59 * G - 11 * B) / 100);
                BY = (((-30) * R - 59 * G + 89 * B) / 100);
                // Rotate Hue
                RYY = (C * RY + S * BY) / 256;
                BYY = (-S * RY + C * BY) / 256;
                GYY = (((-51) * RYY - 19 * BYY) / 100);
                // YIQ 2 RGB and scaling
                R = ((Y + RYY));
                G = ((Y + GYY));
                B = ((Y + BYY));
                // Rotated chroma can push a channel outside 0-255, so each is clamped before
                // repacking.
                R = (R < 0) ? 0 : ((R > 255) ? 255 : R);
                G = (G < 0) ? 0 : ((G > 255) ? 255 : G);
                B = (B < 0) ? 0 : ((B > 255) ? 255 : B);
                // Alpha is always forced to fully opaque.
                pix[(i * width) + j] = (0xff000000 | (R << 16) | (G << 8) | B);
            }
        Bitmap second = Bitmap.createBitmap(width, height, source.getConfig());
        second.setPixels(pix, 0, width, 0, 0, width, height);
        return second;
    }

    public static Bitmap addRandomTint (Bitmap source) {
        int width, height;
        width = source.getWidth();
        height = source.getHeight();
        int[] pix = new int[width * height];
        source.getPixels(pix, 0, width, 0, 0, width, height);
        // A new unseeded Random is used each call, so the output differs between calls.
        Random ran = new Random();
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                // OR can only set bits, so each channel stays the same or grows. Color.rgb sets
                // alpha to 0xFF, so every pixel ends opaque. nextInt(255) yields 0-254.
                pix[(i * width) + j] = (pix[(i * width) + j]) | (Color.rgb(ran.nextInt(255), ran.nextInt(255), ran.nextInt(255)));
            }
        Bitmap second = Bitmap.createBitmap(width, height, source.getConfig());
        second.setPixels(pix, 0, width, 0, 0, width, height);
        return second;
    }

    public static Bitmap boostSaturation (Bitmap source) {
        int width, height;
        width = source.getWidth();
        height = source.getHeight();
        int[] pix = new int[width * height];
        float[] hsv = new float[3];
        source.getPixels(pix, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                Color.colorToHSV(pix[(i * width) + j], hsv);
                hsv[1] *= 2;
                hsv[1] = Math.max(0, Math.min(hsv[1], 1));
                // The boosted colour replaces the pixel and keeps its alpha; greys stay grey.
                pix[(i * width) + j] = Color.HSVToColor(Color.alpha(pix[(i * width) + j]), hsv);
            }
        Bitmap second = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        second.setPixels(pix, 0, width, 0, 0, width, height);
        return second;
    }

    public static Bitmap shiftHue (Bitmap source) {
        int width, height;
        width = source.getWidth();
        height = source.getHeight();
        int[] pix = new int[width * height];
        float[] hsv = new float[3];
        source.getPixels(pix, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                Color.colorToHSV(pix[(i * width) + j], hsv);
                // Hue doubles and is clamped to 360, e.g. 100° becomes 200° and 270° becomes 360°.
                hsv[0] *= 2;
                hsv[0] = Math.max(0, Math.min(hsv[0], 360));
                pix[(i * width) + j] = pix[(i * width) + j] | Color.HSVToColor(hsv);
            }
        Bitmap second = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        second.setPixels(pix, 0, width, 0, 0, width, height);
        return second;
    }

}
