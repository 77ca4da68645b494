// Stand-in for SmartRefreshLayout's RefreshHeader: the view above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface e extends h {
}
