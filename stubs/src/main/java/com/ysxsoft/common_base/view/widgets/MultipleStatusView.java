// Stand-in for common_base's MultipleStatusView (not served here): a frame around the content
// that shows a loading or empty state in its place.
package com.ysxsoft.common_base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;

    private final TextView statusText;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusText.setVisibility(GONE);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showLoading() {
        show(STATUS_LOADING, "加载中…");
    }

    public void showEmpty() {
        show(STATUS_EMPTY, "暂无数据");
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    private void show(int status, String text) {
        viewStatus = status;
        if (statusText.getParent() == null) addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusText) child.setVisibility(text == null ? VISIBLE : GONE);
        }
        statusText.setText(text);
        statusText.setVisibility(text == null ? GONE : VISIBLE);
    }
}
