// Stand-in for AutoLayout's AutoLayoutActivity (widget variant): the app's activities' base, an
// AppCompatActivity. Layouts are not rescaled; sizes stay as the layouts give them.
package com.zhy.autolayout.widget;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutWidgetActivity extends AppCompatActivity {
}
