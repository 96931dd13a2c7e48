/*
 * Hosts the app's four bottom tabs and an update check. onCreate binds the tab views, shows the
 * home tab and asks UpdateVersionPresenter for the latest version. A tab click swaps that tab's
 * fragment into home_fragment, creating the fragment once and reusing it, and repaints every tab.
 * A successful UpdateVersionModel whose version differs from the installed one opens a dialog that
 * downloads the APK through DownloadManager. The back key must be pressed twice within two seconds
 * to quit.
 */
package com.zt.zeta.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.UpdateVersionModel;
import com.zt.zeta.mvp.presenter.UpdateVersionPresenter;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.Homepage.HomepageFragment;
import com.zt.zeta.view.Location.LocationFragment;
import com.zt.zeta.view.Personal.PersonalFragment;
import com.zt.zeta.view.Seivice.ServiceFragment;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseStateLoadingActivity implements
		View.OnClickListener {
	/**
	 * The five tab arrays are parallel: index 0 to 3 means homepage, service, location, personal,
	 * so one index picks the same tab in each array.
	 */
	private LinearLayout[] bt_menu = new LinearLayout[4];
	private TextView[] bt_menu_image = new TextView[4];
	private TextView[] bt_menu_text = new TextView[4];
	private int[] bt_menu_id = { R.id.home_homepage_title,
			R.id.home_service_title, R.id.home_location_title,
			R.id.home_personal_title };
	private int[] bt_menu_image_id = { R.id.home_homepage_image,
			R.id.home_service_image, R.id.home_location_image,
			R.id.home_personal_image };
	private int[] bt_menu_text_id = { R.id.home_homepage_text,
			R.id.home_service_text, R.id.home_location_text,
			R.id.home_personal_text };
	/**
	 * Icons for the selected and unselected state of each tab, in the same tab order as the id
	 * arrays.
	 */
	private int[] select_on = { R.drawable.homepage_checked,
			R.drawable.service_checked, R.drawable.location_checked,
			R.drawable.personal_checked };
	private int[] select_off = { R.drawable.homepage_unchecked,
			R.drawable.service_unchecked, R.drawable.location_unchecked,
			R.drawable.personal_unchecked };
	@InjectView(R.id.home_homepage_title)
	LinearLayout mhomepage;

	@InjectView(R.id.home_service_title)
	LinearLayout mservice;

	@InjectView(R.id.home_location_title)
	LinearLayout mlocation;

	@InjectView(R.id.home_personal_title)
	LinearLayout mpersonal;
	/**
	 * Each fragment is kept after its first creation, so a later click on that tab puts back the
	 * same instance.
	 */
	private HomepageFragment mhomepageFragment;
	private ServiceFragment mserviceFragment;
	private LocationFragment mlocationFragment;
	private PersonalFragment mpersonalFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs after setContentView because the views it binds come from that layout.
		ButterKnife.inject(this);
		setZetaTitle(true);
		mhomepage.setOnClickListener(this);
		mservice.setOnClickListener(this);
		mlocation.setOnClickListener(this);
		mpersonal.setOnClickListener(this);
		// Builds the tab arrays that onClick reads, so it must run before any tab can be clicked.
		// It also sets this listener again on the same four views.
		setDefaultFragment();
        loadData();
	}

	private void setDefaultFragment() {
		FragmentManager mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
		mhomepageFragment = new HomepageFragment();
		// replace removes whatever fragment home_fragment already holds, so every onCreate starts
		// on a new home fragment.
		mTransaction.replace(R.id.home_fragment, mhomepageFragment);
		mTransaction.commit();
		for (int i = 0; i < bt_menu.length; i++) {
			bt_menu[i] = (LinearLayout) findViewById(bt_menu_id[i]);
			bt_menu_image[i] = (TextView) findViewById(bt_menu_image_id[i]);
			bt_menu_text[i] = (TextView) findViewById(bt_menu_text_id[i]);
			bt_menu[i].setOnClickListener(this);
		}
		// Only the home tab is switched on here; the other tabs keep the look their layout gives
		// them.
		bt_menu_image[0].setBackgroundResource(select_on[0]);
		bt_menu_text[0].setSelected(true);
	}

	@Override
	public void onClick(View v) {
		FragmentManager mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.home_homepage_title:
			if (mhomepageFragment == null) {
				mhomepageFragment = new HomepageFragment();
			}
			mTransaction.replace(R.id.home_fragment, mhomepageFragment);
			mTransaction.commit();
			break;
		case R.id.home_service_title:
			// Once taken off, the service tab is built anew: support-v4 19.1 would add it again with
			// its spent child manager, which holds the pages, and stop on "No activity".
			if (mserviceFragment == null || mserviceFragment.getActivity() == null) {
				mserviceFragment = new ServiceFragment();
			}
			mTransaction.replace(R.id.home_fragment, mserviceFragment);
			mTransaction.commit();
			break;
		case R.id.home_location_title:
			if (mlocationFragment == null) {
				mlocationFragment = new LocationFragment();
			}
			mTransaction.replace(R.id.home_fragment, mlocationFragment);
			mTransaction.commit();
			break;
		case R.id.home_personal_title:
			if (mpersonalFragment == null) {
				mpersonalFragment = new PersonalFragment();
			}
			mTransaction.replace(R.id.home_fragment, mpersonalFragment);
			mTransaction.commit();
			break;

		default:
			break;
		}
		// Turns all four tabs off, then turns on only the tab whose id matches the clicked view.
		// For example, a click on home_location_title leaves index 2 on and indices 0, 1 and 3
		// off.
		for (int i = 0; i < bt_menu_image.length; i++) {
			bt_menu_image[i].setBackgroundResource(select_off[i]);
			bt_menu_text[i].setSelected(false);
			if (v.getId() == bt_menu_id[i]) {
				bt_menu_image[i].setBackgroundResource(select_on[i]);
				bt_menu_text[i].setSelected(true);
			}
		}

	}

    private UpdateVersionPresenter mUpdateVersionPresenter;
    @Override
    protected void loadData() {
        // The presenter is created once per activity and reused on later loadData calls.
        if (mUpdateVersionPresenter == null) {
            mUpdateVersionPresenter = new UpdateVersionPresenter(this);
        }
        mUpdateVersionPresenter.loadData();
    }

    private String version_NO;
    private String down_load_url;
    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof UpdateVersionModel) {
            // Only a reply with code 200 is used. Its version and URL are kept in fields because
            // showDialog and intoDownloadManager read them later.
            if (data != null && data.getCode() == 200) {
                version_NO = ((UpdateVersionModel) data).getData().getVersion_NO();
                down_load_url = ((UpdateVersionModel) data).getData().getDown_load_url();
                // This is a plain string comparison: server "1.0.1" against installed "1.0.0"
                // shows the dialog, any other mismatch does too, and equal strings show nothing.
                if (!version_NO.equals(getVersion())) {
                    showDialog();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still in the shared queue under the update-check tag once the activity
        // is gone.
        GlobalVar.getRequestQueue().cancelAll("tag_update_version");
    }


    /**
     * Static, so the flag is shared by every MainActivity instance. The main thread sets it and
     * the timer thread clears it.
     */
    private static Boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, back included, so this method never marks the event as
        // handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // A first press sets the flag and schedules its reset after 2000 ms. A second press before
        // the reset takes the else branch.
        if (isExit == false) {
            isExit = true;
            ToastUtil.showToast("再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel(); // its thread ends with this one task
                }
            }, 2000); // 2秒后重置退出标记

        } else {
            finish();
            // After finish closes the activity, System.exit(0) ends the whole process.
            System.exit(0);
        }
    }

    private String getVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This installed versionName is the string that onRequestComplete compares with the
        // server's version.
        return packInfo.versionName;
    }

    private void showDialog() {
        final AlertDialog dialDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        // show runs before setContentView so the dialog has already built its standard layout,
        // which the call_dialog content then replaces.
        dialDialog.show();
        Window window = dialDialog.getWindow();
        window.setContentView(R.layout.call_dialog);
        // The call_dialog views are reused for the update prompt: phone_number shows "new version
        // found" with the version, cancel reads "ignore", and the call button reads "go update".
        TextView phone_number = (TextView) window.findViewById(R.id.phone_number);
        phone_number.setText("发现新版本 " + version_NO);
        TextView btn_dial_cancel = (TextView) window.findViewById(R.id.action_cancel);
        btn_dial_cancel.setText("忽略");
        btn_dial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialDialog.dismiss();
            }
        });
        TextView btn_dial_call = (TextView) window.findViewById(R.id.action_call);
        btn_dial_call.setText("去更新");
        btn_dial_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on down_load_url, which onRequestComplete set before the dialog was
                // shown.
                intoDownloadManager();
                dialDialog.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void intoDownloadManager() {
        DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(down_load_url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file is saved in the public Downloads directory under a fixed name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "zeta数据.apk");
        request.setDescription("zeta数据新版本下载");
        // The notification stays visible during the download and after it completes, and the MIME
        // type marks the file as an APK.
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");

        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 设置为在下载界面中可见
        request.setVisibleInDownloadsUi(true);
        // enqueue returns the download's id, which is stored in the private preferences
        // "downloadplato" under the key "plato".
        long refernece = dManager.enqueue(request);

        // 把当前下载的ID保存起来
        SharedPreferences sPreferences = getSharedPreferences("downloadplato",
                MODE_PRIVATE);
        sPreferences.edit().putLong("plato", refernece).commit();
    }

}
