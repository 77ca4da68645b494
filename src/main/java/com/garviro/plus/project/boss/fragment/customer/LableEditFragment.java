/*
 * Edits the set of labels attached to one customer, with at most ten labels selected at a time.
 * The fragment starts with any labels passed in its arguments, then fetches the user's labels and
 * the store's labels. The user's labels join the selection, and the store's labels become
 * toggleable tags in tagLayout. Labels typed into addEdit are created on the server and then
 * selected. On save, the selection is either posted over EventBus or sent to the server, depending
 * on fromType. selectedTags is the shared state: its order matches the child order of
 * addTagLayout, and each TagItem.idx points at a child of tagLayout.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.LabelEditBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.LableSaveBean;
import com.garviro.plus.project.boss.bean.eventbusbean.NewUserLableBean;
import com.garviro.plus.project.boss.bean.otherbean.TagItem;
import com.garviro.plus.project.boss.bean.urlbean.AddLabelBean;
import com.garviro.plus.project.boss.bean.urlbean.GetLableBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class LableEditFragment extends BaseFragment {
    private LabelEditBinding binding;
    /**
     * Stays null until handleUserLabelsResponse parses a reply whose code is "200"; setupViews
     * dereferences it, so setupViews must only run after that.
     */
    private GetLableBean userLabelData;
    /**
     * Kept in the same order as the child views of tagLayout, so a position in this list is also
     * the view index that removeTag looks up through TagItem.idx.
     */
    private List<GetLableBean.DataBean.StoreLabelBean> storeLabels;
    /**
     * The selected labels in display order; entry i here corresponds to child i of addTagLayout.
     */
    private ArrayList<TagItem> selectedTags = new ArrayList<>();
    /**
     * addTag refuses to add beyond this count and hides the input box once the count is reached.
     */
    private int maxSelectCount = 10;
    /**
     * A fromType of "2" makes saving post the selection locally instead of sending a request;
     * storeCode is sent with both the load and the save requests.
     */
    private String fromType,storeCode;
    private AddLabelBean addLabelResult;
    /**
     * Cleared and rebuilt from selectedTags on every save.
     */
    private List<AddLabelBean.DataBean> pendingLabels=new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clicks are bound right after inflation so that the save and back buttons work as soon as
        // the view is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lable_edit, container, false);
        bindClicks();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        super.loadData();

        // Without arguments nothing is requested, and the state layout keeps whatever state it
        // already had.
        if (getArguments() != null) {
            storeCode = getArguments().getString("user_store_code");
            DebugLog.logError("LableEditFragment", "user_store_code=======" + storeCode);
            fromType = getArguments().getString("fromtype");
            DebugLog.logError("LableEditFragment", "fromtype=======" + fromType);
            // Labels handed in by the caller are selected as custom tags (tagCustomEdit true, idx
            // -1), so removing one later never touches tagLayout. A label whose text is already
            // selected is skipped.
            if(getArguments().getParcelableArrayList("store_label")!=null) {
                ArrayList<AddLabelBean.DataBean> storeLabelLists=getArguments().getParcelableArrayList("store_label");
                for(int i=0;i<storeLabelLists.size();i++){
                    GetLableBean.DataBean.StoreLabelBean storeLabel=new GetLableBean.DataBean.StoreLabelBean();
                    storeLabel.setStore_id(storeLabelLists.get(i).getStore_id());
                    storeLabel.setId(storeLabelLists.get(i).getId());
                    storeLabel.setLabel(storeLabelLists.get(i).getLabel());
                    int tagIndex=findTagIndex(storeLabelLists.get(i).getLabel());
                    if(tagIndex<0) {
                        addTag(storeLabel,true,-1);
                    }
                }
                binding.addEdit.setText("");
            }
            // The fetch runs whether or not a "store_label" list was supplied.
            loadUserLabels();

        }

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    //初始化view
    private void setupViews() {
        // The Done action submits the trimmed text. Empty or whitespace-only input is consumed
        // without a request. Any other action returns false so the default handling still applies.
        binding.addEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tagString = binding.addEdit.getEditableText().toString().trim();
                    if (tagString.length() > 0) {
                        addStoreLabel(tagString);
                    }
                    return true;
                }
                return false;
            }
        });
        // Merges the user's labels after any that came from the arguments, skipping texts that are
        // already selected. A label that arrives both ways therefore appears only once, still as a
        // custom tag.
        if(userLabelData.getData().getUser_label()!=null && userLabelData.getData().getUser_label().size()>0){
            List<GetLableBean.DataBean.StoreLabelBean> usersAll=userLabelData.getData().getUser_label();
            for(int i=0;i<usersAll.size();i++){
                int pos=findTagIndex(usersAll.get(i).getLabel());
               if(pos<0){
                   addTag(usersAll.get(i),true,-1);
               }
            }
            binding.addEdit.setText("");
        }
        // Adds one tag view per store label, appended in list order, so view i in tagLayout
        // belongs to storeLabels.get(i).
        storeLabels = userLabelData.getData().getStore_label();
        for (int i = 0; i < storeLabels.size(); i++) {
            final TextView tagView2 = (TextView) LayoutInflater.from(mainActivity).inflate(R.layout.tag_text,
                    binding.tagLayout, false);
            tagView2.setText(storeLabels.get(i).getLabel());
            final int index = i;
            tagView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The activated flag is flipped first, then the highlight on every selected
                    // chip is cleared. If addTag refuses because the limit is reached, the tag is
                    // switched back off. If the text was already selected, addTag returns true and
                    // relinks that entry to this view, so removing it later turns this tag off.
                    tagView2.setActivated(!tagView2.isActivated());
                    resetTagStates();
                    if (tagView2.isActivated()) {
                        boolean added = addTag(storeLabels.get(index), false,index);
                        tagView2.setActivated(added);
                    } else {
                        removeTag(storeLabels.get(index).getLabel());
                    }
                }
            });
            binding.tagLayout.addView(tagView2);
        }
    }

    //初始化设置监听器
    private void bindClicks() {
        // throttleFirst keeps only the first click in any one-second window, so a double tap
        // cannot send two saves or pop twice.
        RxView.clicks(binding.saveText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Void -> saveLabels());
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Void -> onBackClick());
    }

    //返回监听事件
    private void onBackClick() {
        // The keyboard is hidden before popping so it does not stay open over the previous screen.
        hideKeyboard(mainActivity);
        popBack();
    }

    //用户标签保存
    private void saveLabels() {
        pendingLabels.clear();
        // Copies id, text and store id of every selected tag, keeping the display order.
        for(int i=0;i<selectedTags.size();i++){
            AddLabelBean.DataBean saved=new AddLabelBean.DataBean();
            saved.setId(selectedTags.get(i).id);
            saved.setLabel(selectedTags.get(i).tagText);
            saved.setStore_id(selectedTags.get(i).store_id);
            pendingLabels.add(saved);
        }
        // Here no request is made: the list goes to subscribers in a NewUserLableBean, a success
        // toast is shown and the fragment closes at once.
        if("2".equals(fromType)){
            EventBus.getDefault().post(new NewUserLableBean("2",pendingLabels));
            ToastUtil.showToast(mainActivity, "保存成功");
            popBack();
        }else {
            // Any other fromType sends the whole selection as one Gson JSON array string under
            // "label_name", together with storeCode.
            String labelname = new Gson().toJson(pendingLabels);
            loadingDialog.show();
            HashMap<String, String> maps = new HashMap<>();
            maps.put("label_name", labelname);
            maps.put("user_store_code", storeCode);
            DebugLog.logError("LableEditFragment", "label_name=========" + labelname);
            DebugLog.logError("LableEditFragment", "user_store_code=========" + storeCode);
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b("/label/label/add_user_label").a("api.service.example").b(maps).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                    // On failure the dialog is dismissed and the screen stays open, so the user
                    // can tap save again.
                    e.printStackTrace();
                    System.out.println("e  AAA  : " + request.toString());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                    // Exceptions thrown while handling the reply are caught and printed so they do
                    // not escape the callback.
                    try {
                        LogStub.logInfo("LableEditFragment", "onResponse:" + response.toString());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        handleSaveUserLabelResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //获取用户标签
    private void loadUserLabels() {
        // The loading state stays visible until handleUserLabelsResponse switches to content or
        // error, or the failure callback shows the error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_store_code", storeCode);
        DebugLog.logError("LableEditFragment", "user_store_code=========" + storeCode);

        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b("/label/label/get_user_label").a("api.service.example").a(maps).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {

                e.printStackTrace();
                System.out.println("e  AAA  : " + request.toString());
                // A request failure leaves userLabelData null and setupViews is never run, so no
                // store tags appear.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("LableEditFragment", "onResponse:" + response.toString());
                    handleUserLabelsResponse(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
//添加自定义标签
    private void addStoreLabel(String labelname) {
        // The typed text is only selected after the server accepts it; handleAddStoreLabelResponse
        // adds the tag and clears the input.
        loadingDialog.show();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("label_name", labelname);
        DebugLog.logError("LableEditFragment","label_name========="+labelname);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b("/label/label/add_store_label").a("api.service.example").b(maps).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : " + request.toString());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("LableEditFragment", "onResponse:" + response.toString());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    handleAddStoreLabelResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleSaveUserLabelResponse(d response){
        // Decodes the body with the SDK's charset constant; processing continues only when
        // response.c() returns 200 and the body's "code" field is the string "200".
        String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("LableEditFragment", "processResponseAddStoreLable:" + data);
        if (response.c() == 200 && data != null) {
            try {
                JSONObject object = new JSONObject(data);
                String code = object.getString("code");
                String msg = object.getString("msg");
                DebugLog.logError("LableEditFragment","result======"+"code:"+code+"-----"+"msg===="+msg);
                // On success the fragment shows a toast, posts LableSaveBean("1") so other screens
                // can react, and closes. Otherwise it shows the server's msg and stays open for
                // another attempt.
                if(TextUtils.equals("200",code)) {
                    DebugLog.logError("LableEditFragment","200");
                    ToastUtil.showToast(mainActivity, "保存成功");
                    EventBus.getDefault().post(new LableSaveBean("1"));
                    popBack();
                }else{
                    DebugLog.logError("LableEditFragment","else 200");
                    ToastUtil.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks "code" or "msg", is only logged, and the
                // loading dialog has already been dismissed.
                e.printStackTrace();
                DebugLog.logError("LableEditFragment","e====="+e.getMessage());
            }
        }
    }

    private void handleAddStoreLabelResponse(d response){
        String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("LableEditFragment", "processResponseAddStoreLable:" + data);
        if (response.c() == 200 && data != null) {
            try {
                JSONObject object = new JSONObject(data);
                String code = object.getString("code");
                String msg = object.getString("msg");
                DebugLog.logError("LableEditFragment","result======"+"code:"+code+"-----"+"msg===="+msg);
                if(TextUtils.equals("200",code)) {
                    DebugLog.logError("LableEditFragment","200");
                    // The accepted label is read back from the reply rather than from the input,
                    // so the text stored in the selection is the one the server returned.
                    addLabelResult = new Gson().fromJson(data,AddLabelBean.class);
                    String label=addLabelResult.getData().getLabel();
                    String ids=addLabelResult.getData().getId();
                    String store_id=addLabelResult.getData().getStore_id();
                    GetLableBean.DataBean.StoreLabelBean s=new GetLableBean.DataBean.StoreLabelBean();
                    s.setId(ids+"");
                    s.setLabel(label);
                    s.setStore_id(store_id+"");
                    // The new label is selected as a custom tag unless that text is already
                    // selected. For example, typing "VIP" while "VIP" is selected creates the
                    // label on the server but leaves the selection unchanged, and the input is
                    // still cleared.
                    int poss=findTagIndex(label);
                    if(poss<0) {
                        addTag(s,true,-1);
                    }
                    binding.addEdit.setText("");
                }else{
                    DebugLog.logError("LableEditFragment","else 200");
                    ToastUtil.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DebugLog.logError("LableEditFragment","e====="+e.getMessage());
            }
        }
    }

    private void handleUserLabelsResponse(d response){
        String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("LableEditFragment", "processResponse:" + data);
        if (response.c() == 200 && data != null) {
            try {
                JSONObject object = new JSONObject(data);
                String code = object.getString("code");
                String msg = object.getString("msg");
                DebugLog.logError("LableEditFragment","result======"+"code:"+code+"-----"+"msg===="+msg);
                if(TextUtils.equals("200",code)) {
                    DebugLog.logError("LableEditFragment","200");
                    // The content state is shown before parsing. A Gson failure or a null field
                    // inside setupViews is thrown past this try, which only catches JSONException,
                    // and is caught by the callback's catch instead.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    userLabelData = new Gson().fromJson(data,GetLableBean.class);
                    setupViews();
                }else{
                    DebugLog.logError("LableEditFragment","else 200");
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    ToastUtil.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DebugLog.logError("LableEditFragment","e====="+e.getMessage());
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        } else {
            // Any reply for which c() is not 200 shows the error state without a toast.
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * 重置选中标签的状态。
     */
    protected void resetTagStates() {
        // Turns off the highlight on every selected chip and restores its text to the stored
        // label.
        int c = selectedTags.size();
        for (int i = 0; i < c; i++) {
            TagItem ti = selectedTags.get(i);
            ti.mView.setActivated(false);
            ti.mView.setText(ti.tagText);
        }
    }

    /**
     * 增加一个标签。
     *
     * @param tagCustomEdit 是否是手动编辑
     */
    private boolean addTag(GetLableBean.DataBean.StoreLabelBean tag, boolean tagCustomEdit,int idx) {
        // c is read before the list grows, so it serves both as the limit check and as the
        // insertion index that puts the new view last, matching its position in selectedTags.
        int c = selectedTags.size();
        final String text=tag.getLabel();
        int i = findTagIndex(text);
        // An existing entry is relinked instead of duplicated. For example, "VIP" loaded as a user
        // label sits at idx -1; tapping store tag 3 whose text is "VIP" turns the entry non-custom
        // with idx 3 and adds no view.
        if (i >= 0) {//当前标签已经存在，更新信息后返回成功
            TagItem ti = selectedTags.get(i);
            ti.tagCustomEdit = false;
            ti.idx = idx;
            return true;
        }
        // The list only grows by one per call, so equality is enough to catch the limit.
        if (c == maxSelectCount) {//超过数量不让添加
            Toast.makeText(mainActivity, "最多选择" + maxSelectCount + "个标签", Toast.LENGTH_SHORT).show();
            return false;
        }

        TagItem ti = new TagItem();
        ti.tagText = text;
        ti.tagCustomEdit = tagCustomEdit;
        ti.idx = idx;
        ti.id = tag.getId();
        ti.store_id = tag.getStore_id();
        selectedTags.add(ti);

        FrameLayout ll = (FrameLayout) LayoutInflater.from(mainActivity).inflate(R.layout.addtag_text, binding.addTagLayout, false);
        ti.mView = (TextView) ll.findViewById(R.id.text);
        ti.mView.setText(text);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeTag(text);
            }
        });
        binding.addTagLayout.addView(ll, c);
        // For example, with nine tags selected, adding a tenth makes c+1 equal 10, which hides the
        // input until a tag is removed.
        if(c+1 == maxSelectCount){
            binding.addEdit.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 移除一个标签。如果这个标签存在在标签列表中，将自动重置标签状态
     */
    protected void removeTag(String text) {
        int c = selectedTags.size();
        // The input is shown again before the search, even if no tag with this text is found.
        binding.addEdit.setVisibility(View.VISIBLE);
        for (int i = 0; i < c; i++) {
            TagItem ti = selectedTags.get(i);
            if (!text.equals(ti.tagText)) {
                continue;
            }
            // Removing by position i is correct only because the children of addTagLayout stay in
            // the same order as selectedTags.
            binding.addTagLayout.removeViewAt(i);
            selectedTags.remove(i);
            // Only non-custom entries have a store tag at idx in tagLayout; custom entries carry
            // -1 and have no view there to reset.
            if (!ti.tagCustomEdit) {
                //需要重置状态在标签列表中的状态
                View tv = binding.tagLayout.getChildAt(ti.idx);
                tv.setActivated(false);
            }
            // Stops at the first match; texts are unique because every caller checks findTagIndex
            // before adding.
            break;
        }
    }

    /**
     * 返回标签在已选中标签中的位置。
     *
     * @param text 要查找的标签
     * @return 小于0表示没有找到
     */
    protected int findTagIndex(String text) {
        // Linear scan with case-sensitive equals on the caller's text, which therefore must not be
        // null; the first matching index is returned.
        int c = selectedTags.size();
        for (int i = 0; i < c; i++) {
            TagItem ti = selectedTags.get(i);
            if (text.equals(ti.tagText)) {
                return i;
            }
        }
        return -1;
    }

}
