/*
 * A single sprite of a falling or rising animation. The constructor picks a random size, speed,
 * start column and drift. move steps the sprite and wraps it around the screen, avoid pushes it
 * away from a point, and draw paints it with an alpha chosen by its position. The Paint is static,
 * so every instance shares one alpha, and draw uses whatever the latest update from any instance
 * set.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public final class FallingBitmap {
    static Paint paint = new Paint();
    private boolean movingDown;
    private float speed;
    private int width;
    private int height;
    private Bitmap bitmap;
    private float startX;
    private float x;
    private float y;
    private int bottom;
    private float dodgeStep;
    private boolean dodging;
    private float drift;

    public FallingBitmap(Bitmap source, int h, int w) {
        Random randomGenerator = new Random();
        this.speed = 1.0F + randomGenerator.nextFloat() * 3.0F;
        // Scale is under 0.5 and is raised to 0.1 when it is at or under 0.01. For example, a 200
        // by 100 source at scale 0.3 gives a 60 by 30 sprite.
        float scale = randomGenerator.nextFloat() * 0.5F;
        if (scale <= 0.01D)
            scale = 0.1F;
        this.width = (int)(source.getWidth() * scale);
        this.height = (int)(scale * source.getHeight());
        try {
            this.bitmap = Bitmap.createScaledBitmap(source, this.width, this.height, true);
        } catch (Exception e) {
        }
        this.startX = randomGenerator.nextFloat() * w;
        this.x = this.startX;
        this.y = (-this.bitmap.getHeight());
        // The screen height plus the sprite height, so a falling sprite wraps only once it is
        // fully below the screen.
        this.bottom = (this.bitmap.getHeight() + h);
        this.dodgeStep = 8.0F;
        this.dodging = false;
        // Drift starts in 0 to 3 and is shifted into -1.5 to 1.5 pixels per step. For example, 2.0
        // becomes -1.0, which moves the sprite left.
        this.drift = randomGenerator.nextFloat() * 3.0F;
        if (this.drift >= 1.5D)
            this.drift -= 3.0F;
        this.paint.setAlpha(255);
    }

    /**
     * Integer fractions of bottom set the alpha. Falling with bottom 900, alpha is 255 up to y
     * 450, 220 up to 600, and 0 past 800. Rising mirrors this toward the top, so y 200 gives 160
     * because 180 <= 200 < 225.
     */
    private void updateAlpha() {
        if (this.movingDown) {
            if (this.y <= this.bottom / 2) {
                this.paint.setAlpha(255);
            }
            else if ((this.y > this.bottom / 2) && (this.y <= this.bottom * 2 / 3)) {
                this.paint.setAlpha(220);
            }
            else if ((this.y > this.bottom * 2 / 3) && (this.y <= this.bottom * 3 / 4)) {
                this.paint.setAlpha(190);
            }
            else if ((this.y > this.bottom * 3 / 4) && (this.y <= this.bottom * 4 / 5)) {
                this.paint.setAlpha(160);

            }else if ((this.y > this.bottom * 4 / 5) && (this.y <= this.bottom * 5 / 6)) {
                this.paint.setAlpha(140);
            }else if ((this.y > this.bottom * 5 / 6) && (this.y <= this.bottom * 6 / 7)) {
                this.paint.setAlpha(120);
            }else if ((this.y > this.bottom * 6 / 7) && (this.y <= this.bottom * 7 / 8)) {
                this.paint.setAlpha(90);
            }else if ((this.y > this.bottom * 7 / 8) && (this.y <= this.bottom * 8 / 9)) {
                this.paint.setAlpha(25);
            }else
                this.paint.setAlpha(0);
        }
        else if (this.y >= this.bottom / 2)
            this.paint.setAlpha(255);
        else if ((this.y < this.bottom / 2) && (this.y >= this.bottom / 3)) {
            this.paint.setAlpha(220);
        }
        else if ((this.y < this.bottom / 3) && (this.y >= this.bottom / 4)) {
            this.paint.setAlpha(190);
        }
        else if ((this.y < this.bottom / 4) && (this.y >= this.bottom / 5)) {
            this.paint.setAlpha(160);
        }
        else if ((this.y < this.bottom / 5) && (this.y >= this.bottom / 6))
            this.paint.setAlpha(140);
        else if ((this.y < this.bottom / 6) && (this.y >= this.bottom / 7))
            this.paint.setAlpha(120);
        else if ((this.y < this.bottom / 7) && (this.y >= this.bottom / 8))
            this.paint.setAlpha(100);
        else if ((this.y < this.bottom / 8) && (this.y >= this.bottom / 9))
            this.paint.setAlpha(80);
        else if ((this.y < this.bottom / 9) && (this.y >= this.bottom / 10))
            this.paint.setAlpha(25);
        else
            this.paint.setAlpha(0);
    }

    public final float getX() {
        return this.x;
    }

    /**
     * Steps away from the target on both axes by comparing the sprite's center with it. A center
     * exactly level with the target moves left or up.
     */
    public final void avoid(float targetX, float targetY) {
        float centerX = this.x + this.bitmap.getWidth() / 2.0F;
        float centerY = this.y + this.bitmap.getHeight() / 2.0F;
        if (centerX <= targetX) {
            this.x -= this.dodgeStep;
            if (centerY <= targetY) {
                this.y -= this.dodgeStep;
                updateAlpha();
            } else {
                this.y += this.dodgeStep;
                updateAlpha();
            }
        }else {
            this.x += this.dodgeStep;
            if (centerY <= targetY) {
                this.y -= this.dodgeStep;
                updateAlpha();
            } else {
                this.y += this.dodgeStep;
                updateAlpha();
            }
        }
        // Starting from 8, the step shrinks by a tenth per call and falls below 1 on the 20th call
        // (8 × 0.9^20 ≈ 0.97). At that point it resets to 8 and the dodge ends.
        this.dodgeStep = ((float)(this.dodgeStep * 0.9D));
        if (this.dodgeStep < 1.0D) {
            this.dodgeStep = 8.0F;
            this.dodging = false;
        }
    }

    public final void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, this.x, this.y, this.paint);
    }

    /**
     * The direction is stored so that later alpha updates, including those made by avoid, use the
     * falling or rising bands.
     */
    public final void move(boolean down) {
        this.movingDown = down;
        if (down) {
            this.y += this.speed;
            this.x += this.drift;
            updateAlpha();
            // Wrapping resets x to the start column, which clears any drift or dodge offset.
            if (this.y >= this.bottom) {
                this.y = (-this.bitmap.getHeight());
                this.x = this.startX;
            }
        }else {
            this.y -= this.speed;
            this.x += this.drift;
            updateAlpha();
            if (this.y <= -this.bitmap.getHeight()) {
                this.y = this.bottom;
                this.x = this.startX;
            }
        }
    }

    public final float getY() {
        return this.y;
    }

    public final boolean isDodging() {
        return this.dodging;
    }

    public final void startDodge() {
        this.dodging = true;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
