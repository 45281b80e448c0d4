// Stand-in for the JazzyListView library (not served): an effect for a row scrolling into view.
package com.twotoasters.jazzylistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface JazzyEffect {

    /** Puts the row where the animation starts; scrollDirection is 1 downward, -1 upward. */
    void initView(View item, int scrollDirection);

    /** Sets where the animation brings the row to rest. */
    void setupAnimation(View item, int scrollDirection, ViewPropertyAnimator animator);
}
