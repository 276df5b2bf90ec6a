/*
 * Lets the user pick a departure date, plus a time when the intent has no extras, and hands the
 * choice back over the event bus. The picked values live in two strings, mStartTime as yyyy-MM-dd
 * and mEndTime as HH:mm, both seeded with the current moment in initDatePicker. The title bar's
 * right action posts an EventBusModel tagged with this class's simple name, carrying the date as
 * data and the time as msg, and then closes the screen.
 */
package com.bellanor.yishuncoach.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;

import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.base.BaseActivity;
import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;
import com.bellanor.yishuncoach.widget.TitleView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * @描述 出发时间
 */

public class DepartureTimeActivity extends BaseActivity implements DatePicker.OnDateChangedListener{

    @BindView(R.id.titleview)
    TitleView mTitleView;
    @BindView(R.id.act_dp_start_time)
    DatePicker mDpStartTime;
    @BindView(R.id.act_dp_end_time)
    TimePicker timePicker;
    private String mStartTime;
    private String mEndTime;

    @Override
    public int bindLayout() {
        return R.layout.activity_departure_time;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mTitleView.setTitle(R.string.cfsj);
        mTitleView.setRightTvVisible();
        mTitleView.setRightAction(getResources().getString(R.string.register_wc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusModel eventBusModel = new EventBusModel();
                eventBusModel.setTag(DepartureTimeActivity.class.getSimpleName());
                eventBusModel.setData(mStartTime);
                eventBusModel.setMsg(mEndTime);
                EventBusUtils.sendEvent(eventBusModel);
                finish();
            }
        });
        // Must run before the branch below because it seeds both strings; pressing the right
        // action without touching either picker still sends today's date and the current time.
        initDatePicker(mDpStartTime);

        if(getIntent().getExtras()!=null)
        {
            // When any extras are present only a date is picked. The time listener is never set,
            // so mEndTime keeps the time set in initDatePicker.
            timePicker.setVisibility(View.GONE);
        }else
        {
            initTimePicker();
        }

    }

    /**
     * Starts the picker on today's date and attaches a listener that rewrites mStartTime on every
     * date change.
     */
    public void initDatePicker(DatePicker datePicker){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        datePicker.init(year,month,date, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Hour and minute are copied from timePicker, but the pattern keeps only the date,
                // so they never change mStartTime.
                calendar.set(view.getYear(), view.getMonth(),
                        view.getDayOfMonth(), timePicker.getCurrentHour(),timePicker.getCurrentMinute());
                mStartTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            }
        });

        mStartTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        // Seeded in the same HH:mm form the time listener writes; five past nine gives "09:05".
        mEndTime = new SimpleDateFormat("HH:mm").format(calendar.getTime());
    }

    /**
     * A 24-hour view makes hourOfDay run 0 to 23, which fits the two-digit hour written below.
     */
    public void initTimePicker(){
        timePicker.setIs24HourView(true);
        // Each change rewrites mEndTime with zero-padded parts: hour 9 and minute 5 give "09:05",
        // and 14 and 30 give "14:30". Locale.US keeps the digits ASCII.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                //与初始值一致的 HH:mm 格式
                mEndTime = TextUtils.concat(String.format(Locale.US, "%02d", hourOfDay),":",String.format(Locale.US, "%02d", minute)).toString();
            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(view.getYear(), view.getMonth(),
                view.getDayOfMonth(), 0, 0);
        mEndTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
