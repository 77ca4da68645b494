/*
 * Runs a customer menu screen that offers going back, a new customer, customer levels, labels and
 * importing customers from the phone's contacts. On loadData, once permission is granted,
 * readContacts runs on a background thread and fills contactModels and contactPhones, then sets
 * contactsLoaded. Tapping rlAddUser starts loadContactsTask on another thread. That task polls
 * contactsLoaded, turns the phone numbers into a JSON array in contactsJson and calls
 * checkLocalMobiles. handleCheckResponse moves contacts whose numbers come back into
 * registeredModels and passes both lists to UpLoadContactsFragment through resultBundle. onDestroy
 * clears the shared flag and closes any open cursors.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.content.DialogInterface;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMoreBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.SortModel;
import com.garviro.plus.project.boss.bean.urlbean.CheckMobileBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.contact.PinyinComparator;
import com.garviro.plus.project_base_config.widget.contact.PinyinUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MoreFragment extends BaseFragment {
    private FragmentMoreBinding binding;
    private PinyinComparator pinyinComparator;
    /**
     * Set to true by readContacts after both cursors are done, or by the refused-permission
     * callback; loadContactsTask waits in a loop until it is true.
     */
    boolean contactsLoaded;
    /**
     * Holds one SortModel per phone number read, not per contact; handleCheckResponse removes the
     * matched entries and sorts the rest by pinyin.
     */
    private List<SortModel> contactModels = new ArrayList<>();
    /**
     * Holds the cleaned numbers in the same order they were read; loadContactsTask serializes them
     * into contactsJson.
     */
    private List<String> contactPhones = new ArrayList<>();
    private List<SortModel> registeredModels = new ArrayList<>();
    /**
     * Both cursors are fields rather than locals so onDestroy can close whichever one is still
     * open.
     */
    private Cursor contactCursor;
    private Cursor phoneCursor;
    /**
     * Carries "mDatas" (unmatched contacts) and "mCustomerDatas" (matched contacts) to
     * UpLoadContactsFragment.
     */
    Bundle resultBundle = new Bundle();


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindEvents, because bindEvents subscribes to its views.
        binding = (FragmentMoreBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        bindEvents();

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        pinyinComparator = new PinyinComparator();
        // The read starts in the background as soon as permission is granted, so the list may be
        // ready before rlAddUser is tapped. onRefused sets the flag so a later wait does not spin
        // forever.
        permissionHelper.requestContactsAndAccounts(new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readContacts();
                    }
                }).start();
            }

            @Override
            public void onRefused() {
                contactsLoaded = true;
            }
        });


    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contactsLoaded = false;
        if (contactCursor != null) {
            contactCursor.close();
            contactCursor = null;
        }
        if (phoneCursor != null) {
            phoneCursor.close();
            phoneCursor = null;
        }
    }

    private void bindEvents() {
        // Any key pressed while the loading dialog is up cancels the OkHttp requests tagged with
        // this fragment and closes the dialog; returning true consumes the key, so the dialog's
        // default back handling never runs.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        // throttleFirst drops further taps within one second, so a quick double tap opens one
        // screen, not two.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.rlNewUser).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openNewUserFragment();
        });
        RxView.clicks(binding.rlAddUser).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            loadContactsAndCheck();
        });
        RxView.clicks(binding.rlUserClass).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openUserLevelFragment();
        });
        RxView.clicks(binding.rlLabel).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openLabelFragment();
        });
    }

    private void openNewUserFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewCustomer", true);
        // Passes isNewCustomer=true to NewUserFragment in its argument bundle.
        addFragment(new NewUserFragment(), bundle);
    }

    /**
     * Asks for the permission again on each tap; the refused case does nothing here, so no dialog
     * is shown and nothing is read.
     */
    private void loadContactsAndCheck() {
        permissionHelper.requestContactsAndAccounts(new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                // The dialog is shown through runOnUiThread because the permission callback is not
                // tied to the UI thread.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                // loadContactsTask blocks while it waits for contactsLoaded, so it gets its own
                // thread instead of running on the UI thread.
                new Thread(loadContactsTask).start();
            }

            @Override
            public void onRefused() {

            }
        });
    }

    private void openLabelFragment() {
        getFragmentBean()
                .setFragment(new LabelFragment())
                .setAddToBackStack(true)
                .commit();
    }

    private void openUserLevelFragment() {
        // Unlike openLabelFragment, this sets the container to R.id.realcontent explicitly.
        getFragmentBean()
                .setFrameID(R.id.realcontent)
                .setFragment(new UserLevelFragmment())
                .setAddToBackStack(true)
                .commit();
    }

    /**
     * A JSON array of cleaned phone strings, for example ["13800000000","13900000000"];
     * loadContactsTask writes it just before calling checkLocalMobiles.
     */
    private String contactsJson;

    /**
     * 检查手机号是否注册
     */

    public void checkLocalMobiles() {
        // Called from a worker thread, so showing the dialog is posted to the UI thread; the
        // isShowing check avoids a second show when loadContactsAndCheck already opened it.
        mainActivity.runOnUiThread(() -> {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", String.valueOf(contactsJson));
        DebugLog.logError("MoreFragment", "CHECK_LOCAL_MOBILE mobileJson=====" + contactsJson);
        HashMap<String, String> params_a = new HashMap<>();

        // The whole JSON array goes to the server as the single "mobile" value.
        params_a.put("mobile", contactsJson);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b("/customer/store_user/check_local_mobile")
                .a("api.service.example")
                .b(params_a)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                        // On failure the dialog is closed and nothing is shown to the user.
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + call.toString());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                        try {
                            LogStub.logInfo("MoreFragment", "onResponse:" + response.toString());
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Any exception thrown while parsing the result or opening the next
                            // screen is caught here and shown as the toast "数据异常".
                            handleCheckResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil2.showToast(mainActivity, "数据异常");
                        }
                    }
                });
    }

    private void handleCheckResponse(d response) {
        String respStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("MoreFragment", "processResponse:" + respStr);
        // A value from c() other than 200 leaves the user with the dialog already closed and no
        // message.
        if (response.c() == 200) {
            if (respStr != null) {

                try {

                    JSONObject jsonObject = new JSONObject(respStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The body's own code is compared as a string; any other code shows the
                    // server's msg as a toast.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        CheckMobileBean checkMobileBean = gson.fromJson(respStr, CheckMobileBean.class);
                        List<String> lists = checkMobileBean.getData().getList();
                        if (lists != null && lists.size() > 0) {
                            // For each returned number, every contact with exactly that phone
                            // string is marked as added and moved to registeredModels. For
                            // example, with contactModels [A:111, B:222, C:111] and list ["111"],
                            // the loop moves A, re-checks index 0 (now B), then moves C, leaving
                            // [B] and registered [A, C]. Matching is exact, so it depends on the
                            // cleaning in readContacts.
                            for (int i = 0; i < lists.size(); i++) {
                                String mobile = lists.get(i);
                                for (int j = 0; j < contactModels.size(); j++) {
                                    if (mobile.equals(contactModels.get(j).getPhone())) {
                                        contactModels.get(j).setAdd(true);
                                        registeredModels.add(contactModels.get(j));
                                        contactModels.remove(j);
                                        DebugLog.logError("MoreFragment", "processResponse");
                                        // the next element moved into index j
                                        j--;
                                    }
                                }
                            }
                        }
                        if (contactModels != null) {
                            // Only the contacts that were not matched are sorted; registeredModels
                            // keeps the order in which matches were found.
                            Collections.sort(contactModels, pinyinComparator);
                            // The casts succeed because both lists are ArrayLists. The bundle
                            // holds these same list objects.
                            resultBundle.putSerializable("mDatas", (Serializable) contactModels);

                            if (registeredModels != null) {
                                resultBundle.putSerializable("mCustomerDatas", (Serializable) registeredModels);
                                // When both lists are empty, the toast "无联系人" replaces navigation.
                                if (contactModels.size() == 0 && registeredModels.size() == 0) {
                                    ToastUtil2.showToast(mainActivity, "无联系人");
                                } else {

                                    getFragmentBean().setFragment(new UpLoadContactsFragment())
                                            .setBundle(resultBundle)
                                            .commit();
                                }
                            }
                        }
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }

    }

    /**
     * 获取手机联系人
     */
    private List<String> readContacts() {
        // Both lists are cleared first so a second read does not duplicate entries;
        // registeredModels is not touched here.
        contactPhones.clear();
        contactModels.clear();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        try {
            // With a null selection this returns every contact; getLong(0) and getString(1) follow
            // the projection order, _ID then DISPLAY_NAME.
            contactCursor = mainActivity.getContentResolver().query(uri, projection, null, null, null);
            if (contactCursor != null) {
                if (contactCursor.moveToFirst()) {
                    do {
                        Long contactId = contactCursor.getLong(0);
                        String name = contactCursor.getString(1);

                        String[] phoneProjection = {ContactsContract.CommonDataKinds.Phone.DATA1};

                        try {
                            // Runs one query per contact, selecting that contact's phone rows by
                            // CONTACT_ID.
                            phoneCursor = mainActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    phoneProjection,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                                    null,
                                    null
                            );

                            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                                do {
                                    // Spaces, dashes and every "+86" are removed, so "+86
                                    // 138-0000-0000" becomes "13800000000"; the regex then strips
                                    // the listed ASCII and full-width punctuation before the trim.
                                    String phone = phoneCursor.getString(0)
                                            .replace(" ", "")
                                            .replace("-", "")
                                            .replace("+86", "");

                                    String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                                    Pattern p = Pattern.compile(regEx);
                                    Matcher m = p.matcher(phone);
                                    phone = m.replaceAll("").trim();
                                    // A contact with two numbers yields two entries with the same
                                    // name, one per number.
                                    contactPhones.add(phone);

                                    DebugLog.logError("TAGF", "手机号码" + phone);
                                    SortModel mName = new SortModel();
                                    String pinyin = PinyinUtils.getPinyin(name);
                                    // The index letter is the uppercased first character of the
                                    // name's pinyin; anything outside A to Z, such as a digit, is
                                    // filed under "#".
                                    String Fpinyin = pinyin.substring(0, 1).toUpperCase();
                                    if (Fpinyin.matches("[A-Z]")) {
                                        //如果判断A-Z结果true
                                        mName.setLetters(Fpinyin.toUpperCase());
                                    } else {
                                        mName.setLetters("#");
                                    }

                                    mName.setName(name);
                                    mName.setPhone(phone);
                                    mName.setAdd(false);
                                    contactModels.add(mName);

                                } while (phoneCursor.moveToNext());
                            }
                        } catch (Exception e) {
                            // An exception stops only the current contact's phone rows; the outer
                            // loop continues with the next contact.
                            e.printStackTrace();
                        } finally {
                            // The phone cursor is closed after each contact because the field is
                            // reused for the next one.
                            if (phoneCursor != null) {
                                phoneCursor.close();
                            }
                        }
                    } while (contactCursor.moveToNext());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (contactCursor != null) {
                contactCursor.close();
            }
        }
        // Set after both try blocks, so the waiting task goes on even when a query failed,
        // possibly with empty lists.
        contactsLoaded = true;
        return contactPhones;
    }

    //等待联系人读取完成，再检查手机号是否注册
    Runnable loadContactsTask = new Runnable() {
        @Override
        public void run() {
            // Checks the flag every 300 ms on this worker thread; once readContacts has finished,
            // the lists it filled are ready to use.
            while (!contactsLoaded) {
                android.os.SystemClock.sleep(300);
            }
            // If the background read already produced numbers, they are sent as they are;
            // otherwise the contacts are read again here, synchronously.
            if (contactPhones.size() > 0) {
                String[] contacts = new String[contactPhones.size()];

                for (int i = 0; i < contactPhones.size(); i++) {
                    contacts[i] = contactPhones.get(i);
                }
                DebugLog.logError("TAGF", "contacts.length=====" + contacts.length);
                Gson gson = new Gson();
                contactsJson = gson.toJson(contacts);
                DebugLog.logError("TAGF", "json=====" + contactsJson);
                checkLocalMobiles();
            } else {
                // readContacts returns contactPhones itself, so this size is the result of the
                // fresh read.
                if (readContacts().size() == 0) {
                    // The "通讯录无联系人" toast appears only if the dialog is still showing; it and the
                    // dismiss are posted to the main looper because this code runs on a worker
                    // thread.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        Message message = new Message();
                        message.what = 1;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            loadingDialog.dismiss();
                            ToastUtil2.showToast(mainActivity, "通讯录无联系人");

                        });


                    }

                } else {

                    String[] contacts = new String[contactPhones.size()];

                    for (int i = 0; i < contactPhones.size(); i++) {
                        contacts[i] = contactPhones.get(i);
                    }
                    DebugLog.logError("TAGF", "contacts.length=====" + contacts.length);
                    Gson gson = new Gson();
                    contactsJson = gson.toJson(contacts);
                    DebugLog.logError("TAGF", "json=====" + contactsJson);
                    checkLocalMobiles();
                }
            }
        }
    };

}
