/*
 * Runs a hold-to-talk voice input dialog. Pressing the talk area starts a BaiduVoiceUtils
 * recorder, and releasing it asks for recognition; non-empty trimmed text goes to the result
 * listener, and volume updates drive the dot view's radius. A language label starts from a value
 * read through c.b, and tapping it opens a picker fed by a list fetched over the network. If that
 * list has not arrived yet, the tap sets a pending flag so the response opens the picker itself.
 * Dismissing cancels and drops the recognizer, so the next press builds a new one.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.DialogPressVoiceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ChinaLanguageBean;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.utill.speech.BaiduVoiceUtils;
import com.garviro.plus.project_base_config.widget.time.OptionPicker;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.a.c;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 长按录音Dialog
 */
public class PressVoiceDialog extends Dialog {
    Context context;
    DialogPressVoiceBinding binding;

    private String displayText;//按钮自定义文字
    /**
     * Created lazily on the first press and reused for later presses until dismiss clears it.
     */
    private BaiduVoiceUtils voiceRecognizer;
    private VoiceInputDialogListener resultListener;
    /**
     * Filled by handleLanguageResponse. Its order matches the picker entries, so a picked index
     * selects both the id and the name that get stored.
     */
    private List<ChinaLanguageBean.DataBean> languageList;
    /**
     * Set when the picker was requested before the list loaded. The next response that fills the
     * list opens the picker and clears the flag.
     */
    private boolean pendingLanguageLoad;

    public PressVoiceDialog(@NonNull Context context) {
        this(context, R.style.dialog_bottom);
        this.context = context;
    }

    public PressVoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built here, so binding stays null until the dialog is first created or shown.
        this.setContentView(createView());
    }

    protected View createView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_press_voice, null, false);
        bindViews();
        // Starts fetching languages as soon as the view is built, so the list is usually ready
        // before the language row is tapped.
        loadLanguages();
        return binding.getRoot();
    }

    private void bindViews() {
        String language =
            c.b(context, "language", "language_name", "普通话");
        binding.tvLanguage.setText(language);
        // ACTION_DOWN starts recording, and either ACTION_UP or ACTION_CANCEL stops it, so a
        // cancelled gesture still ends the recording.
        binding.llPress.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what lets this view receive the
                // later UP or CANCEL of the same gesture.
                return true;
            }
        });
        RxView.clicks(binding.imageHide)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    dismiss();
                }
            });
        RxView.clicks(binding.llLanguage)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    showLanguagePicker();
                }
            });
    }

    /**
     * After closing, cancels any running recognition and nulls the recognizer, so the next press
     * creates a fresh instance instead of reusing this session's one.
     */
    @Override public void dismiss() {
        super.dismiss();
        if (voiceRecognizer != null) {
            voiceRecognizer.cancelRecognition();
            voiceRecognizer = null;
        }
    }

    private void startRecording() {
        startListening();
    }

    private void startListening() {
        binding.dotView.setRecording(true);
        MobclickAgent.onEvent(context, "Diagnosis_Self_Motion");
        if (voiceRecognizer == null) {
            voiceRecognizer =
                new BaiduVoiceUtils(context, false, new BaiduVoiceUtils.Callback2() {
                    @Override public void onResult(String result) {
                        // Whitespace-only results count as silence: they show a toast and never
                        // reach the listener. Otherwise the dot radius resets to 0 and the trimmed
                        // text is delivered.
                        if (!TextUtils.isEmpty(result.trim())) {
                            binding.dotView.setRadius(0);
                            if (resultListener != null) {
                                resultListener.onVoiceResult(result.trim());
                            }
                        } else {
                            ToastUtil2.showToast(context, "您好像没有说话...");
                        }
                    }

                    @Override public void onVolume(int track, int voiceLevelMeter) {
                        // The track value becomes the dot radius directly, and voiceLevelMeter is
                        // not used.
                        binding.dotView.setRadius(track);
                    }
                });
        }
        voiceRecognizer.start();
    }

    private void stopRecording() {
        binding.dotView.setRecording(false);
        // Release triggers recognition only when a recognizer exists. After dismiss it is null,
        // and release just resets the dot.
        if (voiceRecognizer != null) voiceRecognizer.startRecognition();
    }

    /**
     * Sends the request asynchronously with this dialog passed in. Failures are printed, and
     * responses go to handleLanguageResponse, where any exception is caught and printed.
     */
    private void loadLanguages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c()
            .d()
            .a(this)
            .a("api.backend.example")
            .b("/order/language_choice")
            .b(params)
            .a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                    e.printStackTrace();
                    System.out.println("e  AAA  : " + request.toString());
                }

                @Override public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                    try {
                        handleLanguageResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Parses the body twice: first with org.json to check that its code field equals the string
     * "200", then with fastjson into ChinaLanguageBean for the data list. Both response.c() and
     * the body code must be 200 before languageList is replaced. Any other outcome leaves the old
     * list and the pending flag as they were.
     */
    private void handleLanguageResponse(d response) {
        LogStub.logInfo("DialogPressVoice", "response.getCode():" + response.c());
        //请求成功
        if (response.c() == 200) {
            String responseString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (responseString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String code = jsonObject.getString("code");
                    // The msg value is not kept, but getString throws JSONException if the key is
                    // absent, so a body without msg never updates the list.
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        ChinaLanguageBean chinaLanguageBean =
                            com.alibaba.fastjson.JSONObject.parseObject(responseString, ChinaLanguageBean.class);
                        languageList = chinaLanguageBean.getData();
                        if (pendingLanguageLoad) {
                            showLanguagePicker();
                            pendingLanguageLoad = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With no list yet, it marks the request as pending and refetches instead of showing an empty
     * picker. Otherwise it maps each bean to its language name in the same order, so a picked
     * index lines up with languageList.
     */
    private void showLanguagePicker() {
        if (languageList == null || languageList.size() == 0) {
            pendingLanguageLoad = true;
            loadLanguages();
            return;
        }
        List<String> data = new ArrayList<>();
        for (ChinaLanguageBean.DataBean bean : languageList) {
            data.add(bean.getLanguage());
        }
        OptionPicker.show(context, data, binding.tvLanguage, new OptionPicker.ItemSelectListener() {
            // Updates the label, then stores the chosen entry's id and name through c.a under
            // "language_id" and "language_name". The second key is the one bindViews reads the
            // label from.
            @Override public void onItemSelected(View view, int index) {
                binding.tvLanguage.setText(data.get(index));
                c.a(context, "language", "language_id",
                    languageList.get(index).getId());
                c.a(context, "language", "language_name",
                    languageList.get(index).getLanguage());
            }
        });
    }

    public void setResultListener(VoiceInputDialogListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Requires the dialog to have been created, since binding is set only in createView.
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
        binding.tvPressText.setText(displayText);
    }

    public interface VoiceInputDialogListener {
        void onVoiceResult(String result);
    }
}
