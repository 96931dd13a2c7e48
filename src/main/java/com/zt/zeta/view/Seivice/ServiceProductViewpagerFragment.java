/*
 * Collects a name and phone number for an e-commerce product service request, and lets three tiles
 * open a display screen through IntentUtils with codes 8, 9 and 10. onCreateView binds the layout,
 * reads the stored user id, wires the clicks and two text watchers, and adds a layout listener
 * that scrolls the root so the submit button sits above the soft keyboard. On submit, onClick
 * copies the inputs into fields and picks service_c_type from the checked radio button; loadData
 * then sends getparams, which reads those fields, through ServiceApplicationPresenter.
 * onRequestComplete handles only SubmitMessageModel results.
 */
package com.zt.zeta.view.Seivice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import java.util.HashMap;
import java.util.Map;

public class ServiceProductViewpagerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The three tiles each open the display screen with their own code: 8, 9 or 10.
     */
    @InjectView(R.id.wechat_electric_business)
    RelativeLayout wechat_electric_business;//微商电商
    @InjectView(R.id.comprehensive_self_electric_business)
    RelativeLayout comprehensive_self_electric_business;//综合自营电商
    @InjectView(R.id.comprehensive_business_electricity_suppliers)
    RelativeLayout comprehensive_business_electricity_suppliers;//综合商城电商

    @InjectView(R.id.root) LinearLayout linearLayout;

    @InjectView(R.id.name)    EditText name;//姓名
    @InjectView(R.id.phone_number)    EditText phone_number;//电话号码
    @InjectView(R.id.submit)    TextView mSubmit;//提交

    /**
     * Tested in the order wechat, ios, android, so the first checked button sets service_c_type to
     * 8, 9 or 10.
     */
    @InjectView(R.id.wechat_btn) RadioButton wechat_btn;
    @InjectView(R.id.ios_btn) RadioButton ios_btn;
    @InjectView(R.id.android_btn) RadioButton android_btn;

    /**
     * Track whether each input holds text; both must be true for the submit button to take its
     * click style.
     */
    private boolean text_name=false;
    private boolean text_phone=false;

    private String user_id;
    /**
     * Copied from the inputs in onClick just before loadData; getparams reads them, so they stay
     * null until the first submit tap passes the empty check.
     */
    private String true_name;//真实姓名
    private String mobile;//手机号码
    /**
     * Holds 8, 9 or 10, the same codes the tiles pass to IntentUtils.
     */
    private String service_c_type;//服务类型


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.electricity_products_page, container, false);
        ButterKnife.inject(this, view);
        // Must follow ButterKnife.inject, because linearLayout and mSubmit are only bound after
        // injection.
        controlKeyboardLayout(linearLayout, mSubmit);//动态监听软键盘是否打开
        SharedPreferences sharedPreferences =getActivity().getSharedPreferences("ZetaData", Context.MODE_PRIVATE);
        // Read each time the view is created and sent as user_id with every submit.
        user_id = sharedPreferences.getString("user_id", "");
        wechat_electric_business.setOnClickListener(this);
        comprehensive_self_electric_business.setOnClickListener(this);
        comprehensive_business_electricity_suppliers.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        name.addTextChangedListener(nameWatcher);//输入监听
        phone_number.addTextChangedListener(phoneWatcher);
        return view;
    }


    private ServiceApplicationPresenter mServiceApplicationPresenter;

    /**
     * 加载数据
     */
    private void loadData() {
        // Created on the first submit and reused for later ones.
        if (mServiceApplicationPresenter == null) {
            mServiceApplicationPresenter = new ServiceApplicationPresenter(this);
        }
        mServiceApplicationPresenter.loadData(getparams());
    }

    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap();
        // Keys are the request field names; values come from the fields onClick just set.
        params.put("true_name", true_name);
        params.put("mobile", mobile);
        params.put("service_c_type", service_c_type);
        params.put("user_id", user_id);
        return params;
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof  SubmitMessageModel){
            // On code 200 both inputs are cleared, which fires both watchers and returns the
            // button to shape_button_circle; any other code only shows the returned message.
            if (data.getCode() == 200) {
                ToastUtil.showToast(data.getMessage());
                phone_number.setText("");
                name.setText("");
            }else {
                ToastUtil.showToast(data.getMessage());
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This screen sends only the submit request, so only that tag is cancelled on the shared
        // queue.
        GlobalVar.getRequestQueue().cancelAll("tag_service_application");
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }
    //文字监听
    private TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Example: typing "A" with the phone empty sets text_name true but keeps
            // shape_button_circle until the phone field also has text.
            if (s.length() > 0) {//根据文字输入来改变控件背景样色
                text_name = true;
            } else {
                text_name = false;
            }
            if (text_name == true && text_phone == true ) {
                mSubmit.setBackgroundResource(R.drawable.shape_button_circle_click);

            } else {
                mSubmit.setBackgroundResource(R.drawable.shape_button_circle);
            }

        }
    };
    //手机输入监听
    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only checks that the field is non-empty; LoginUtils checks the phone format at
            // submit time.
            if (s.length() > 0) {//根据文字输入来改变控件背景样色
                text_phone = true;
            } else {
                text_phone = false;
            }
            if (text_name == true && text_phone == true ) {
                mSubmit.setBackgroundResource(R.drawable.shape_button_circle_click);

            } else {
                mSubmit.setBackgroundResource(R.drawable.shape_button_circle);
            }

        }
    };

    /**
     * Applies the rounded-bottom style and the selected state only when both fields have text and
     * the phone has exactly 11 characters, and it never reverts them; for example, a 10-character
     * phone leaves the button unchanged.
     */
    private void changeSubmitBackground() {
        if (!TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(phone_number.getText().toString()) && phone_number.getText().length()==11) {
            mSubmit.setBackgroundResource(R.drawable.round_corner_bottom);
            mSubmit.setSelected(true);
        }
    }

    /**
     * Kept so that onDestroyView removes the same listener instance that controlKeyboardLayout
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onDestroyView() {
        // The keyboard watcher is kept by the window, so it is taken off with this view.
        linearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        super.onDestroyView();
    }

    /**
     * 动态监听软键盘高度
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Runs on every global layout pass, so the scroll is recomputed whenever
                        // the keyboard opens or closes.
                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - rect.bottom;
                        // 若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            // 获取scrollToView在窗体的坐标
                            scrollToView.getLocationInWindow(location);
                            // 计算root滚动高度，使scrollToView在可见区域的底部
                            int srollHeight = (location[1] + scrollToView.getHeight())
                                    - rect.bottom;
                            // Example: root view height 2000 and visible bottom 1300 give 700
                            // hidden, which is over 100; submit at window y 1350 with height 120
                            // gives 1470 - 1300 = 170 px of upward scroll.
                            root.scrollTo(0, srollHeight);
                        } else {
                            // 键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submit:
                    true_name = name.getText().toString();
                    mobile = phone_number.getText().toString();
                    // Checks run in order: both fields non-empty, then phone format, then a
                    // checked button; each failure shows its own toast and sends nothing.
                    if (!TextUtils.isEmpty(true_name) && !TextUtils.isEmpty(mobile)) {
                        if (LoginUtils.isPhoneNumberValid(mobile)) {
                            if (wechat_btn.isChecked()){
                              service_c_type = "8";
                                loadData();
                            }else if (ios_btn.isChecked()){
                                service_c_type = "9";
                                loadData();
                            }else if (android_btn.isChecked()){
                                service_c_type = "10";
                                loadData();
                            }else {
                                ToastUtil.showToast("请至少选择一个服务类型");
                            }

                        } else {
                            ToastUtil.showToast("请输入正确的手机号码");
                        }
                    } else {
                        ToastUtil.showToast("请输入真实姓名和电话");
                    }
               break;
            case R.id.wechat_electric_business://微商电商
                // The tiles send no request here; they only start the display screen with the
                // tile's code.
                IntentUtils.startCustomDevelopShowActivity(getContext(),"8");
                break;
            case R.id.comprehensive_self_electric_business://综合自营电商
                IntentUtils.startCustomDevelopShowActivity(getContext(),"9");
                break;
            case R.id.comprehensive_business_electricity_suppliers://综合商城电商
                IntentUtils.startCustomDevelopShowActivity(getContext(),"10");
                break;
        }
    }
}
