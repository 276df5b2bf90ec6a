/*
 * Fills one row per comment with the commenter's avatar, a star rating, the nick and comment time
 * joined by two spaces, the course title and the comment text. The context passed to the
 * constructor is cast to Activity for image loading, so it must be an Activity.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.GetMyCommentModel;
import com.bellanor.yishuncoach.utils.GlideUtils;
import com.bellanor.yishuncoach.widget.RatingBar;

import java.util.List;

public class MyCommentAdapter extends BaseQuickAdapter<GetMyCommentModel, BaseViewHolder> {

    private Context context;

    public MyCommentAdapter(Context context, int layoutResId, List<GetMyCommentModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommentModel item) {
        // The user object nested in the comment supplies both the avatar URL here and the nick
        // further down.
        GlideUtils.loadCustomerViewHolder((Activity) context, item.getUserArr().getUser_pic(), helper.getView(R.id.imc_iv_logo));
        //设置评论等级的RatingBar
        RatingBar ratingBar = helper.getView(R.id.imc_ratingbar);
        // The score arrives as a string and is parsed here, so "4.5" becomes setStar(4.5f); a
        // non-numeric score makes parseFloat throw.
        ratingBar.setStar(Float.parseFloat(item.getCoach_comment_pingfen()));
        //设置名字时间
        helper.setText(R.id.imc_tv_name_time, TextUtils.concat(item.getUserArr().getUser_nick(), "  ", item.getCoach_comment_addtime()));
        helper.setText(R.id.imc_tv_course_name, item.getCoach_course_title());
        helper.setText(R.id.imc_tv_comment, item.getCoach_comment_content());
    }
}
