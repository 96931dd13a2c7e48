/*
 * Shows a custom-development request form inside the service pager and submits it through
 * ServiceApplicationPresenter. The user ticks one or more of four service check boxes and enters a
 * name and a phone number. On submit, onClick validates the input and joins the ticked type codes
 * into service_c_type; loadData then sends getparams() to the presenter, and the result arrives in
 * onRequestComplete. Tapping one of the four rows instead opens a detail screen for that service
 * type. Two text watchers change the submit button's background once both fields hold text, and a
 * global-layout listener scrolls the form so the submit button stays above the soft keyboard.
 */
package com.zt.zeta.view.Seivice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.presenter.ServiceApplicationPresenter;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.utils.LoginUtils;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.GlobalVar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDevelopViewpagerFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.wechat)
    RelativeLayout mwechat;//微信小程序
    @InjectView(R.id.ios)
    RelativeLayout mios;//IOS APP
    @InjectView(R.id.android)
    RelativeLayout mandroid;//ANDROID APP
    @InjectView(R.id.wap)
    RelativeLayout mwap;//WAP企业官网
    @InjectView(R.id.name)
    EditText name;//姓名
    @InjectView(R.id.phone_number)
    EditText phone_number;//电话
    @InjectView(R.id.submit)
    TextView submit;//提交
    @InjectView(R.id.root)
    LinearLayout linearLayout;//显示和隐藏键盘布局
    @InjectView(R.id.wechat_btn)
    CheckBox wechat_btn;//微信小程序按钮
    @InjectView(R.id.ios_btn)
    CheckBox ios_btn;//IOS APP
    @InjectView(R.id.android_btn)
    CheckBox android_btn;//ANDROID APP
    @InjectView(R.id.wap_btn)
    CheckBox wap_btn;//WAP企业官网

    /**
     * Created on the first submission and reused for later ones, with this fragment passed as its
     * view.
     */
    private ServiceApplicationPresenter mServiceApplicationPresenter;//服务申请Presenter
    /**
     * Read from the ZetaData shared preferences in onCreateView; it is an empty string when no
     * user_id is stored.
     */
    private String user_id;//用户ID
    /**
     * true_name and mobile are copied from the text fields only when submit is tapped, so
     * getparams sends the values from the last submit attempt.
     */
    private String true_name;//真实姓名
    private String mobile;//电话
    /**
     * These two flags are kept by the text watchers and only drive the submit button's look;
     * onClick reads the fields directly instead.
     */
    private boolean text_name = false;//姓名是否有输入
    private boolean text_phone = false;//电话是否有输入
    /**
     * Comma-separated type codes such as "4,6". It stays empty until a submission with at least
     * one ticked box.
     */
    private String service_c_type="";//定制开发类型
    /**
     * 创建View;
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.custom_develop_page,container,false);
        // Must run before any bound field below is used, since it is what assigns all of them.
        ButterKnife.inject(this,rootView);
        // Registers the keyboard listener on the root layout and keeps it in keyboardListener so
        // onDestroyView can remove it.
        controlKeyboardLayout(linearLayout, submit);
        user_id= getActivity().getSharedPreferences("ZetaData", Context.MODE_PRIVATE).getString("user_id", "");
        mwechat.setOnClickListener(this);
        mios.setOnClickListener(this);
        mandroid.setOnClickListener(this);
        mwap.setOnClickListener(this);
        submit.setOnClickListener(this);
        name.addTextChangedListener(nameWatcher);
        phone_number.addTextChangedListener(phoneWatcher);
        return rootView;
    }
    /**
     * 提交信息
     */
    private void loadData() {
        if (mServiceApplicationPresenter == null) {
            mServiceApplicationPresenter = new ServiceApplicationPresenter(this);
        }
        // Parameters are built at call time, so they reflect the fields just set by onClick.
        mServiceApplicationPresenter.loadData(getparams());
    }
    /**
     * 获取请求参数
     */
    public Map<String, String> getparams() {
        // Reads the four request values from the fields stored by the last submit. Callers must
        // first pass the submit validation so that the name, phone and type are filled.
        Map<String, String> params = new HashMap<>();
        params.put("true_name", true_name);
        params.put("mobile", mobile);
        params.put("service_c_type", service_c_type);
        params.put("user_id", user_id);
        return params;
    }
    /**
     * 加载为空的时候
     */
    @Override
    public void showEmpty() {

    }
    /**
     * 加载出错的时候
     */
    @Override
    public void showError() {

    }

    @Override
    public void onRequestComplete(BaseData baseData) {
        super.onRequestComplete(baseData);
        // Only SubmitMessageModel results are handled here; any other result is left to the base
        // class.
        if (baseData instanceof SubmitMessageModel) {
            // On code 200, both fields are cleared after the message is shown. This fires the
            // watchers and resets the submit button's background; the check boxes keep their
            // state.
            if(baseData.getCode()==200){
                ToastUtil.showToast(baseData.getMessage());
                phone_number.setText("");
                name.setText("");
            }else{
                ToastUtil.showToast(baseData.getMessage());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests in the global queue tagged tag_service_application when the fragment is
        // destroyed.
        GlobalVar.getRequestQueue().cancelAll("tag_service_application");
    }

    /**
     * Held so that the same instance can be removed later, because removal needs the exact object
     * that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onDestroyView() {
        // The keyboard watcher is kept by the window, so it is taken off with this view.
        linearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        super.onDestroyView();
    }

    //对键盘与内容之间的扭曲问题进行控制
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // rect.bottom excludes the part of the window covered by the keyboard, so the root
                // height minus rect.bottom is the hidden height. For example, a 1920-pixel root
                // with rect.bottom at 1100 gives 820, which passes the check below.
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    // The scroll distance is how far the bottom of scrollToView sits below the
                    // visible frame. With the button's top at 1700, a height of 120 and
                    // rect.bottom at 1100, root scrolls up by 720, so the button's bottom lines up
                    // with the top of the keyboard.
                    scrollToView.getLocationInWindow(location);
                    //Scroll to bottom of form for good UX
                    int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    root.scrollTo(0, srollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Row taps open the detail screen with the code for that service. Codes 4 to 7 are the
        // same ones that submit collects from the matching check boxes.
        switch (v.getId()) {
            case R.id.wechat:
                IntentUtils.startCustomDevelopShowActivity(getContext(), "4");//跳转WECHAT小程序
                break;
            case R.id.ios:
                IntentUtils.startCustomDevelopShowActivity(getContext(), "5");//跳转IOS APP
                break;
            case R.id.android:
                IntentUtils.startCustomDevelopShowActivity(getContext(), "6");//跳转android app
                break;
            case R.id.wap:
                IntentUtils.startCustomDevelopShowActivity(getContext(), "7");//跳转WAP企业官网
                break;
            case R.id.submit:
                // The checks run in order: both fields non-empty, then the phone format via
                // LoginUtils, then at least one ticked box. Each failure shows its own toast and
                // sends nothing.
                List<String> type=new ArrayList<>();//存储服务类型的
                true_name=name.getText().toString();
                mobile=phone_number.getText().toString();
                if(!TextUtils.isEmpty(true_name)&&!TextUtils.isEmpty(mobile)) {//判断真实姓名和电话是否为空的
                    if (LoginUtils.isPhoneNumberValid(mobile)) {//判断电话是否合法的
                        if (wechat_btn.isChecked()) {//判断是否选中
                            type.add("4");//添加服务的类型
                        }
                        if (ios_btn.isChecked()) {//判断是否选中
                            type.add("5");
                        }
                        if (android_btn.isChecked()) {//判断是否选中
                            type.add("6");
                        }
                        if (wap_btn.isChecked()) {//判断是否选中
                            type.add("7");
                        }
                        if(type.size()>0){
                            //每次提交重新拼接服务类型
                            service_c_type="";
                            // Appends each code with a trailing comma; for example, ticked wechat
                            // and android boxes give "4,6,", which the substring below trims to
                            // "4,6". type is non-empty here, so the trim always has a comma to
                            // remove.
                            for(int i=0;i<type.size();i++){
                                service_c_type+=type.get(i)+",";
                            }
                            //对末尾进行一个截取
                            service_c_type=service_c_type.substring(0,service_c_type.length()-1);
                            // Runs only after service_c_type is rebuilt, because getparams reads
                            // the fields set above.
                            loadData();
                        }else {
                            ToastUtil.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u670d\u52a1\u7c7b\u578b");
                        }
                    } else {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    }
                }else{
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d\u548c\u7535\u8bdd");
                }
                break;
        }
    }
    //监听的EditText改变量;第一个输入框
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Updates only the name flag; the button also uses the last phone state, which the
            // other watcher recorded.
            if (s.length() > 0) {
                text_name = true;
            } else {
                text_name = false;
            }
            if (text_name && text_phone) {
                submit.setBackgroundResource(R.drawable.shape_button_circle_click);
            } else {
                submit.setBackgroundResource(R.drawable.shape_button_circle);
            }
        }
    };
    //监听的EditText改变量;第二个输入框
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                text_phone = true;
            } else {
                text_phone = false;
            }
            // Same check as in the name watcher, so the button's look depends on both fields
            // whichever one changed.
            if (text_name && text_phone) {
                submit.setBackgroundResource(R.drawable.shape_button_circle_click);
            } else {
                submit.setBackgroundResource(R.drawable.shape_button_circle);
            }
        }
    };
}
