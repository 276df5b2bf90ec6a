package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.widget.TitleView;

import java.util.Locale;

/**
 * @描述 选择时间段
 *
 * Picks a start and an end date for the home tab's student filter. "完成" posts an EventBusModel
 * tagged with this class's simple name, the start date (yyyy-MM-dd) in data and the end date in
 * msg, and closes the screen. Both pickers start at today.
 */
public class ChooseTimeActivity extends BaseActivity {

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.act_ct_start_date)
    DatePicker mDpStartDate;
    @BindView(R.id.act_ct_end_date)
    DatePicker mDpEndDate;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_time;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.course_xzsj);
        mTitleView.setRightTvVisible();
        mTitleView.setRightAction(getResources().getString(R.string.course_wc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusModel eventBusModel = new EventBusModel();
                eventBusModel.setTag(ChooseTimeActivity.class.getSimpleName());
                eventBusModel.setData(format(mDpStartDate));
                eventBusModel.setMsg(format(mDpEndDate));
                EventBusUtils.sendEvent(eventBusModel);
                finish();
            }
        });
    }

    /**
     * The picker's date as yyyy-MM-dd; its month is 0-based, so March 5 gives "2024-03-05".
     */
    private static String format(DatePicker datePicker) {
        return String.format(Locale.US, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }

    @Override
    public void widgetClick(View v) {

    }
}
