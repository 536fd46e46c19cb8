/*
 * Draws a row of star-shaped cells from two pieces of state, the mark and the tint colour. setMark
 * and setTintColor store their value and call invalidate, so the next onDraw picks it up.
 * onMeasure asks for five square cells side by side. onDraw rebuilds one shared Path for each
 * cell, fills it through a clip rectangle as far as the mark reaches, then strokes its outline.
 */
package com.obmemex.nowsports.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5: the stars are outlined in the tint colour and
 * filled up to the mark, so 3.5 fills three and a half stars.
 */
public class StarBar extends View {
    /**
     * Sets both the number of cells onMeasure asks for and the divisor onDraw uses for the cell
     * width.
     */
    private static final int STAR_COUNT = 5;

    /**
     * Both paints always get the same colour through setTintColor; they differ only in style.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star: buildStar resets it before each draw, so onDraw allocates no Path.
     */
    private final Path starPath = new Path();
    /**
     * Not clamped here; onDraw clamps each star's share to 0..1, so a negative mark fills nothing
     * and a mark above 5 fills every star.
     */
    private float mark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // One dp in pixels, e.g. 3 px at density 3.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTintColor(Color.BLACK);
    }

    public void setTintColor(int color) {
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        invalidate();
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, each star is 16dp.
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the wanted size unless the spec forces or caps it; at density 2 with
        // no padding the wanted size is 160 by 32 px.
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of one square cell: the smaller of the inner height and a fifth of the inner width.
        // For 200 by 30 px with no padding that is min(30, 40) = 30, so the stars sit at the left
        // and 50 px stay empty on the right.
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT);
        // Padding can leave no room, giving zero or a negative size; nothing is drawn then.
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            // The radius is reduced by the stroke width so the outline does not spill past its
            // cell.
            buildStar(left + size / 2f, getPaddingTop() + size / 2f, size / 2f - strokePaint.getStrokeWidth());
            // The filled part of this star: whole below the mark, partly at it, none above it.
            float filled = Math.max(0f, Math.min(1f, mark - i));
            if (filled > 0f) {
                // save and restore limit the clip to the fill; the outline is then drawn unclipped
                // over the whole star. With mark 3.5, star index 3 gets filled = 0.5 and only its
                // left half is painted.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, strokePaint);
        }
    }

    private void buildStar(float cx, float cy, float outerRadius) {
        // The inner vertices sit at 0.4 of the outer radius, which sets how deep the notches
        // between the points are.
        float innerRadius = outerRadius * 0.4f;
        starPath.reset();
        // Ten vertices, 36 degrees apart, alternating outer and inner radius. Starting at -90
        // degrees puts the first tip straight above the centre, because canvas y grows downward.
        for (int point = 0; point < 10; point++) {
            float radius = point % 2 == 0 ? outerRadius : innerRadius;
            double angle = Math.toRadians(-90 + point * 36);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
