package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A 3x3 convolution kernel. matrix[row][column] weighs the neighbour at that row and column
 * around a pixel; the weighted sum is divided by factor and offset is added.
 */
final class ConvolutionKernel {
    public static final int SIZE = 3;

    public double[][] matrix = new double[SIZE][SIZE];
    public double factor = 1;
    public double offset = 1;

    public void setAll(double value) {
        for (int y = 0; y < SIZE; ++y) {
            for (int x = 0; x < SIZE; ++x) {
                matrix[y][x] = value;
            }
        }
    }

    public void applyConfig(double[][] config) {
        for (int y = 0; y < SIZE; ++y) {
            for (int x = 0; x < SIZE; ++x) {
                matrix[y][x] = config[y][x];
            }
        }
    }

    /**
     * Each channel of a pixel becomes (sum of weight * neighbour channel) / factor + offset,
     * truncated and clamped to 0-255. Alpha is the source pixel's. The one pixel border has no
     * full neighbourhood and keeps its source values.
     */
    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionKernel kernel) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = pixels.clone();

        for (int y = 1; y < height - 1; ++y) {
            for (int x = 1; x < width - 1; ++x) {
                double sumR = 0, sumG = 0, sumB = 0;
                for (int i = 0; i < SIZE; ++i) {
                    for (int j = 0; j < SIZE; ++j) {
                        int pixel = pixels[(y - 1 + i) * width + (x - 1 + j)];
                        double weight = kernel.matrix[i][j];
                        sumR += weight * Color.red(pixel);
                        sumG += weight * Color.green(pixel);
                        sumB += weight * Color.blue(pixel);
                    }
                }
                result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
                        clamp(sumR / kernel.factor + kernel.offset),
                        clamp(sumG / kernel.factor + kernel.offset),
                        clamp(sumB / kernel.factor + kernel.offset));
            }
        }

        Bitmap output = Bitmap.createBitmap(width, height, src.getConfig());
        output.setPixels(result, 0, width, 0, 0, width, height);
        return output;
    }

    private static int clamp(double value) {
        int channel = (int) value;
        return channel < 0 ? 0 : (channel > 255 ? 255 : channel);
    }
}
