/*
 * Builds a non-cancelable loading dialog whose layout holds a number progress bar container and a
 * plain loading container. On dismiss it switches back to the loading container, so the next show
 * starts in the loading state.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.garviro.plus.project_base_config.widget.numberprogressbar.NumberProgressBar;
import com.garviro.plus.project_base_config.widget.numberprogressbar.OnProgressBarListener;

public class LoadingDialog extends AnimatedDialog {
    private NumberProgressBar progressBar;
    private LinearLayout progressContainer;
    private LinearLayout loadingContainer;
    private TextView infoText;

    public LoadingDialog(Context context) {
        this(context, 0);

    }

    /**
     * A theme of 0 selects the default color_dialog style.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme == 0 ? R.style.color_dialog : theme);
    }


    /**
     * Each call returns a new instance, and nothing is cached.
     */
    public static synchronized LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    @Override
    protected View createContentView() {

        final View view = View.inflate(getContext(), R.layout.loading_dialog, null);
        // The view is set as the content here and also returned to the base dialog.
        setContentView(view);

        progressBar = (NumberProgressBar) view.findViewById(R.id.numberbar);
        progressContainer = (LinearLayout)view.findViewById(R.id.LLnumberbar);
        loadingContainer = (LinearLayout) view.findViewById(R.id.LLLoading);
        infoText = (TextView)view.findViewById(R.id.textInfo);

        progressBar.setOnProgressBarListener(new OnProgressBarListener() {
        });

        // Back presses do not close it, so code must call dismiss.
        setCancelable(false);

        return view;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // progressBar stays null until createContentView runs, so the reset is skipped when
        // dismiss comes first.
        if(progressBar != null) {
            progressContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);

        }
    }


}
