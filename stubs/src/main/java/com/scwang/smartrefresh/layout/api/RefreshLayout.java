// Stand-in for SmartRefreshLayout 1.x (not served here; see SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
