/*
 * Draws a host's content into an offscreen layer, masks it with a rounded-corner path using
 * DST_IN, and strokes a border path on top. The radius, border width and border color come from
 * the RoundImpl styleable, and all four corner radii default to that radius. drawWithTopCorners
 * rewrites the corner radii before drawing, and those values persist into later draw calls. The
 * host supplies its size and an unclipped drawing of its content.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.utils.LogUtils;

public class RoundedImpl {
    /**
     * 圆角半径
     */
    private float mRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    /**
     * 圆角画笔
     */
    private Paint mPaint;
    /**
     * 边框宽度
     */
    private float mBorderWidth = 0.0f;
    /**
     * 颜色
     */
    private int borderColor = Color.TRANSPARENT;
    private Paint borderPaint;
    private RoundedContentView host;

    public RoundedImpl(RoundedContentView host, Context context, AttributeSet attrs,
                       int defStyleAttr) {
        init(context, attrs, defStyleAttr);
        this.host = host;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        // DST_IN keeps layer pixels only where this opaque paint covers them, so the content
        // survives only inside the path.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundImpl, defStyleAttr, 0);
        // Dimensions are read as whole pixels.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImpl_radius, 0);
        //边框宽度
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundImpl_border_width, 0);
        //边框颜色
        borderColor = typedArray.getInt(R.styleable.RoundImpl_border_color,
                Color.TRANSPARENT);
        //边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        //边框颜色
        borderPaint.setColor(borderColor);
        //边框宽度
        borderPaint.setStrokeWidth(mBorderWidth);

        // Each corner radius is still 0 here, so all take mRadius; a radius of 0 leaves all four
        // at 0, and draw then skips masking.
        if (mRadius > 0) {
            if (bottomRightRadius == 0)
                bottomRightRadius = mRadius;
            if (bottomLeftRadius == 0)
                bottomLeftRadius = mRadius;
            if (topLeftRadius == 0)
                topLeftRadius = mRadius;
            if (topRightRadius == 0)
                topRightRadius = mRadius;
        }
        typedArray.recycle();
    }

    /**
     * With topCorner true, only the top corners are rounded and the border uses its color;
     * otherwise all four are rounded and the border is transparent.
     */
    public void drawWithTopCorners(Canvas canvas, boolean topCorner) {
        if (topCorner) {
            bottomLeftRadius = 0;
            bottomRightRadius = 0;
            topLeftRadius = mRadius;
            topRightRadius = mRadius;
            borderPaint.setColor(borderColor);
        } else {
            bottomLeftRadius = mRadius;
            bottomRightRadius = mRadius;
            topLeftRadius = mRadius;
            topRightRadius = mRadius;
            borderPaint.setColor(Color.TRANSPARENT);
        }
        draw(canvas);
    }

    public void draw(Canvas canvas) {
        // With no positive radius, the content is drawn directly with no layer.
        if (bottomRightRadius <= 0 && bottomLeftRadius <= 0 && topRightRadius <= 0 && topLeftRadius <= 0) {
            host.drawContent(canvas);
            return;
        }
        final int w = host.getWidth();
        final int h = host.getHeight();
        LogUtils.logError("draw", "draw");
        final int saveCount = canvas.save();
        // The layer confines DST_IN to the host's own pixels, so whatever lies beneath is not cut;
        // restoring the layer composites the result.
        int layerSaveCount = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);

        host.drawContent(canvas);
        Path path = createClipPath(w, h);
        canvas.drawPath(path, mPaint);

        Path borderPath = createBorderPath(w, h);
        canvas.drawPath(borderPath, borderPaint);

        canvas.restoreToCount(layerSaveCount);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Inset by half the stroke width so the whole stroke falls inside the bounds; with width 4 the
     * line runs at 2 px from each edge.
     */
    private Path createBorderPath(int w, int h) {
        float halfBorderWidth = mBorderWidth / 2.0f;
        Path path = new Path();
        path.moveTo(halfBorderWidth, halfBorderWidth + topLeftRadius);
        if (topLeftRadius > 0) {
            path.arcTo(new RectF(halfBorderWidth, halfBorderWidth, topLeftRadius * 2, topLeftRadius * 2), 180, 90);
        } else
            path.lineTo(halfBorderWidth, halfBorderWidth);
        path.lineTo(w - topRightRadius, halfBorderWidth);
        if (topRightRadius > 0) {
            path.arcTo(new RectF(w - topRightRadius * 2, halfBorderWidth, w - halfBorderWidth, topRightRadius * 2), 270, 90);
        } else
            path.lineTo(w - halfBorderWidth, halfBorderWidth);
        path.lineTo(w - halfBorderWidth, h - bottomRightRadius + halfBorderWidth);
        if (bottomRightRadius > 0) {
            path.arcTo(new RectF(w - bottomRightRadius * 2 - halfBorderWidth, h - bottomRightRadius * 2 - halfBorderWidth, w - halfBorderWidth, h - halfBorderWidth), 0, 90);
        } else
            path.lineTo(w - halfBorderWidth, h - halfBorderWidth);
        path.lineTo(bottomLeftRadius + halfBorderWidth, h - halfBorderWidth);
        if (bottomLeftRadius > 0) {
            path.arcTo(new RectF(halfBorderWidth, h - bottomLeftRadius * 2 - halfBorderWidth, bottomLeftRadius * 2 + halfBorderWidth, h - halfBorderWidth), 90, 90);
        } else
            path.lineTo(halfBorderWidth, h - halfBorderWidth);
        path.lineTo(halfBorderWidth, topLeftRadius);
        path.close();
        return path;
    }

    /**
     * Traces clockwise from the left edge below the top-left corner, drawing each corner as a 90°
     * arc inside a box twice its radius, or a straight line to the corner when the radius is 0;
     * with w = 200 and r = 20 the top-left box is (0, 0, 40, 40).
     */
    private Path createClipPath(int w, int h) {
        final Path path = new Path();
        path.moveTo(0, topLeftRadius);
        if (topLeftRadius > 0) {
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), 180, 90);
        } else
            path.lineTo(0, 0);
        path.lineTo(w - topRightRadius, 0);
        if (topRightRadius > 0) {
            path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 270, 90);
        } else
            path.lineTo(w, 0);
        path.lineTo(w, h - bottomRightRadius);
        if (bottomRightRadius > 0) {
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
        } else
            path.lineTo(w, h);
        path.lineTo(bottomLeftRadius, h);
        if (bottomLeftRadius > 0) {
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
        } else
            path.lineTo(0, h);
        path.lineTo(0, topLeftRadius);
        path.close();
        return path;
    }

    public interface RoundedContentView {
        int getHeight();

        int getWidth();

        void drawContent(Canvas canvas);
    }
}
