/*
 * Shows and edits the signed-in user's profile: avatar, nickname, city, birthday and sex. onCreate
 * binds the views and fills them from AccountSession, or from a stored nickname. onViewClicked
 * sends each row tap to a dialog, another screen or the image flow. The avatar flow runs across
 * activity results: the album (request 2) or the camera (request 1) leads to startCrop (request
 * 3), whose output file is decoded and passed to uploadAvatar. City, birthday and sex changes go
 * through updateUserInfo, which posts the change, runs a UI callback on success and then stores
 * the returned User; tempPictureName and tmpFileUri carry file locations between these steps.
 */
package com.miui.media.auto.android.personal.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.constants.AutoKey;
import com.miui.media.android.component.constants.Permissions;
import com.miui.media.android.component.fragment.dialog.BaseDialogFragment;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.util.PermissionHelper;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.component.widget.CustomToast;
import com.miui.media.android.core.App;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.entity.UserCityModel;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.utils.DatePickerHelper;
import com.miui.media.auto.android.personal.utils.SexSelectDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions reports permission results through the two callbacks at the end of the class; a
 * grant reopens the image picker.
 */
public class UserInfoActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks {

    /**
     * Working directory for camera shots and crop output; showPickImageDialog creates it on demand
     * before either source is launched.
     */
    private static final String TEMP_DIR = AutoKey.autoKey + "tmp/";
    /**
     * Fixed file name, so each crop overwrites the previous one; startCrop passes it as the crop
     * output and request 3 reads it back.
     */
    private static final String CROP_FILE_PATH = TEMP_DIR + "crop.jpg";

    @BindView(R.id.left)
    TextView left;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right)
    TextView right;

    @BindView(R.id.iv_photo)
    SimpleDraweeView ivPhoto;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.name_arrow)
    ImageView name_arrow;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_arrow)
    ImageView cityArrow;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_arrow)
    ImageView birthdayArrow;
    @BindView(R.id.birthday_ll)
    LinearLayout birthdayLl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_arrow)
    ImageView sexArrow;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;

    /**
     * Path of the latest camera shot, set just before the camera launches and read later for
     * request 1, for media scanning on cancel and by deleteTempPicture; it stays null until a
     * first photo is taken and is not reset afterwards.
     */
    private String tempPictureName;
    /**
     * Crop output URI set by startCrop and decoded when request 3 returns.
     */
    private Uri tmpFileUri;

    @Override
    public String[] getFragmentTags() {
        // This page hosts no tagged fragments, so an empty array is returned.
        return new String[0];
    }

    @Override
    public String getPageName() {
        return UserInfoActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // content view; setupStatusBar must come after it, because it writes to the bound fields.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        bindViews();
        setupStatusBar();
    }

    /**
     * Sets the title and fills the rows from account state in three cases: logged in with a user
     * object (all fields), logged in without one (nickname from preferences only), or logged out
     * (nickname and avatar cleared).
     */
    private void setupStatusBar() {
        title.setText(R.string.user_edit_info);
        // Both arrows start hidden and are shown below only when the server flags allow a change,
        // so an arrow marks an editable row.
        name_arrow.setVisibility(View.INVISIBLE);
        img_arrow.setVisibility(View.INVISIBLE);
        if (AccountSession.isUserLoggedIn()) {
            Log.d(UserInfoActivity.class.getSimpleName(), "initUI  true");
            if (!AccountSession.isUserEmpty()) {
                Log.d(UserInfoActivity.class.getSimpleName(), "initUI  userInfo");
                User user = AccountSession.getUser();
                if (!TextUtils.isEmpty(user.getNickname())) {
                    nicknameTv.setText(user.getNickname());
                }
                if (!TextUtils.isEmpty(user.getIcon())) {
                    ivPhoto.setImageURI(Uri.parse(user.getIcon()));
                }

                if (user.getIconAllowChange() != 0) {
                    img_arrow.setVisibility(View.VISIBLE);
                }

                if (user.getNameAllowChange() != 0) {
                    name_arrow.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(user.getCityName())) {
                    cityTv.setText(user.getCityName());
                }

                // The birthday is held in milliseconds; zero or a negative value counts as unset
                // and leaves the row as it is.
                if (user.getBirthday() > 0) {
                    birthdayTv.setText(DateUtil.format2(user.getBirthday(), DateUtil.FORMAT_DATE));
                }

                // Sex is coded as 1 for man and 0 for woman; any other value clears the text.
                if (user.getSex() == 1) {
                    sexTv.setText(R.string.user_man);
                } else if (user.getSex() == 0) {
                    sexTv.setText(R.string.user_woman);
                } else {
                    sexTv.setText(null);
                }

            } else {
                String nickName = PrefsHelper.getNickname(App.getContext());
                if (!TextUtils.isEmpty(nickName)) {
                    nicknameTv.setText(nickName);
                }
            }
        } else {
            Log.d(UserInfoActivity.class.getSimpleName(), "initUI  false");
            nicknameTv.setText(null);
            // Passing an empty URI string to the drawee view leaves no avatar shown.
            ivPhoto.setImageURI("");
        }
    }
    @OnClick({R.id.left, R.id.img_ll, R.id.name_ll, R.id.city_ll, R.id.birthday_ll, R.id.sex_ll})
    public void onViewClicked(View view) {
        // 库模块中的资源 id 不是常量，不能用于 switch
        int id = view.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.img_ll) {

            // Avatar taps are ignored when there is no user object or iconAllowChange is 0,
            // matching the arrow rule in setupStatusBar.
            if (AccountSession.isUserEmpty()) {
                return;
            }
            if (AccountSession.getUser().getIconAllowChange() == 0) {
                return;
            }
            // Opens the picker at once only if permissions are already held; otherwise the granted
            // callback onPermissionsGranted opens it later.
            if (PermissionHelper.requestPermissions(this, Permissions.cameraPermissions)) {
                showPickImageDialog();
            }

        } else if (id == R.id.name_ll) {

            if (AccountSession.isUserEmpty()) {
                return;
            }

            // Same rule for the nickname: with nameAllowChange at 0 the tap does nothing.
            if (AccountSession.getUser().getNameAllowChange() == 0) {
                return;
            }

            // Confirmation dialog whose positive button opens the name-edit route through ARouter;
            // the nickname text here is not updated by this branch.
            new BaseDialogFragment.Builder<>(this)
                    .setTitle(getString(R.string.user_notice))
                    .setMessage(getString(R.string.user_notice_desc))
                    .setNegativeButtonRes(R.string.user_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("修改", (dialog, which) -> {
                        ARouter.getInstance().build("/user/activity_user_info_edit_name")
                                .navigation();
                        dialog.dismiss();
                    })
                    .build()
                    .show(this);

        } else if (id == R.id.city_ll) {

            // The chosen city is handled in onActivityResult under request code 10 with result
            // code 20.
            UserSelectCityActivity.start(this);

        } else if (id == R.id.birthday_ll) {
            // Calendar.getInstance starts at the current moment and set only replaces year, month
            // and day, so the stored time keeps the current clock time; a date picked at 14:30
            // becomes that day at 14:30 local time. monthOfYear is zero-based, as Calendar
            // expects.
            new DatePickerHelper(this).createDatePickerDialog((view1, year, monthOfYear, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                long timestamp = calendar.getTimeInMillis();
                // Type 2 sends the millisecond value as a string; the row text changes only after
                // the server call succeeds.
                updateUserInfo(2, "", timestamp + "", "", () -> {
                    birthdayTv.setText(DateUtil.format2(timestamp, DateUtil.FORMAT_DATE));
                });
            }).show();
        } else if (id == R.id.sex_ll) {
            new SexSelectDialog.Builder(this).setCallback((sex) -> {
                // Type 3 sends the sex code as a string; the callback sets text only for 1 or 0,
                // so any other code leaves the row unchanged.
                updateUserInfo(3, "", "", sex + "", () -> {
                    if (sex == 1) {
                        sexTv.setText(R.string.user_man);
                    } else if (sex == 0) {
                        sexTv.setText(R.string.user_woman);
                    }
                });
            }).build().show();
        }
    }


    /**
     * Offers two items: index 0 opens the album under request 2 and index 1 opens the camera under
     * request 1; both results come back to onActivityResult.
     */
    private void showPickImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.user_setting_img);
        builder.setItems(R.array.pick_picture, (dialog, which) -> {
            // The directory is created before either choice, so the camera has a folder to write
            // into.
            File tmpDir = new File(TEMP_DIR);
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }
            switch (which) {
                case 0:// 相册
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    try {
                        startActivityForResult(intent, 2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(UserInfoActivity.this,
                                R.string.user_not_album, Toast.LENGTH_SHORT)
                                .show();
                    }

                    break;
                case 1:// 拍照
                    // A fresh path is made for each shot and kept in tempPictureName, because the
                    // camera returns no URI and onActivityResult must find the file by this path.
                    tempPictureName = createImageFilePath(tmpDir);
                    Log.d(UserInfoActivity.class.getSimpleName(),
                            "mTempPictureName :  " + tempPictureName);

                    File tmpFile = new File(tempPictureName);

                    Intent tmpIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to this file rather than
                    // return it in the result intent.
                    tmpIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(tmpFile));

                    try {
                        startActivityForResult(tmpIntent, 1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(UserInfoActivity.this,
                                R.string.user_not_camera, Toast.LENGTH_SHORT)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(UserInfoActivity.this,
                                R.string.user_not_camera, Toast.LENGTH_SHORT)
                                .show();
                    }

                    break;
            }
        });
        builder.create().show();
    }

    /**
     * Builds tmpDir/IMG_<date>_<time>.jpg from the current time to the second. If that file exists
     * it tries suffixes -1 to -99 and takes the first free one, so two shots in the same second
     * give the second one a -1 name; if all 99 are taken, the first name is returned as is.
     */
    private String createImageFilePath(File tmpDir) {
        // 用当前时间给取得的图片命名
        Date date = new Date(System.currentTimeMillis());
        // The quotes make IMG a literal prefix rather than pattern letters.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String result = tmpDir + "/" + format.format(date);
        File tmpFile = new File(result + ".jpg");
        // 处理文件重名问题
        if (tmpFile.exists()) {
            for (int i = 1; i < 100; i++) {
                tmpFile = new File(result + "-" + i + ".jpg");
                if (!tmpFile.exists()) {
                    result += ("-" + i);
                    break;
                }
            }

        }
        return result + ".jpg";
    }

    /**
     * Dispatches on request code: 10 with result 20 is the city pick; 1 and 2 lead to cropping; 3
     * is the finished crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(UserInfoActivity.class.getSimpleName(), "requestCode    " + requestCode);
        if (requestCode == 10 && resultCode == 20) {// 城市

            // The picked city arrives as a UserCityModel parcelable under the key data; its id
            // goes out as type 1 and the label changes only after success.
            if (data.hasExtra("data")) {
                UserCityModel USerCityModel = data.getParcelableExtra("data");
                updateUserInfo(1, USerCityModel.getCityId(), "", "", () -> {
                    cityTv.setText(USerCityModel.getCity());
                });
            }
        } else {
            Log.d(UserInfoActivity.class.getSimpleName(),
                    "onActivityResult   mTempPictureName :  " + tempPictureName);
            // On cancel, a camera file that exists is handed to the media scanner so it is
            // indexed, and no cropping starts.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (tempPictureName != null
                        && new File(tempPictureName).exists()) {
                    scanMediaFile();
                }
                return;
            }

            Uri newUri = null;
            Uri imageFileUri = null;
            // Resolves the source image: the album returns a content URI in data, while the camera
            // returns none, so the path saved before launch is used.
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        imageFileUri = data.getData();
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(tempPictureName)) {
                        imageFileUri = Uri.fromFile(new File(tempPictureName));
                    }
                    break;
            }

            // Requests 1 and 2 always go to the crop step and return here; startCrop ignores a
            // null URI, so an unresolved source ends the flow quietly.
            switch (requestCode) {
                case 1:
                case 2:
                    startCrop(imageFileUri);
                    return;
            }
            if (data != null) {
                switch (requestCode) {
                    case 3:// 裁减图片后的返回结果
                        // 这里可吊接口，上传裁剪的图片
                        Log.d(UserInfoActivity.class.getSimpleName(),
                                "mTmpFileUri :  " + tmpFileUri);
                        // The display URI points at the same crop file that was written through
                        // tmpFileUri.
                        newUri = Uri.parse("file://" + CROP_FILE_PATH);

                        Bitmap bm = null;
                        try {
                            // Decodes the crop output from tmpFileUri; if opening fails the stream
                            // error is printed and bm stays null, so nothing is uploaded.
                            bm = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(tmpFileUri));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (bm != null) {
                            // 使用照片
                            uploadAvatar(newUri, bm);
                            // 删除临时文件
                            deleteTempPicture();
                        }
                        break;
                }
            }
            // Only reached for results that are not the city pick, not cancelled, and not requests
            // 1 or 2.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * type picks which field checkUserInfoInput validates (1 city, 2 birthday, 3 sex); the request
     * always carries all three strings with the unused ones empty. The call runs on the IO
     * scheduler and results are observed on the main thread, so the toasts and callback touch
     * views safely. On success the callback runs first, then a score of 5 is added for the first
     * serial id, then the returned User is stored.
     */
    private void updateUserInfo(int type, String cityId, String birthday, String sex, Action callback) {
        if (checkUserInfoInput(type, cityId, birthday, sex)) {
            return;
        }
        RetrofitClient.createService(UserApi.class)
                .updateAccount("", 1, sex, cityId, birthday, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResponse::getData)
                .doOnError(e -> {
                    Log.d(UserInfoActivity.class.getSimpleName(), e.toString());
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        if (!TextUtils.isEmpty(exception.getServerMessage())) {
                            CustomToast.makeText(UserInfoActivity.this, exception.getServerMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .subscribe(user -> {
                    if (callback != null) {
                        callback.run();
                    }

                    if (user != null && user.getSerialIds() != null && !user.getSerialIds().isEmpty()) {
                        String serialId = "" + user.getSerialIds().get(0);
                        ScoreManager.getInstance().addScore(serialId, 5,
                                model -> DialogLauncher.showDialog(UserInfoActivity.this, model.getResultContent(), model.getResultTitle()));
                    }
                    if (user != null) {
                        AccountSession.setUser(user, true);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Returns true to reject the input: type 1 needs a city id and type 2 a birthday, each with
     * its own toast; type 3 and any other type always pass. For example, type 2 with an empty
     * birthday shows the birthday toast and updateUserInfo stops before any request.
     */
    private boolean checkUserInfoInput(int type, String cityId, String birthday, String sex) {
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(cityId)) {
                    Toast.makeText(this, R.string.user_city_not_null, Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(birthday)) {
                    Toast.makeText(this, R.string.user_birthday_not_null, Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;


        }
        return false;

    }

    /**
     * 删除临时文件
     */
    private void deleteTempPicture() {
        // Removes only the camera shot at tempPictureName when one was recorded and still exists;
        // without a camera shot nothing is deleted.
        File file = new File(CROP_FILE_PATH);
        if (tempPictureName != null) {
            file = new File(tempPictureName);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Uploads the bitmap, then records the change on the account. An empty file id shows a failure
     * toast and filter ends the chain without the second call. A non-empty one leads to
     * updateAccount with a final argument of 2, whose User is then handled on the main thread: a
     * score of 1, a cache refresh, and storage in AccountSession.
     */
    private void uploadAvatar(Uri uri, Bitmap bm) {
        Callable<String> avatar = () -> AccountSession.uploadAvatar(bm);

        // defer postpones the blocking upload until subscription, so it runs on the IO scheduler,
        // and an exception it throws becomes an onError for doOnError.
        Observable.defer((Callable<ObservableSource<? extends String>>) () -> Observable.just(avatar.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    Log.d(UserInfoActivity.class.getSimpleName(), e.toString());
                    if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        if (!TextUtils.isEmpty(exception.getServerMessage())) {
                            CustomToast.makeText(UserInfoActivity.this, exception.getServerMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .filter(fid -> {
                    if (TextUtils.isEmpty(fid)) {
                        CustomToast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    return true;
                })
                .observeOn(Schedulers.io())
                .flatMap(fid -> RetrofitClient.createService(UserApi.class)
                        .updateAccount("", 1, "", "", "", 2))
                .map(ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (user != null && user.getSerialIds() != null && !user.getSerialIds().isEmpty()) {
                        String serialId = "" + user.getSerialIds().get(0);
                        ScoreManager.getInstance().addScore(serialId, 1,
                                model -> DialogLauncher.showDialog(UserInfoActivity.this, model.getResultContent(), model.getResultTitle()));
                    }
                    // The crop is always written to the same path, so cached copies of this URI
                    // are evicted first; otherwise the view could show the old image.
                    ImagePipeline controllerBuilder = Fresco.getImagePipeline();
                    controllerBuilder.evictFromMemoryCache(uri);
                    controllerBuilder.evictFromDiskCache(uri);
                    controllerBuilder.evictFromCache(uri);
                    ivPhoto.setImageURI(uri);
                    if (user != null) {
                        AccountSession.setUser(user, true);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 更新相册
     */
    private void scanMediaFile() {
        // Asks the media scanner to index the camera file as a JPEG; no completion callback is
        // passed.
        MediaScannerConnection.scanFile(this, new String[]{tempPictureName}, new String[]{"image/jpeg"}, null);
    }

    /**
     * 打开截图程序
     *
     * @param uri 图片uri
     */
    private void startCrop(Uri uri) {
        // Sends the crop intent for the source image, asking for a 1:1 JPEG of 500 by 500 written
        // to CROP_FILE_PATH rather than returned in the intent, which is why request 3 reads the
        // file through tmpFileUri. A null URI does nothing.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);//去除人脸识别

        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());// 输出图片格式
        intent.putExtra("return-data", false);
        tmpFileUri = Uri.parse("file:///" + CROP_FILE_PATH);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
        // please ensure aspectX, aspectY, outputX, outputY have the same ratio
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        try {
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            CustomToast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showPickImageDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
