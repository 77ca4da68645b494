// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener: a() load more, b() refresh.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {
    /** Load the next page. */
    void a(RefreshLayout refreshLayout);

    /** Refresh from the first page. */
    void b(RefreshLayout refreshLayout);
}
