// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's calls: the layout's state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
