package com.bellanor.yishuncoach.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * desc: 放在 ScrollView 里的 RecyclerView 用的 LinearLayoutManager
 * RecyclerView 高度为 wrap_content 时测量全部条目，列表完整显示，由外层 ScrollView 负责滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
