/*
 * Runs the personal page, which shows the signed-in user's name and avatar, routes menu taps,
 * signs the user out and lets them set a new avatar. onCreateView binds the views and prepares a
 * cache folder and file name on external storage. onResume re-reads user_id, user_name,
 * member_type and face_img from the ZetaData preferences, and most click handlers send the user to
 * login when user_id is empty. A new avatar starts in the PopupWindows sheet, which opens the
 * camera or the gallery; onActivityResult passes the image path to SculptureClipActivity and then
 * loads the cropped file into the avatar view. Signing out clears the same preference keys and
 * resets the header views.
 */
package com.zt.zeta.view.Personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.clip.SculptureClipActivity;
import com.zt.zeta.view.widget.SimpleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.login)
    TextView login;

    @InjectView(R.id.zetadata)
    SimpleImageView zetadata;

    @InjectView(R.id.myinfor)
    RelativeLayout myinfor;

    @InjectView(R.id.myneed)
    RelativeLayout myneed;

    @InjectView(R.id.mymessage)
    RelativeLayout mymessage;

    @InjectView(R.id.set)
    RelativeLayout set;

    @InjectView(R.id.work_circle)
    RelativeLayout mWork_circle;

    @InjectView(R.id.contact_customer_service)
    RelativeLayout mContact_customer_service;

    @InjectView(R.id.sign_out)
    RelativeLayout sign_out;

    @InjectView(R.id.tv_zeta_date)
    TextView tv_zeta_date;

    /**
     * Refreshed in onResume and cleared on sign-out; an empty value sends the guarded clicks to
     * login.
     */
    private String user_id = "";

    private String user_name = "";

    /**
     * The number shown in the customer service dialog and dialled from there.
     */
    private String kefu_phone = "055500000000";

    /**
     * Only the value "2" lets the work circle row open the project center.
     */
    private String member_type = "";

    /**
     * Request codes passed to startActivityForResult; IMAGE_COMPLETE starts SculptureClipActivity.
     */
    public static final int PHOTOZOOM = 0; // 相册
    public static final int PHOTOTAKE = 1; // 拍照
    public static final int IMAGE_COMPLETE = 2; // 结果
    public static final int CROPREQCODE = 3;
    /**
     * Path of the image handed to SculptureClipActivity, set from the gallery or camera result.
     */
    private String path;
    private String photoSavePath;// 保存到仓库的路径
    /**
     * File name inside photoSavePath; the camera writes to it, and a gallery pick is copied to it
     * when no file path can be read.
     */
    private String photoSaveName;
    /**
     * Path of the cropped image that SculptureClipActivity returns.
     */
    private String temppath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment, container, false);
        ButterKnife.inject(this, view); //注册
        initview();
        zetadata.setOnClickListener(this);

        myinfor.setOnClickListener(this);
        myneed.setOnClickListener(this);
        mymessage.setOnClickListener(this);
        set.setOnClickListener(this);
        mWork_circle.setOnClickListener(this);
        mContact_customer_service.setOnClickListener(this);
        sign_out.setOnClickListener(this);
        // The folder is created first so that the camera output and gallery copies have a
        // directory to write into.
        File file = new File(Environment.getExternalStorageDirectory(),
                "ClipHeadPhoto/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        // Initial millisecond-timestamp name; the camera button replaces it with a fresh one,
        // while gallery copies reuse whatever name is current.
        photoSaveName = System.currentTimeMillis() + ".png";
        return view;
    }

    public void onResume() {
        super.onResume();
        // Read on each resume so the header shows a login or profile change made in another
        // screen.
        SharedPreferences sp = getActivity().getSharedPreferences("ZetaData", Activity.MODE_PRIVATE);
        user_id = sp.getString("user_id", "");
        user_name = sp.getString("user_name", "");
        member_type=sp.getString("member_type", "");
        // A signed-out state leaves the header untouched; with an empty face_img the date label
        // stays visible, otherwise the avatar loads from that url and the label is hidden.
        if (!TextUtils.isEmpty(user_id)) {
            if (sp.getString("face_img", "").equals("")) {
                tv_zeta_date.setVisibility(View.VISIBLE);
                login.setText(user_name);
            } else {
                zetadata.setImageUrl(sp.getString("face_img", ""));
                login.setText(user_name);
                tv_zeta_date.setVisibility(View.GONE);
            }
        }
    }

    private void initview() {
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar opens login when signed out, and the photo picker when signed in.
            case R.id.zetadata:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                } else {
                    new PopupWindows(getContext(), v);
                }
                break;
            // The info, need and message rows, sign-out and the work circle all send a signed-out
            // user to login first, while settings and customer service open without that check.
            case R.id.myinfor:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                } else {
                    IntentUtils.startMyInformationActivity(getContext());
                }
                break;
            case R.id.myneed:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                } else {
                    IntentUtils.startMyNeedActivity(getContext());
                }
                break;
            case R.id.mymessage:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                } else {
                    IntentUtils.startMyMessageActivity(getContext());
                }
                break;
            case R.id.contact_customer_service:
                showDialog_call();
                break;
            case R.id.set:
                IntentUtils.startSettingActivity(getContext());
                break;
            case R.id.sign_out:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                } else {
                    showDialog_out();
                }
                break;
            case R.id.work_circle:
                if (user_id.equals("")) {
                    IntentUtils.startLoginActivity(getContext());
                }else {
                    // A signed-in user also needs member_type "2"; any other value, including an
                    // empty one, only shows a no-permission toast.
                    if (member_type.equals("2")){
                        IntentUtils.startMyProjectCenterActivity(getContext());
                    }else {
                        ToastUtil.showToast("您没有权限");
                    }
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) { //当这个值等于0的时候说明用户取消了当前操作
            return;
        }
        // PHOTOZOOM and PHOTOTAKE both start the crop screen under IMAGE_COMPLETE, so one avatar
        // change passes through this method twice.
        switch (requestCode) {
            case PHOTOZOOM:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Reads the file path of the picked image from its DATA column and passes it
                    // on to be cropped. A document provider may give no cursor or no such column;
                    // its picture is then copied into the photo folder first.
                    Cursor cursor = getActivity().managedQuery(uri, proj, null,
                            null, null);
                    int column_index = cursor == null ? -1 : cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index == -1) {
                        path = copyPicture(uri, photoSavePath + photoSaveName);
                    } else {
                        // The first row is the picked image, and its DATA value is a file path.
                        cursor.moveToFirst();
                        path = cursor.getString(column_index);
                    }
                    Intent in = new Intent(getActivity(), SculptureClipActivity.class);
                    in.putExtra("path", path);
                    startActivityForResult(in, IMAGE_COMPLETE);
                } else {
                    return;
                }
                break;
            case PHOTOTAKE:
                // 裁剪照片
                path = photoSavePath + photoSaveName;
                // The camera wrote to photoSavePath plus the photoSaveName set by the camera
                // button, so this same path goes to the cropper.
                Intent incc = new Intent(getActivity(), SculptureClipActivity.class);
                incc.putExtra("path", path);
                startActivityForResult(incc, IMAGE_COMPLETE);
                break;
            case IMAGE_COMPLETE://截取拍照完成以后保存的地址
                temppath = data.getStringExtra("path");  // 裁剪好保存的图片路径
                // The cropped file is decoded and shown directly in the avatar view.
                zetadata.setImageBitmap(getLoacalBitmap(temppath));
                break;
        }
        // Reached only for RESULT_OK results that did not return early, so the base class never
        // sees cancelled results.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Decodes the file at url into a bitmap, giving null if the file cannot be opened or decoded;
     * try-with-resources closes the stream either way.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;

        try (FileInputStream fis = new FileInputStream(url)) {
            bitmap = BitmapFactory.decodeStream(fis); // /把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies the picture behind uri into the file at path and returns that path.
     */
    private String copyPicture(Uri uri, String path) {
        // Copies in 8192-byte chunks until read returns -1; both streams close automatically, an
        // IOException is only printed, and the path is returned either way.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Reuses the call_dialog layout as a yes/no prompt: the number label holds the question, and
     * the cancel and call buttons become no and yes.
     */
    private void showDialog_out() {
        final AlertDialog dialDialog = new AlertDialog.Builder(getActivity(), R.style.Dialog_FS).create();
        dialDialog.show();
        Window window = dialDialog.getWindow();
        window.setContentView(R.layout.call_dialog);
        TextView phone_number = (TextView) window.findViewById(R.id.phone_number);
        phone_number.setText("是否退出？");
        TextView btn_dial_cancel = (TextView) window.findViewById(R.id.action_cancel);
        btn_dial_cancel.setText("否");
        btn_dial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialDialog.cancel();
            }
        });
        TextView btn_dial_call = (TextView) window.findViewById(R.id.action_call);
        btn_dial_call.setText("是");
        btn_dial_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialDialog.cancel();
                // Yes blanks the four keys onResume reads plus token, so later resumes and
                // MyProjectCenterActivity see a signed-out state; commit writes synchronously.
                SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("ZetaData", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("user_id", "");
                editor.putString("user_name", "");
                editor.putString("face_img","");
                editor.putString("token", "");
                editor.putString("member_type","");
                editor.commit();
                // The fields are reset in memory as well, because onResume will not run again
                // until the fragment next resumes; member_type keeps its value, but the empty
                // user_id is checked first.
                user_id = "";
                user_name = "";
                zetadata.setImageUrl("");
                login.setText("账号登录");
                tv_zeta_date.setVisibility(View.VISIBLE);
                ToastUtil.showToast("退出登录成功");
            }
        });
    }

    /**
     * Shows kefu_phone in larger text; the call button builds a tel: uri from the label's current
     * text and starts an ACTION_CALL intent, which places the call directly.
     */
    private void showDialog_call() {

        final AlertDialog dialDialog = new AlertDialog.Builder(getActivity(), R.style.Dialog_FS).create();
        dialDialog.show();
        Window window = dialDialog.getWindow();
        window.setContentView(R.layout.call_dialog);
        final TextView phone_number = (TextView) window.findViewById(R.id.phone_number);
        phone_number.setText(kefu_phone);
        phone_number.setTextSize(20);
        TextView btn_dial_cancel = (TextView) window.findViewById(R.id.action_cancel);
        btn_dial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialDialog.cancel();
            }
        });
        TextView btn_dial_call = (TextView) window.findViewById(R.id.action_call);
        btn_dial_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialDialog.cancel();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phone_number.getText().toString()));
                startActivity(intent);
            }
        });
    }

    /**
     * Full-screen bottom sheet offering camera, gallery or cancel; it shows itself from the
     * constructor, so creating one is enough, as the avatar click does.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            // A background drawable together with focusable and outside-touchable lets a touch
            // outside the content or the back key dismiss the window.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // A fresh name for each capture keeps earlier photos, and PHOTOTAKE later
                    // rebuilds the same path from these fields.
                    photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
                    Intent openCameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri imageUri = Uri.fromFile(new File(photoSavePath,
                            photoSaveName));
                    //指定照片保存路径（SD卡）
                    openCameraIntent.putExtra("orientation", 0);
                    // EXTRA_OUTPUT makes the camera write the full image to that file rather than
                    // return it in the result data, which is why PHOTOTAKE reads no extras.
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(openCameraIntent, PHOTOTAKE);
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    Intent openAlbumIntent = new Intent(
                            Intent.ACTION_GET_CONTENT);
                    // The result comes back under PHOTOZOOM, with the picked content uri in
                    // getData.
                    openAlbumIntent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(openAlbumIntent, PHOTOZOOM);
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
