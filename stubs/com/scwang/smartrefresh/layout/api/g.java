// Stand-in for SmartRefreshLayout's RefreshKernel: handed to a header or footer when it is added.
package com.scwang.smartrefresh.layout.api;

public interface g {
}
