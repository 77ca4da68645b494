// Stand-in for SwipeBackFragment's SwipeBackActivity: the activity of swipe-back fragments;
// swipeBackPriority() tells whether a swipe closes the activity rather than pops a fragment
// (by default while at most one fragment is on the back stack).
package me.yokeyword.swipebackfragment;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }
}
