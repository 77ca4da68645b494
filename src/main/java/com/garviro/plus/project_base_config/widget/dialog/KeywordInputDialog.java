/*
 * Shows a full-screen input dialog for a fault or requirement description. It mirrors every edit
 * into a caller-owned TextView and suggests keywords fetched from the server as the user types.
 * The caller's view both supplies the starting text and holds the result, since the next and voice
 * callbacks carry no text. Typing triggers requestKeywords, whose response fills a wrapping
 * RecyclerView of suggestions; picking one writes it into the field and hides the list. The
 * suppressSearch flag links the suggestion click to the text watcher so that a picked keyword does
 * not start a new search.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.adapters.KeyWordsAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.KeyWordBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.garviro.plus.project.boss.fragment.openorder.tools.AutoLineFeedLayoutManager;
import com.garviro.plus.project.boss.fragment.openorder.tools.SpacesItemDecoration;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;

import java.util.HashMap;

public class KeywordInputDialog {
    private KeyWordsAdapter keywordAdapter;
    private Activity activity;
    /**
     * faultMode picks the hint text, while generateOrderMode picks the button label shown when the
     * field is empty.
     */
    private boolean faultMode;
    private boolean generateOrderMode;
    // true: the next text change starts a keyword search; false: skip it once after a keyword was picked
    private boolean suppressSearch = true;

    public interface KeywordListener {
        void onVoiceClick();
        void onNextClick();
    }

    public KeywordInputDialog(boolean faultMode, boolean generateOrderMode) {
        this.faultMode = faultMode;
        this.generateOrderMode = generateOrderMode;
    }

    /**
     * The starting text is read from view before any listener is attached. The later setText then
     * fires the watcher, which copies the text back and, when it is non-empty, starts a search.
     */
    public Dialog show(Activity activityContext, final TextView view ,final KeywordListener listener) {
        this.activity = activityContext;
        String previousText = view.getText().toString();
        final Dialog dialog = new Dialog(activityContext, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_fault_desc);
        ImageView imageVoice = (ImageView) dialog.findViewById(R.id.imageVoice);
        final TextView nextView = (TextView) dialog.findViewById(R.id.tvNext);
        final EditText editText  = (EditText) dialog.findViewById(R.id.edtFaultDesc);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.maintain_list);

        editText.setFocusable(true);
        // Clearing the flag before setText makes the watcher skip exactly one search for the
        // chosen keyword and then set the flag back to true.
        keywordAdapter = new KeyWordsAdapter(R.layout.item_yy_fault, null, new InputListener() {
            @Override
            public void onInput(String data) {
                suppressSearch = false;
                editText.setText(data);
                recyclerView.setVisibility(View.GONE);
            }
        });
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(keywordAdapter);
        if(faultMode) {
            editText.setHint("请输入故障描述");
        } else {
            editText.setHint("请输入需求描述");
        }

        View inputCommentDialogContainer = dialog.findViewById(R.id.input_comment_dialog_container);

        inputCommentDialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // When the trimmed text is empty, the button shows the mode's start label and the
                // caller's view is cleared. Otherwise the button reads as confirm and the view
                // gets the untrimmed text.
                if(TextUtils.isEmpty(s.toString().trim())) {
                    if(generateOrderMode) {
                        nextView.setText("生成工单");
                    } else {
                        nextView.setText("下一步");
                    }

                    view.setText(null);
                    if(faultMode) {
                        editText.setHint("请输入故障描述");
                    } else {
                        editText.setHint("请输入需求描述");
                    }
                } else {
                    nextView.setText("确定");
                    view.setText(s.toString());
                }

                // The search uses the untrimmed text. Input of three spaces clears the view above
                // but still sends a request, because its length is 3.
                if(suppressSearch) {
                    if(s != null) {
                        updateKeywords(s.toString(), recyclerView);
                    }
                } else {
                    suppressSearch = true;
                }
            }
        });

        editText.setText(previousText);
        if(previousText.length() > 0) {
            editText.setSelection(previousText.length());
        }

        // The listener receives no text; the current input is already in the caller's view through
        // the watcher.
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onNextClick();
                }
                dialog.dismiss();
            }
        });

        // The voice button also closes the dialog after notifying the listener.
        imageVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onVoiceClick();
                }
                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }


    /**
     * An empty keyword hides the suggestion list and sends no request.
     */
    public void updateKeywords(String keyword, RecyclerView recyclerView) {
        if (keyword.length() > 0) {
            requestKeywords(keyword, recyclerView);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The keyword goes into a parameter map under the name keyword, and the response is handled by
     * the anonymous callback below.
     */
    public void requestKeywords(String key, final RecyclerView recyclerView) {
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("keyword",key);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("gateway.example")
                .b("/order/search_fault")
                .b(params)
                .a(new a() {
            // Failures are only printed, so the suggestion list keeps whatever visibility and
            // items it had.
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(c request, d response) {
                // The list is shown only when the parsed response has at least one entry; a null
                // bean or empty data hides it.
                KeyWordBean responseBean = CommonHelper.parseResponse(activity, response,KeyWordBean.class);
                if (responseBean != null && responseBean.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    keywordAdapter.setNewData(responseBean.getData());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
