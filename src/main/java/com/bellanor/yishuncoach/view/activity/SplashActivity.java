/*
 * Splash screen that gets the needed permissions, creates the app's folder on external storage and
 * then either logs in again with the saved account or opens the login screen. Each resume checks
 * the runtime permissions in needPermissions; once they are held, the folder is made and message
 * 3000 is posted with a one-second delay, and onPause removes it. When the message arrives, a user
 * who has logged in before is sent through DoLoginPresenter, whose callbacks open MainActivity on
 * success or LoginActivity on error. A second path checks the write-settings permission, which
 * must be held before the runtime permissions are asked for through MyPermissionUtils.
 */
package com.bellanor.yishuncoach.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bellanor.yishuncoach.view.home.MainActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.mvp.contract.DoLoginContract;
import com.bellanor.yishuncoach.mvp.model.DoAuLoginModel;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.DoLoginPresenter;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.utils.HandlerUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.utils.MyPermissionUtils;
import com.bellanor.yishuncoach.utils.PermissionsActivity;
import com.bellanor.yishuncoach.utils.PermissionsChecker;

import java.io.File;

public class SplashActivity extends BaseActivity implements HandlerUtils.OnReceiveMessageListener, DoLoginContract.View {

    /**
     * Built in initWidget with this activity as its receive-message listener; it carries the
     * delayed startup message 3000.
     */
    private HandlerUtils.HandlerHolder handlerHolder = null;
    /**
     * Created in initWidget and replaceable through setPresenter; handlerMessage uses it to log in
     * again with the stored account.
     */
    private DoLoginContract.Presenter mPresenter;

    /**
     * 系统权限管理页面的参数
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 权限申请
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };

    @Override
    public void handlerMessage(Message msg) {
        // Only message 3000 is acted on; it is sent about one second after the permissions are in
        // place, which keeps the splash on screen for at least that long.
        switch (msg.what){
            case 3000:
                // A saved name, password and client id are replayed to the presenter, and the
                // result comes back through onDoLoginDone or showError; with no earlier login the
                // user goes straight to LoginActivity and the splash closes.
                if (UserAccount.isEverLogin()) {
                    mPresenter.doLogin(UserAccount.getLogin_user_name(),UserAccount.getLogin_user_pwd(),UserAccount.getCoach_client_id());
                }else {
                    IntentUtils.gotoActivityAndFinish(SplashActivity.this, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        handlerHolder = new HandlerUtils.HandlerHolder(this);

        mPresenter = new DoLoginPresenter(this);

        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 权限申请管理，申请权限之前判断是否已经有了权限
     *
     * @param mContext
     */
    public void youDesirePermissionCode(Activity mContext) {
        // From API 23 writing system settings is a special grant that Settings.System.canWrite
        // reports; below that it is checked as an ordinary permission.
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = Settings.System.canWrite(mContext);

        } else {
            int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_SETTINGS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        }
        // The runtime permissions are asked for only after write-settings access exists; otherwise
        // the request goes out with code 7, and onActivityResult or onRequestPermissionsResult
        // resumes the chain when it returns.
        if (hasPermission) {
            // 动态权限判断
            MyPermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        } else {
            //没有权限
            //请求授权
            if (Build.VERSION.SDK_INT >= 23) {
                // The system settings screen for this package is opened, and its result comes back
                // to onActivityResult with code 7.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivityForResult(intent, 7);
            } else {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_SETTINGS}, 7);
            }


        }

    }

    //申请权限后的回调
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Code 51 starts the write-settings chain through newPermission.
        switch (requestCode) {
            case 51:
                newPermission();
                break;
            default:
                break;
        }
        // On returning from the settings screen, the runtime permission request goes ahead only if
        // access was actually granted; if it was refused, nothing more happens here.
        if (requestCode == 7) {
            //判断是否有写入系统设置的权限
            if (Settings.System.canWrite(this)) {
                MyPermissionUtils.requestMultiPermissions(this, mPermissionGrant);
            }
        }

    }


    //申请权限后的回调的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted code-7 request moves on to the runtime permissions; every other result is
        // handed to MyPermissionUtils, which reports grants through mPermissionGrant.
        if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MyPermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        } else {
            MyPermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
        }
    }

    /**
     * 请求权限的回调
     * 如果涉及到申请多个权限，在回调里处理
     */
    private MyPermissionUtils.PermissionGrant mPermissionGrant = new MyPermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only the combined multi-permission grant continues startup, by doing the same two
            // steps as onResume.
            switch (requestCode) {
                case MyPermissionUtils.CODE_MULTI_PERMISSION:
                    // 创建文件路径
                    createSDCardDir();
                    handlerHolder.sendEmptyMessageDelayed(3000,1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 创建文件路径
     */
    public void createSDCardDir() {
        // Nothing is created unless external storage is mounted, so startup goes on without the
        // folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 创建一个文件夹对象，赋值为外部存储器的目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            // The path is the root of external storage plus "/YiShunCoach".
            String path = sdcardDir.getPath() + "/YiShunCoach";
            File dir = new File(path);
            if (!dir.exists()) {
                // 若不存在，创建目录
                dir.mkdirs();
            }
        }
    }


    // 请求底层权限
    private void newPermission() {

        SplashActivity.this.youDesirePermissionCode(SplashActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android 6.0 级以上的权限判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 创建文件路径
            createSDCardDir();
            handlerHolder.sendEmptyMessageDelayed(3000,1000);
        } else {
            // android 6.0权限允许
            if (mPermissionsChecker.lacksPermissions(needPermissions)) {
                startPermissionsActivity();
            } else {
                // 创建文件路径
                createSDCardDir();
                handlerHolder.sendEmptyMessageDelayed(3000,1000);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A startup message still waiting is dropped when the screen is left, so it neither runs
        // after Back nor twice; onResume sends it again on return.
        handlerHolder.removeMessages(3000);
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, PERMISSON_REQUESTCODE, needPermissions);
    }

    /**
     * Wraps the permission checks against this activity that onResume makes.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /********************* 普通登录操作回调开始 ***************************************************/

    @Override
    public void showError(String message) {
        // Any login error, including a failed automatic login, sends the user to the login screen
        // and closes the splash.
        IntentUtils.gotoActivityAndFinish(SplashActivity.this,LoginActivity.class);
    }

    @Override
    public void setPresenter(DoLoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The order matters: the account is saved first, so the chat login and the avatar and nickname
     * call after it read the new values from UserAccount.
     */
    @Override
    public void onDoLoginDone(LoginModel mLoginModel) {
        //保存登录信息
        UserAccount.updateUserAccount(mLoginModel);
        //环信登录
        EaseLogin.login();

        //设置自己的头像和昵称
        EaseUserUtils.setMyUserInfo(UserAccount.getHx(),UserAccount.getCoach_pic());

        IntentUtils.gotoActivityAndFinish(SplashActivity.this, MainActivity.class);
    }

    /*********************  普通登录操作回调结束  ***************************************************/

    /*********************  授权登录操作回调开始  ***************************************************/

    @Override
    public void onDoAuLoginDone(DoAuLoginModel mDoAuLoginModel) {

    }

    /*********************  授权登录操作回调结束  ***************************************************/
}
