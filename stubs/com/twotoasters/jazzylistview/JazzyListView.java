// Stand-in for the JazzyListView library (not served): a ListView whose rows get the transition
// effect as they scroll into view.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView implements AbsListView.OnScrollListener {

    private JazzyEffect effect;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnScrollListener call replaces this listener and stops the effects in this
        // stub, unlike JazzyListView, which keeps its own listener and forwards calls to the new
        // one.
        setOnScrollListener(this);
    }

    public void setTransitionEffect(JazzyEffect effect) {
        this.effect = effect;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = firstVisibleItem + visibleItemCount - 1;
        if (effect != null && firstVisible != -1) {
            for (int i = firstVisibleItem; i < Math.min(firstVisible, last + 1); i++) {
                animateRow(getChildAt(i - firstVisibleItem), -1);
            }
            for (int i = Math.max(lastVisible + 1, firstVisibleItem); i <= last; i++) {
                animateRow(getChildAt(i - firstVisibleItem), 1);
            }
        }
        firstVisible = firstVisibleItem;
        lastVisible = last;
    }

    private void animateRow(View item, int scrollDirection) {
        if (item != null) {
            effect.initView(item, scrollDirection);
            effect.setupAnimation(item, scrollDirection, item.animate().setDuration(600));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
