// Stand-in for SmartRefreshLayout's RefreshFooter: the view below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface d extends h {
}
