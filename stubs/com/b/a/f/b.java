// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels shown at the
// bottom of the activity, over a dimmed page. a(options1, options2, options3) sets the items
// (the second and third levels per item of the level above), d() shows it, e() tells whether it
// is shown, f() dismisses it. "确定" tells the listener the picked indexes and dismisses; "取消"
// and a tap on the dimmed page dismiss.
package com.b.a.f;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.d.d;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an overlay of up to three linked option wheels at the bottom of its activity's content
 * view, over a dimmed backdrop, and adds or removes it on show and dismiss. Setting the items
 * fills the first wheel and cascades: a pick in the first refills the second at index 0 and then
 * the third, a pick in the second refills the third at index 0, and a null level hides its wheel.
 * Confirm reports the three wheel indexes and dismisses; cancel and a tap on the backdrop only
 * dismiss.
 */
public class b {
    private final Context context;
    private final d listener;
    private final FrameLayout root;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<?> items1 = new ArrayList<>();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private boolean showing;

    public b(Context context, d listener, int textColorCenter, int textColorOut, int textSize) {
        this.context = context;
        this.listener = listener;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        TextView submit = button("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = wheel(textColorCenter, textColorOut, textSize);
        wheel2 = wheel(textColorCenter, textColorOut, textSize);
        wheel3 = wheel(textColorCenter, textColorOut, textSize);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(wheels);

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
                }
                f();
            }
        });
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index, 0);
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(wheel1.getCurrentItem(), index);
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private WheelView wheel(int center, int out, int size) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextColorCenter(center);
        wheel.setTextColorOut(out);
        wheel.setTextSize(size);
        return wheel;
    }

    private static com.contrarywind.a.a<Object> adapterOf(final List<?> list) {
        return new com.contrarywind.a.a<Object>() {
            @Override
            public int a() {
                return list == null ? 0 : list.size();
            }

            @Override
            public Object a(int index) {
                return list.get(index);
            }
        };
    }

    private void fillSecond(int first, int second) {
        if (items2 == null) {
            wheel2.setVisibility(View.GONE);
            wheel3.setVisibility(View.GONE);
            return;
        }
        wheel2.setAdapter(adapterOf(first < items2.size() ? items2.get(first) : null));
        wheel2.setCurrentItem(second);
        fillThird(first, second);
    }

    private void fillThird(int first, int second) {
        if (items3 == null) {
            wheel3.setVisibility(View.GONE);
            return;
        }
        List<?> list = null;
        if (first < items3.size() && items3.get(first) != null && second < items3.get(first).size()) {
            list = items3.get(first).get(second);
        }
        wheel3.setAdapter(adapterOf(list));
        wheel3.setCurrentItem(0);
    }

    /** Sets the items of the three levels. */
    public void a(List<?> options1, List<? extends List<?>> options2,
                  List<? extends List<? extends List<?>>> options3) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        wheel1.setAdapter(adapterOf(options1));
        wheel1.setCurrentItem(0);
        fillSecond(0, 0);
    }

    /** Shows the picker. */
    public void d() {
        if (showing) return;
        Activity activity = activityOf(context);
        if (activity == null) return;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /** Whether the picker is shown. */
    public boolean e() {
        return showing;
    }

    /** Dismisses the picker. */
    public void f() {
        if (!showing) return;
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        showing = false;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
