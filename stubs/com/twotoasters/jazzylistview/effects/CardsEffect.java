// Stand-in for the JazzyListView library's cards effect (not served): the row starts tilted and
// scaled down and comes to rest flat at full size.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

public class CardsEffect implements JazzyEffect {

    @Override
    public void initView(View item, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setRotationX(90 * scrollDirection);
        item.setScaleX(0.8f);
        item.setScaleY(0.8f);
        item.setTranslationY(item.getHeight() * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0).scaleX(1).scaleY(1).translationY(0);
    }
}
