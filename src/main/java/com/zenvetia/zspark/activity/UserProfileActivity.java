/*
 * Lets the user edit their profile. An avatar picked from the gallery is copied into the cache and
 * uploaded straight away, while nickname, sex and birthday are sent together on Save through
 * MyUserBeanManager, which reports back through onEditSuccess or onEditFail. An upload reply with
 * status "-1" goes to pleaseCheckKey; when the key manager then reports success,
 * onUpdateKeySuccess repeats the upload for the file kept in headFile. Both managers come from the
 * app object and hold this activity as a listener until onDestroy removes it.
 */
package com.zenvetia.zspark.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UploadImageResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 个人资料：头像(uploadHeadImage)，昵称、性别、生日(MyUserBeanManager 保存)。
 */
public class UserProfileActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener,
        MyUserBeanManager.EditInfoListener {
    /**
     * Request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_PHOTO = 4001;

    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private MyUserBeanManager myUserBeanManager;
    private ImageView ivAvatar;
    private EditText etNickname;
    private RadioGroup rgSex;
    private TextView tvBirthday;
    /**
     * Cache copy of the last picked image, kept so that a retry after a key refresh uploads the
     * same file again.
     */
    private File headFile;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the application context, and the instance is
        // kept in the field for the upload call.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("个人资料");
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        rgSex = findViewById(R.id.rg_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        ((TextView) findViewById(R.id.tv_mobile)).setText(getUserMobile());
        // Registering on both managers here is what routes key refresh results and profile edit
        // results back to this screen.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        myUserBeanManager.setOnEditListener(this);

        // With no cached user the form stays empty, and save() also returns early in that case.
        UserBean user = myUserBeanManager.getInstance();
        if (user != null) {
            ILFactory.getLoader().loadNet(ivAvatar, user.getHeadsimgpath(),
                    new ILoader.Options(R.drawable.pic_touxiang, R.drawable.pic_touxiang));
            etNickname.setText(user.getNickname());
            // Sex code 2 shows female and any other value shows male; save() writes back 2 or 1.
            rgSex.check(user.getSex() == 2 ? R.id.rb_female : R.id.rb_male);
            tvBirthday.setText(user.getBirthday());
        }
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on 1 January of the year 30 years before the current one, not
                // on the stored birthday.
                new DatePickerDialog(UserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence month + 1; a month index of 4 and a
                        // day of 7 end the text in "-05-07".
                        tvBirthday.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR) - 30, 0, 1).show();
            }
        });
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        UserBean user = myUserBeanManager.getInstance();
        if (user == null) {
            return;
        }
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            getUiDelegate().toastShort("请输入昵称");
            return;
        }
        // The JSON round trip makes a separate copy, so the manager's cached user keeps its old
        // values while the edit is sent; only nickname, sex and birthday differ in the copy.
        UserBean edited = JsonUtil.json2Obj(JsonUtil.toJson(user), UserBean.class);
        edited.setNickname(nickname);
        edited.setSex(rgSex.getCheckedRadioButtonId() == R.id.rb_female ? 2 : 1);
        edited.setBirthday(tvBirthday.getText().toString());
        // The dialog stays up until onEditSuccess or onEditFail hides it.
        showWaitDialog("正在保存...");
        myUserBeanManager.updateUserInfoAndNotity(edited);
    }

    @Override
    public void onEditSuccess() {
        hideWaitDialog();
        getUiDelegate().toastShort("保存成功");
    }

    @Override
    public void onEditFail(String info, int errcode) {
        hideWaitDialog();
        getUiDelegate().toastShort(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI are all ignored.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Every pick overwrites the same head.jpg in the cache directory.
        headFile = new File(getCacheDir(), "head.jpg");
        // Try-with-resources closes both streams, whether the copy succeeds or throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(headFile)) {
            byte[] buffer = new byte[8192];
            int n;
            // If the resolver gives no stream, the loop copies nothing. Otherwise it copies in 8
            // KB blocks until read returns -1 or 0.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed read a toast is shown and no upload starts.
            getUiDelegate().toastShort("读取图片失败");
            return;
        }
        uploadHeadImage();
    }

    private void uploadHeadImage() {
        showWaitDialog("正在上传头像...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        // The LiveData is observed with this activity as owner. Status "0" carries an
        // UploadImageResponse, "-1" carries a BaseResponse for the key check, and any other status
        // only hides the dialog.
        requestViewModel.uploadHeadImage(map, headFile).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    String path = ((UploadImageResponse) baseDto.getData()).getHeadsimgpath();
                    // The new path is written to the manager before it is shown, so the cached
                    // user holds it too.
                    myUserBeanManager.updateUserInfo(path);
                    ILFactory.getLoader().loadNet(ivAvatar, path,
                            new ILoader.Options(R.drawable.pic_touxiang, R.drawable.pic_touxiang));
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // The wait dialog stays up during the key check, which ends in
                    // onUpdateKeySuccess or onUpdateKeyFail; typeFZ is left empty because the
                    // upload is the only request here that gets repeated.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                        }
                    });
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void onUpdateKeySuccess() {
        // The upload is the only request repeated after a key refresh, and it runs only once a
        // file has been picked.
        if (headFile != null) {
            uploadHeadImage();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Codes 0, 2 and 3 each hide the dialog, then show a toast, a re-login dialog or an update
        // dialog; any other code leaves the dialog showing.
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The edit listener is cleared only if it still points at this activity, so a screen that
        // registered itself later keeps its registration.
        if (myUserBeanManager != null && myUserBeanManager.getOnEditListener() == this) {
            myUserBeanManager.setOnEditListener(null);
        }
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }
}
