/*
 * An AppCompatImageView whose drawing goes through a RoundedImpl helper: draw hands the canvas to
 * roundImpl.drawWithTopCorners, and drawContent exposes the plain ImageView drawing through the
 * RoundedContentView interface. Each constructor builds the helper through initView.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CoverImageView extends AppCompatImageView implements RoundedImpl.RoundedContentView {
    private boolean clipped = false;
    RoundedImpl roundImpl;

    public CoverImageView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        roundImpl = new RoundedImpl(this, context, attrs, defStyle);
        // Clears the will-not-draw flag so the framework calls draw on this view.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // clipped is always false here, because nothing in this class changes it.
        roundImpl.drawWithTopCorners(canvas, clipped);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Calls super.draw rather than draw, so the ImageView content is drawn without going back
        // into roundImpl.
        super.draw(canvas);
    }

    public RoundedImpl getRoundImpl() {
        return roundImpl;
    }
}
