// Stand-in for the PageIndicatorView library (no registry serves it here): a row of dots, the
// selected one drawn larger and in the accent colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private AnimationType animationType = AnimationType.NONE;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        // The type is stored but never read, so this stub draws no animation, unlike the library,
        // which animates selection changes.
        this.animationType = animationType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 4;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.rgb(245, 124, 0) : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, i == selected ? radius * 1.5f : radius, paint);
        }
    }
}
