// Stand-in for the DrawerCardBehaviour library's CardDrawerLayout (no registry serves it here): a
// DrawerLayout that, once useCustomBehavior is called, shrinks the content into a card (scale,
// elevation, rounded corners, scrim colour) as the drawer opens. The app has one drawer, so the
// settings apply to it whichever side they name.
package com.rupins.drawercardbehaviour;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;


/**
 * The slide listener reads scale, elevation, radius and custom on every slide, so setters called
 * after construction take effect from the next slide; the content is the first child whose gravity
 * is NO_GRAVITY, and with none the slide changes nothing. Example: scale 0.8 at slideOffset 0.5
 * gives 1 - 0.2 × 0.5 = 0.9.
 */
public class CardDrawerLayout extends DrawerLayout {
    private boolean custom;
    private float scale = 1f;
    private float elevation;
    private float radius;

    public CardDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                View content = content();
                if (!custom || content == null) {
                    return;
                }
                float contentScale = 1f - (1f - scale) * slideOffset;
                content.setScaleX(contentScale);
                content.setScaleY(contentScale);
                ViewCompat.setElevation(content, elevation * slideOffset);
                float corner = radius * slideOffset;
                content.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
                    }
                });
                content.setClipToOutline(corner > 0);
            }
        });
    }

    public void useCustomBehavior(int gravity) {
        custom = true;
    }

    public void setViewScale(int gravity, float scale) {
        this.scale = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        this.elevation = elevation;
    }

    public void setViewScrimColor(int gravity, int color) {
        setScrimColor(color);
    }

    public void setDrawerElevation(int gravity, float elevation) {
        setDrawerElevation(elevation);
    }

    public void setRadius(int gravity, float radius) {
        this.radius = radius;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }
}
