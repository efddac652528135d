/*
 * A FrameLayout that draws either through its RoundCornerMask or as a plain FrameLayout, depending
 * on drawRound. It serves as the mask's Host, exposing drawContent as the plain superclass draw so
 * the mask can render the children itself.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout implements RoundCornerMask.Host {
    boolean drawRound = true;
    RoundCornerMask roundHelper;

    public RoundedFrameLayout(Context context) {
        super(context);
        initRound(context, null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRound(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRound(context, attrs, defStyleAttr);
    }

    private void initRound(Context context, AttributeSet attrs, int defStyleAttr) {
        roundHelper = new RoundCornerMask(this, context, attrs, defStyleAttr);
        // Clears the ViewGroup default of skipping its own drawing.
        setWillNotDraw(false);
    }

    /**
     * Takes effect on the next draw; it does not invalidate the view itself.
     */
    public void setDrawRound(boolean drawRound) {
        this.drawRound = drawRound;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawRound)
            roundHelper.draw(canvas);
        else
            drawContent(canvas);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Calls the superclass draw directly, so the mask does not recurse into the overridden
        // draw.
        super.draw(canvas);
    }

    public RoundCornerMask getRoundImpl() {
        return roundHelper;
    }
}
