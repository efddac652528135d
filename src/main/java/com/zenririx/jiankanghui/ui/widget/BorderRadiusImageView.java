/*
 * Drawing happens in two layers. draw() has RoundedImpl paint the rounded image, drawContent
 * exposes the plain ImageView drawing to RoundedImpl through RoundedContentView, and draw() then
 * strokes its own border on top. Radius, width and colour are read once at construction from the
 * RoundImpl styleable, and afterwards only the colour can change.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenririx.jiankanghui.R;

/**
 * Image view whose picture RoundedImpl clips to rounded corners (radius), with a border
 * (border_width, border_color) stroked along the rounded edge. setBorder_color changes the border
 * colour, e.g. to mark focus.
 */
public class BorderRadiusImageView extends AppCompatImageView implements RoundedImpl.RoundedContentView {
    RoundedImpl roundImpl;
    private float radius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    public BorderRadiusImageView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BorderRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BorderRadiusImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        roundImpl = new RoundedImpl(this, context, attrs, defStyle);
        // The same attributes RoundedImpl reads: border colour, border width, radius.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImpl, defStyle, 0);
        // radius is kept only to shape the border. An absent attribute gives 0, which means square
        // corners.
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundImpl_radius, 0);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A missing width gives 0, and draw() then strokes no border at all.
        borderPaint.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.RoundImpl_border_width, 0));
        borderPaint.setColor(typedArray.getColor(R.styleable.RoundImpl_border_color, Color.TRANSPARENT));
        typedArray.recycle();
        setWillNotDraw(false);
    }

    /**
     * invalidate is needed because the border exists only in draw(). Without it, the new colour
     * would wait for some unrelated redraw.
     */
    public void setBorder_color(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // false rounds all four corners and leaves RoundedImpl's own border transparent; the
        // border is stroked here in the current colour.
        roundImpl.drawWithTopCorners(canvas, false);
        float borderWidth = borderPaint.getStrokeWidth();
        if (borderWidth > 0) {
            // Inset by half the stroke, so the whole stroke lies inside the rounded picture.
            float half = borderWidth / 2;
            // Example: radius 12 and border 4 give half 2, so the stroke's centre line curves at
            // radius 10 and its outer edge meets the 12-pixel corner. max keeps a border wider
            // than twice the radius from producing a negative radius.
            float cornerRadius = Math.max(0, radius - half);
            borderRect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        // super.draw, not draw, so the call does not come back into this class's rounding and
        // border.
        super.draw(canvas);
    }
}
