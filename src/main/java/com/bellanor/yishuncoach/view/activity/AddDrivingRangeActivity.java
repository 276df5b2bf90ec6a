/*
 * A form for a practice-place application. It collects text fields, a star rating, a region, map
 * coordinates, two C1/C2 radio groups and three image grids. Each grid's list starts with an add
 * placeholder. Picking an image leads through onActivityResult, base64 encoding and
 * presenter.uploadimage to the matching onUploadimageDoneN, which appends the returned URL. The
 * region comes back from AddressListActivity as an EventBus event tagged REGION_TAG, and tapping
 * the map fills in the longitude and latitude. Every presenter call first shows the mProgress HUD,
 * and each result callback or showError closes it.
 */
package com.bellanor.yishuncoach.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.mvp.api.response.PageListModel;
import com.bellanor.yishuncoach.mvp.contract.MyPracticePlaceContract;
import com.bellanor.yishuncoach.mvp.model.ApplyPracticeplaceParams;
import com.bellanor.yishuncoach.mvp.model.GetApplyPlaceInfoModel;
import com.bellanor.yishuncoach.mvp.model.ImagePickerModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceApplyListModel;
import com.bellanor.yishuncoach.mvp.model.PracticeplaceSelectListModel;
import com.bellanor.yishuncoach.mvp.model.RegionListModel;
import com.bellanor.yishuncoach.mvp.model.UploadimageModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.mvp.presenter.MyPracticePlacePresenter;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.utils.IntentUtils;
import com.bellanor.yishuncoach.view.adapter.ImageSelectAdapter;
import com.bellanor.yishuncoach.widget.ClearableEditText;
import com.bellanor.yishuncoach.widget.MapContainer;
import com.bellanor.yishuncoach.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc: 申请练车场
 * 从“我的练车场”的添加按钮进来（没有参数）是新申请；从失败原因页进来（"ProfitApp" 0，"ProfitApp_MSG" 失败原因，
 * "ProfitApp_DATA" 申请 id）是重新申请：先用 getApplyPlaceInfo 把原来的内容填好，提交时带上申请 id。
 * 三组图片：练车场标志（上传类型 1）、练车场图片（类型 2）、审核图片（类型 3）。
 * 提交成功后发出 "AddDrivingRangeActivity" 事件（我的练车场收到后刷新），然后关闭。
 */
public class AddDrivingRangeActivity extends BaseActivity implements MyPracticePlaceContract.View {

    /** 选地区时交给 AddressListActivity 的标记，选好的地区以这个 tag 发回来 */
    private static final String REGION_TAG = "AddDrivingRangeActivity_region";

    /** 上传类型，也用作选图的 requestCode */
    private static final int TYPE_LOGO = 1;
    /**
     * onUploadimageDone1, 2 and 3 add to the logo, picture and audit grids, matching these three
     * types.
     */
    private static final int TYPE_PICTURE = 2;
    private static final int TYPE_AUDIT = 3;

    /** 每组最多几张 */
    private static final int MAX_LOGO = 1;
    /**
     * These limits are passed to the adapter on every add, remove and set of images.
     */
    private static final int MAX_PICTURE = 6;
    private static final int MAX_AUDIT = 6;

    @BindView(R.id.aaua_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.titleview_iv_left_back)
    ImageView mIvBack;
    @BindView(R.id.fam_tv_sq)
    TextView mTvSq;
    @BindView(R.id.aadr_et_xlcmc)
    ClearableEditText mEtLxcmc;
    @BindView(R.id.aadr_rb_lxcxj)
    RatingBar mRbLxcxj;
    @BindView(R.id.aadr_et_lxcjg)
    ClearableEditText mEtLxcjg;
    @BindView(R.id.aadr_tv_lxcdz)
    TextView mTvLxcdz;
    @BindView(R.id.aadr_et_xxdz)
    ClearableEditText mEtXxdz;
    @BindView(R.id.aadr_rv_lxcbz)
    RecyclerView mRvLxcbz;
    @BindView(R.id.aadr_rv_lxctp)
    RecyclerView mRvLxctp;
    @BindView(R.id.aadr_rv_lxcshtp)
    RecyclerView mRvLxcshtp;
    @BindView(R.id.aadr_rg_sfc1)
    RadioGroup mRgSfc1;
    @BindView(R.id.aadr_rg_sfc2)
    RadioGroup mRgSfc2;
    @BindView(R.id.aadr_et_xlcjj)
    ClearableEditText mEtXlcjj;
    @BindView(R.id.aadr_tv_xlcjd)
    ClearableEditText mEtXlcjd;
    @BindView(R.id.aadr_tv_xlcwd)
    ClearableEditText mEtXlcwd;
    @BindView(R.id.mapview)
    TextureMapView mMapView;
    @BindView(R.id.apo_map_container)
    MapContainer mapContainer;
    @BindView(R.id.apo_et_srdz)
    ClearableEditText mEtSsdz;

    /**
     * Created in initWidget; setPresenter can replace it.
     */
    private MyPracticePlaceContract.Presenter mPresenter;
    private AMap mAMap;

    /**
     * Each list is shared with its adapter, which changes it in place; initImageGrid puts the add
     * placeholder (id -1) in first.
     */
    private final List<ImagePickerModel> mLogoList = new ArrayList<>();
    private final List<ImagePickerModel> mPictureList = new ArrayList<>();
    private final List<ImagePickerModel> mAuditList = new ArrayList<>();
    private ImageSelectAdapter mLogoAdapter;
    private ImageSelectAdapter mPictureAdapter;
    private ImageSelectAdapter mAuditAdapter;

    /** 选中的地区 id（重新申请时先用原来的） */
    private String mRegionId;
    /** 重新申请的申请 id；新申请为 null */
    private String mAuditId;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_driving_range;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(this);
        mTvSq.setOnClickListener(this);
        mTvLxcdz.setOnClickListener(this);
        mRbLxcxj.setStarClickable(true);

        // Created before the reapply request below, which needs it.
        mPresenter = new MyPracticePlacePresenter(this);

        mLogoAdapter = initImageGrid(mRvLxcbz, mLogoList, TYPE_LOGO, MAX_LOGO);
        mPictureAdapter = initImageGrid(mRvLxctp, mPictureList, TYPE_PICTURE, MAX_PICTURE);
        mAuditAdapter = initImageGrid(mRvLxcshtp, mAuditList, TYPE_AUDIT, MAX_AUDIT);

        // initMap sets mAMap, which moveMapTo needs when the earlier application is filled in.
        initMap(savedInstanceState);

        // 从失败原因页进来：重新申请，先取原来的申请内容
        Bundle extras = getIntent().getExtras();
        // Only the application-id extra marks a reapply; the int is kept as a string because the
        // request params take strings.
        if (extras != null && extras.containsKey("ProfitApp_DATA")) {
            mAuditId = String.valueOf(extras.getInt("ProfitApp_DATA"));
            ((TextView) findViewById(R.id.place_tv_title)).setText(R.string.place_cxsq);

            ApplyPracticeplaceParams params = new ApplyPracticeplaceParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            params.setPractice_place_audit_id(mAuditId);
            // This HUD is closed by onGetApplyPlaceInfoSuccessful or by showError.
            mProgress.showWithStatus(getResources().getString(R.string.loading));
            mPresenter.getApplyPlaceInfo(params);
        }
    }

    /**
     * 一组图片：最后一格是“添加”（点它选图），已上传的图片右上角可删除
     */
    private ImageSelectAdapter initImageGrid(RecyclerView recyclerView, final List<ImagePickerModel> list,
                                             final int type, final int max) {
        // The id -1 item is the add cell; it goes in before the adapter is built, so an empty
        // group still shows something to tap.
        list.add(new ImagePickerModel(-1, null));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is off so the grid scrolls along with the outer ScrollView instead of
        // by itself.
        recyclerView.setNestedScrollingEnabled(false);
        final ImageSelectAdapter adapter = new ImageSelectAdapter(R.layout.item_image_select, list, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Ignores positions outside the list, such as a tap that lands after an item has
                // already been removed.
                if (position < 0 || position >= list.size()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ii_iv_image:
                        // Only the add cell opens the picker, and type becomes the picker's
                        // request code; tapping an uploaded image does nothing.
                        if (list.get(position).getId() == -1) {
                            AppUtils.pickImage(AddDrivingRangeActivity.this, type);
                        }
                        break;
                    case R.id.ii_iv_delete:
                        // Only items with id 4 respond to delete; the group limit is passed along
                        // with the position.
                        if (list.get(position).getId() == 4) {
                            adapter.removeImage(position, max);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 地图：先显示教练当前所在的位置；点击地图上的位置，把经纬度填进经度、纬度两栏
     */
    private void initMap(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before getMap; the other lifecycle
        // calls are forwarded further down.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Without a map there is no click listener, and moveMapTo does nothing later.
        if (mAMap == null) {
            return;
        }
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Longitude goes into mEtXlcjd and latitude into mEtXlcwd, the same fields submit
                // reads for each.
                mEtXlcjd.setText(String.valueOf(latLng.longitude));
                mEtXlcwd.setText(String.valueOf(latLng.latitude));
            }
        });
        // If the stored location cannot be parsed, parseLatLng returns null and the camera stays
        // at the map's default position.
        moveMapTo(parseLatLng(BaseApplication.getLongitude(), BaseApplication.getLatitude()));
    }

    /**
     * 把地图移到这个位置（重新申请时移到原来填的经纬度）
     */
    private void moveMapTo(LatLng latLng) {
        if (mAMap == null || latLng == null) {
            return;
        }
        // Zoom level 15 is set together with the position in a single camera move.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * 经纬度文字转成 LatLng，不是合法的经纬度时返回 null
     */
    private static LatLng parseLatLng(String longitude, String latitude) {
        // A null or empty value in either field gives null.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return null;
        }
        try {
            // trim accepts surrounding spaces, so "121.47 " parses.
            double lng = Double.parseDouble(longitude.trim());
            double lat = Double.parseDouble(latitude.trim());
            // For example, ("121.47", "31.23") passes, while ("200", "31") fails because 200 >
            // 180. parseDouble accepts "NaN", hence the NaN test; infinite values fail the range
            // test.
            if (Double.isNaN(lng) || Double.isNaN(lat) || Math.abs(lng) > 180 || Math.abs(lat) > 90) {
                return null;
            }
            // LatLng takes latitude first, the reverse of this method's parameters.
            return new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.titleview_iv_left_back:
                finish();
                break;
            case R.id.aadr_tv_lxcdz:                // 选择所在地区
                Bundle bundle = new Bundle();
                // REGION_TAG travels under "ProfitApp"; onMessageEvent accepts only events
                // carrying this tag, so regions picked for other pages are ignored.
                bundle.putString("ProfitApp", REGION_TAG);
                IntentUtils.gotoActivity(this, AddressListActivity.class, bundle);
                break;
            case R.id.fam_tv_sq:                    // 申请
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 依次检查各项，第一项没填的给出提示；都填好了就提交
     */
    private void submit() {
        String title = mEtLxcmc.getText().toString().trim();
        String price = mEtLxcjg.getText().toString().trim();
        String address = mEtXxdz.getText().toString().trim();
        String introduction = mEtXlcjj.getText().toString().trim();
        String longitude = mEtXlcjd.getText().toString().trim();
        String latitude = mEtXlcwd.getText().toString().trim();
        // joinUrls gives an empty string when a group has no uploaded image, which the checks
        // below treat as missing.
        String logo = mLogoAdapter.joinUrls();
        String pictures = mPictureAdapter.joinUrls();
        // -1 means no button in that group is checked.
        int c1 = mRgSfc1.getCheckedRadioButtonId();
        int c2 = mRgSfc2.getCheckedRadioButtonId();

        if (TextUtils.isEmpty(title)) {
            toastUtils.show(R.string.place_lxcmc_hint);
        } else if (mRbLxcxj.getStar() < 1) {
            toastUtils.show(R.string.place_lxcxj_hint);
        } else if (TextUtils.isEmpty(price)) {
            toastUtils.show(R.string.place_lxcjg_hint);
        } else if (TextUtils.isEmpty(mRegionId)) {
            toastUtils.show(R.string.place_lxcdz_hint);
        } else if (TextUtils.isEmpty(address)) {
            toastUtils.show(R.string.place_xxdz_hint);
        } else if (TextUtils.isEmpty(logo)) {
            toastUtils.show(R.string.place_lxcbz_hint);
        } else if (TextUtils.isEmpty(pictures)) {
            toastUtils.show(R.string.place_lxctp_hint);
        } else if (c1 == -1) {
            toastUtils.show(R.string.place_sfc1_hint);
        } else if (c2 == -1) {
            toastUtils.show(R.string.place_sfc2_hint);
        } else if (c1 != R.id.place_rb_c1_yes && c2 != R.id.place_rb_c2_yes) {
            toastUtils.show(R.string.place_zsyzcx_hint);
        } else if (TextUtils.isEmpty(introduction)) {
            toastUtils.show(R.string.place_lxcjj_hint);
        } else if (TextUtils.isEmpty(longitude)) {
            toastUtils.show(R.string.place_jd_hint);
        } else if (TextUtils.isEmpty(latitude)) {
            toastUtils.show(R.string.place_wd_hint);
        } else if (parseLatLng(longitude, latitude) == null) {
            toastUtils.show(R.string.place_jwd_error);
        } else {
            ApplyPracticeplaceParams params = new ApplyPracticeplaceParams();
            params.setCoach_id(UserAccount.getCoach_id());
            params.setCoach_token(UserAccount.getCoach_token());
            // null for a new application, and the earlier application id for a reapply.
            params.setPractice_place_audit_id(mAuditId);
            params.setRegion_id(mRegionId);
            params.setPractice_place_title(title);
            params.setPractice_place_logo(logo);
            params.setPractice_place_picstr(pictures);
            // Audit images are not checked above, so this value may be empty.
            params.setPractice_place_coach(mAuditAdapter.joinUrls());
            // Math.round rounds half up: a rating of 3.5 is sent as "4", and 2.4 as "2".
            params.setPractice_place_star(String.valueOf(Math.round(mRbLxcxj.getStar())));
            params.setPractice_place_price(price);
            params.setPractice_place_address(address);
            params.setPractice_place_introduction(introduction);
            params.setPractice_place_longitude(longitude);
            params.setPractice_place_latitude(latitude);
            // A group sends "1" only when its yes button is checked; otherwise it sends "0".
            params.setPlace_style_c1(c1 == R.id.place_rb_c1_yes ? "1" : "0");
            params.setPlace_style_c2(c2 == R.id.place_rb_c2_yes ? "1" : "0");
            mProgress.showWithStatus(getResources().getString(R.string.place_submitting));
            mPresenter.applyPracticeplace(params);
        }
    }

    /**
     * 选好图片：转成 base64 上传，类型就是 requestCode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick, or one with no image Uri, does nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Other request codes are left to super.onActivityResult.
        if (requestCode != TYPE_LOGO && requestCode != TYPE_PICTURE && requestCode != TYPE_AUDIT) {
            return;
        }
        String base64;
        try {
            // If reading or encoding fails, only a toast is shown; no upload starts and no HUD is
            // opened.
            base64 = AppUtils.imageToBase64(this, data.getData());
        } catch (IOException | RuntimeException e) {
            toastUtils.show(R.string.place_tpdqsb);
            return;
        }
        mProgress.showWithStatus(getResources().getString(R.string.place_uploading));
        // The request code is sent as the upload type, so the matching onUploadimageDoneN receives
        // the result.
        mPresenter.uploadimage(base64, requestCode);
    }

    /**
     * 上传成功：把图片地址放进这一组（“添加”格子之前）
     */
    private void addUploaded(PageListModel<List<UploadimageModel>> model, ImageSelectAdapter adapter, int max) {
        AppUtils.dismissSvProgressHud(mProgress);
        // Only the first URL in the returned list is added, within the group's limit.
        adapter.addImage(model.getList().get(0).getUrl(), max);
    }

    @Override
    public void onUploadimageDone1(PageListModel<List<UploadimageModel>> uploadimageModel) {
        addUploaded(uploadimageModel, mLogoAdapter, MAX_LOGO);
    }

    @Override
    public void onUploadimageDone2(PageListModel<List<UploadimageModel>> uploadimageModel) {
        addUploaded(uploadimageModel, mPictureAdapter, MAX_PICTURE);
    }

    @Override
    public void onUploadimageDone3(PageListModel<List<UploadimageModel>> uploadimageModel) {
        addUploaded(uploadimageModel, mAuditAdapter, MAX_AUDIT);
    }

    /**
     * 重新申请：把原来的内容填进表单
     */
    @Override
    public void onGetApplyPlaceInfoSuccessful(GetApplyPlaceInfoModel getApplyPlaceInfoModel) {
        AppUtils.dismissSvProgressHud(mProgress);
        // The HUD is already closed, so a null result just leaves the form empty.
        if (getApplyPlaceInfoModel == null || getApplyPlaceInfoModel.getPlace_auditarr() == null) {
            return;
        }
        GetApplyPlaceInfoModel.place_auditarr info = getApplyPlaceInfoModel.getPlace_auditarr();
        mEtLxcmc.setText(info.getPractice_place_title());
        mRbLxcxj.setStar(info.getPractice_place_star());
        mEtLxcjg.setText(info.getPractice_place_price());
        // An empty region or "0" counts as none, which leaves mRegionId unset so submit asks for a
        // region.
        if (!TextUtils.isEmpty(info.getRegion_id()) && !"0".equals(info.getRegion_id())) {
            mRegionId = info.getRegion_id();
            mTvLxcdz.setText(info.getRegion_desc());
        }
        mEtXxdz.setText(info.getPractice_place_address());
        mEtXlcjj.setText(info.getPractice_place_introduction());
        mEtXlcjd.setText(info.getPractice_place_longitude());
        mEtXlcwd.setText(info.getPractice_place_latitude());
        // Any value other than 1 checks the no button.
        mRgSfc1.check(info.getPlace_style_c1() == 1 ? R.id.place_rb_c1_yes : R.id.place_rb_c1_no);
        mRgSfc2.check(info.getPlace_style_c2() == 1 ? R.id.place_rb_c2_yes : R.id.place_rb_c2_no);

        // The single logo value is wrapped in a list; the picture and audit images already arrive
        // as arrays.
        mLogoAdapter.setImages(Arrays.asList(info.getPractice_place_logo()), MAX_LOGO);
        mPictureAdapter.setImages(Arrays.asList(info.getPractice_place_picarr()), MAX_PICTURE);
        mAuditAdapter.setImages(Arrays.asList(info.getPractice_place_coacharr()), MAX_AUDIT);

        // Moves to the saved coordinates; if they are invalid, the camera stays where initMap put
        // it.
        moveMapTo(parseLatLng(info.getPractice_place_longitude(), info.getPractice_place_latitude()));
    }

    /**
     * 提交成功：提示，通知“我的练车场”刷新，关闭
     */
    @Override
    public void onApplyPracticeplaceSuccessful(String msg) {
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(msg, Toast.LENGTH_SHORT);
        // The event tag is the simple class name "AddDrivingRangeActivity".
        EventBusUtils.sendEvent(AddDrivingRangeActivity.class.getSimpleName());
        finish();
    }

    /**
     * AddressListActivity 选好的地区
     */
    @Override
    public void onMessageEvent(EventBusModel event) {
        // The base class handles the event first.
        super.onMessageEvent(event);
        // Both the tag and the payload type are checked; instanceof is false for a null payload.
        if (event != null && TextUtils.equals(REGION_TAG, event.getTag())
                && event.getObject() instanceof RegionListModel) {
            RegionListModel region = (RegionListModel) event.getObject();
            mRegionId = region.getRegion_id();
            mTvLxcdz.setText(region.getRegion_name());
        }
    }

    @Override
    public void showError(String str) {
        // Any presenter failure closes the HUD and shows the server's message.
        AppUtils.dismissSvProgressHud(mProgress);
        toastUtils.show(str, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(MyPracticePlaceContract.Presenter presenter) {
        // Replaces the presenter created in initWidget.
        mPresenter = presenter;
    }

    /**
     * This page never requests the contract's list or selection results, so these three callbacks
     * stay empty.
     */
    @Override
    public void onGetPracticeplaceApplyListSuccessful(PageListModel<List<PracticeplaceApplyListModel>> practiceplaceApplyListModels) {

    }

    @Override
    public void onGetPracticeplaceSelectListDone(PageListModel<List<PracticeplaceSelectListModel>> practiceplaceSelectListModels) {

    }

    @Override
    public void onCoachSelectPlaceSuccessful(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and paused together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view is checked for null before its state is saved into the bundle.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // 先销毁地图：父类 onDestroy 会解除绑定，之后 mMapView 为 null
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
