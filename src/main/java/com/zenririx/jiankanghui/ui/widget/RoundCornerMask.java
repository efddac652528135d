/*
 * Rounds the corners of a host's drawing by erasing a wedge at each corner whose radius is
 * positive. The constructor reads the four corner radii and a shared radius from styled
 * attributes; the host's draw pass then calls draw, which asks the host for its size and content.
 * Content is drawn into an offscreen layer, the corner wedges built by addCornerPaths are cut out
 * with a DST_OUT paint, and the layer is restored onto the canvas.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenririx.jiankanghui.R;

public class RoundCornerMask {
    /**
     * Radii in pixels; -1 means the attribute was not set, and a corner is rounded only when its
     * value is above zero.
     */
    private float topLeftRadius,topRightRadius,bottomLeftRadius, bottomRightRadius,mRadius;

    public interface Host {
        int getWidth();

        int getHeight();

        void drawContent(Canvas canvas);
    }

    private Host host;

    public RoundCornerMask(Host host, Context context, AttributeSet attrs, int defAttr) {
        readAttributes(context, attrs, defAttr);
        this.host = host;
    }

    private Paint mPaint;
    private Path mPath;
    /**
     * Called from the constructor before host is assigned, so it must not touch the host.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        mPaint.setColor(0xffffffff);
        mPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels under the path according to the paint's alpha, so the
        // opaque white only supplies full alpha.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mPath = new Path();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImpl, defStyleAttr, 0);
        bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImpl_bottom_left_radius, -1);
        bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundImpl_bottom_right_radius, -1);
        topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImpl_top_left_radius, -1);
        topRightRadius = a.getDimensionPixelSize(R.styleable.RoundImpl_top_right_radius, -1);

        mRadius = a.getDimensionPixelSize(R.styleable.RoundImpl_radius, -1);
        // The shared radius fills only unset corners: radius=8px with top_left_radius=0 gives
        // top-left 0, which stays square, and 8 for the other three.
        if (mRadius > 0) {
            if (bottomLeftRadius < 0) {
                bottomLeftRadius = mRadius;
            }
            if (bottomRightRadius < 0) {
                bottomRightRadius = mRadius;
            }
            if (topLeftRadius < 0) {
                topLeftRadius = mRadius;
            }
            if (topRightRadius < 0) {
                topRightRadius = mRadius;
            }
        }
        a.recycle();
    }
    public void draw(Canvas canvas) {
        if (bottomLeftRadius > 0 || bottomRightRadius > 0|| topRightRadius > 0|| topLeftRadius > 0) {
            int width = host.getWidth();
            int height = host.getHeight();
            int saveCount = canvas.save();
            // The layer isolates the host's pixels so the erase removes only its corners; without
            // it DST_OUT would also clear whatever was already drawn beneath.
            int layerSaveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            //添加圆角路径
            addCornerPaths(width, height);
            // Content must be drawn before the path, or there would be nothing in the layer to
            // erase.
            host.drawContent(canvas);
            //绘制
            canvas.drawPath(mPath, mPaint);
            //恢复
            canvas.restoreToCount(layerSaveCount);
            // Restoring past the layer composites the trimmed content onto the canvas.
            canvas.restoreToCount(saveCount);
        } else {
            host.drawContent(canvas);
        }
    }

    /**
     * Each corner wedge runs from the corner along both edges and back along a quarter arc of a
     * circle of that radius, enclosing the area outside the curve.
     */
    private void addCornerPaths(int width, int height) {
        mPath.reset();
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // For r=10: start (0,10), go to (0,0) and (10,0), then sweep from -90 to -180 on oval
            // (0,0,20,20), ending at (0,10).
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90F, -90F);
            path.close();
            mPath.addPath(path);
        }
        if (topRightRadius > 0) {
            Path path = new Path();
            path.moveTo(width, topRightRadius);
            path.lineTo(width, 0);
            path.lineTo(width - topRightRadius, 0);
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), -90F, 90F);
            path.close();
            mPath.addPath(path);
        }
        if (bottomLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90F, 90F);
            path.close();
            mPath.addPath(path);
        }
        if (bottomRightRadius > 0) {
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0F, 90F);
            path.close();
            mPath.addPath(path);
        }
    }
}
