// Stand-in for AutoLayout's AutoLayoutActivity (widget variant), the app's activities' base:
// a SwipeBackActivity (AppCompatActivity). Layouts are not rescaled; sizes stay as the layouts
// give them.
package com.zhy.autolayout.widget;

import me.yokeyword.swipebackfragment.SwipeBackActivity;

public class AutoLayoutWidgetActivity extends SwipeBackActivity {
}
