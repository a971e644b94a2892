// Stand-in for RoundCornerProgressBar (com.akexorcist.roundcornerprogressbar): a rounded horizontal bar drawn as
// background, secondary progress and progress (one colour or a left-to-right gradient).
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private float max = 100f;
    private float progress = 0f;
    private float secondaryProgress = 0f;
    private int radius = -1;
    private int padding = 0;
    private int progressBackgroundColor = Color.parseColor("#757575");
    private int[] progressColors = {Color.parseColor("#FFFFFF")};
    private int[] secondaryProgressColors = {Color.parseColor("#CCCCCC")};
    private boolean reverse = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    /**
     * The attributes are ignored here, so XML settings such as rcProgress, rcMax, rcRadius or
     * rcProgressColor have no effect; the real library reads them, and every value stays at the
     * field defaults until a setter is called.
     */
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        if (max >= 0) this.max = max;
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Kept within 0..max. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = Math.max(0f, Math.min(max, secondaryProgress));
        invalidate();
    }

    public void setSecondaryProgress(int secondaryProgress) {
        setSecondaryProgress((float) secondaryProgress);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        invalidate();
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    public int getProgressColor() {
        return progressColors[0];
    }

    public void setProgressColor(int color) {
        progressColors = new int[]{color};
        invalidate();
    }

    public int[] getProgressColors() {
        return progressColors.clone();
    }

    public void setProgressColors(int[] colors) {
        if (colors == null || colors.length == 0) return;
        progressColors = colors.clone();
        invalidate();
    }

    public int getSecondaryProgressColor() {
        return secondaryProgressColors[0];
    }

    public void setSecondaryProgressColor(int color) {
        secondaryProgressColors = new int[]{color};
        invalidate();
    }

    public int[] getSecondaryProgressColors() {
        return secondaryProgressColors.clone();
    }

    public void setSecondaryProgressColors(int[] colors) {
        if (colors == null || colors.length == 0) return;
        secondaryProgressColors = colors.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float r = radius < 0 ? h / 2f : radius;
        paint.setShader(null);
        paint.setColor(progressBackgroundColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        drawBar(canvas, secondaryProgress, secondaryProgressColors, w, h, r);
        drawBar(canvas, progress, progressColors, w, h, r);
    }

    private void drawBar(Canvas canvas, float value, int[] colors, float w, float h, float r) {
        if (max <= 0 || value <= 0) return;
        float inner = w - 2 * padding;
        float len = inner * Math.min(1f, value / max);
        if (reverse) rect.set(w - padding - len, padding, w - padding, h - padding);
        else rect.set(padding, padding, padding + len, h - padding);
        if (colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        } else {
            paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, colors, null, Shader.TileMode.CLAMP));
        }
        float rr = Math.max(0, r - padding);
        canvas.drawRoundRect(rect, rr, rr, paint);
    }
}
