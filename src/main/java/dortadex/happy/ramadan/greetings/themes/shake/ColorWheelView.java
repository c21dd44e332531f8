/*
 * Draws a 320 by 320 colour picker: a gradient ring around a filled centre dot that shows the
 * current colour. Touching the ring sets the dot to the colour under the finger, computed from the
 * same stop list the ring's sweep gradient uses. A touch that starts and ends on the dot reports
 * that colour to FontColorListener. onTouchEvent sets the flags and colour that onDraw renders.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class ColorWheelView extends View {
    private final Paint dotPaint;
    private final Paint ringPaint;
    /**
     * Stops shared by the ring shader and the touch lookup; null positions space them evenly, so
     * drawn and picked colours match.
     */
    private final int[] gradientColors;
    private final FontColorListener listener;
    /**
     * True while a touch that began on the dot is in progress; moves then pick no colour.
     */
    private boolean touchInsideCircle;
    /**
     * Whether that touch is over the dot now; chooses an opaque or half-transparent outline.
     */
    private boolean highlighted;

    ColorWheelView(Context context, FontColorListener listener, int dotColor) {
        super(context);
        this.listener = listener;
        gradientColors = new int[]{0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
                0xFFFFFF00, 0xFFFF0000, 0xFF000000, 0x00FFFFFF};
        SweepGradient ringShader = new SweepGradient(0, 0, gradientColors, null);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(ringShader);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(100);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(dotColor);
        dotPaint.setStrokeWidth(5);
    }

    /**
     * Blends one channel: going from 0 to 255 at ratio 0.4 gives 102.
     */
    private static int interpolate(int color0, int color1, float ratio) {
        return color0 + Math.round(ratio * (color1 - color0));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        final float centerRadius = 160;
        final float halfStrokeWidth = ringPaint.getStrokeWidth() * 0.5f;
        // A stroke of 100 centred on radius 160 - 50 = 110 makes the ring cover radii 60 to 160.
        final float outerRadiusX = centerRadius - halfStrokeWidth;
        final float outerRadiusY = centerRadius - halfStrokeWidth;
        canvas.translate(160, 160);
        canvas.drawOval(new RectF(-outerRadiusX, -outerRadiusY, outerRadiusX, outerRadiusY), ringPaint);
        canvas.drawCircle(0, 0, 32, dotPaint);
        if (touchInsideCircle) {
            final int dotColor = dotPaint.getColor();
            dotPaint.setStyle(Paint.Style.STROKE);
            if (highlighted) {
                dotPaint.setAlpha(0xFF);
            } else {
                dotPaint.setAlpha(0x80);
            }
            // The outline at radius 37 sits just outside the dot; setAlpha changed the paint
            // colour, so colour and fill style are restored afterwards.
            canvas.drawCircle(0, 0, 32 + dotPaint.getStrokeWidth(), dotPaint);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(dotColor);
        }
    }

    @Override
    protected final void onMeasure(int wSpec, int hSpec) {
        // Fixed size matching the hard-coded 160 offsets, whatever the parent's specs.
        setMeasuredDimension(160+160, 160+160);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX() - 160;
        final float y = event.getY() - 160;
        final boolean inCenter = Math.sqrt(x * x + y * y) <= 32;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInsideCircle = inCenter;
                if (inCenter) {
                    highlighted = true;
                    invalidate();
                    break;
                }
                // a touch on the ring falls through and picks its colour at once
            case MotionEvent.ACTION_MOVE:
                if (touchInsideCircle) {
                    if (highlighted != inCenter) {
                        highlighted = inCenter;
                        invalidate();
                    }
                } else {
                    // On screen atan2 runs clockwise from the positive x axis, like the sweep
                    // gradient; dividing by 2π and wrapping negatives gives 0..1, so straight up
                    // becomes 0.75.
                    float angle = (float) Math.atan2(y, x) / 6.283185f;
                    if (angle < 0) {
                        angle += 1f;
                    }
                    int color;
                    if (angle <= 0.0f) {
                        color = gradientColors[0];
                    } else if (angle >= 1.0f) {
                        color = gradientColors[gradientColors.length - 1];
                    } else {
                        // With nine stops p spans 0..8; angle 0.3 gives p 2.4, blending entries 2
                        // and 3 at 0.4.
                        float p = angle * (gradientColors.length - 1);
                        int i = (int) p;
                        p -= i;
                        int c0 = gradientColors[i];
                        int c1 = gradientColors[i + 1];
                        int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
                        int r = interpolate(Color.red(c0), Color.red(c1), p);
                        int g = interpolate(Color.green(c0), Color.green(c1), p);
                        int b = interpolate(Color.blue(c0), Color.blue(c1), p);
                        color = Color.argb(a, r, g, b);
                    }
                    dotPaint.setColor(color);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchInsideCircle) {
                    // Reports only when the touch also ended on the dot.
                    if (inCenter)
                        listener.onColorPicked(dotPaint.getColor());
                    touchInsideCircle = false;
                    invalidate();
                }
                break;
        }
        return true;
    }
}
