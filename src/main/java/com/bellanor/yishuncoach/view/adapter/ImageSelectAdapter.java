/*
 * Keeps a grid of picked image URLs with an add tile at the end, capped at a maximum the caller
 * gives. The adapter's data list is also held as images, so every change rebuilds that same list
 * through setImages and then refreshes the grid. addImage and removeImage read the current URLs,
 * edit them and rebuild. Entries with id 4 hold a URL, and the entry with id -1 is the add tile.
 */
package com.bellanor.yishuncoach.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellanor.yishuncoach.R;
import com.bellanor.yishuncoach.mvp.model.ImagePickerModel;
import com.bellanor.yishuncoach.utils.AppUtils;
import com.bellanor.yishuncoach.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<ImagePickerModel, BaseViewHolder> {
    private Context context;
    private List<ImagePickerModel> images;

    public ImageSelectAdapter(int layoutResId, List<ImagePickerModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.images = data;
    }

    /**
     * 换成这些已上传的图片；不满 max 张时末尾是添加图片的格子
     */
    public void setImages(List<String> urls, int max) {
        // Clearing the shared list also empties the adapter's data until it is refilled below.
        images.clear();
        for (String url : urls) {
            // Example with max 3 and the URLs a, empty, b, c, d: the empty one is skipped, a, b
            // and c are kept, d is dropped, and no add tile follows since the grid is full. With
            // only a and b, the grid is a, b, add.
            if (!TextUtils.isEmpty(url) && images.size() < max) {
                images.add(new ImagePickerModel(4, url));
            }
        }
        if (images.size() < max) {
            images.add(new ImagePickerModel(-1, null));
        }
        notifyDataSetChanged();
    }

    public void addImage(String url, int max) {
        List<String> urls = getUrls();
        urls.add(url);
        setImages(urls, max);
    }

    public void removeImage(int position, int max) {
        List<String> urls = getUrls();
        // The position is an index into the URL list; because the add tile is always last, it
        // matches the adapter position of an image row.
        urls.remove(position);
        setImages(urls, max);
    }

    /**
     * 已上传图片的地址，用逗号连接
     */
    public String joinUrls() {
        return TextUtils.join(",", getUrls());
    }

    private List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        for (ImagePickerModel image : images) {
            if (image.getId() == 4) {
                urls.add(image.getUrl());
            }
        }
        return urls;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePickerModel item) {
        ImageView iamgeView = helper.getView(R.id.ii_iv_image);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(2, 2, 2, 2);
        iamgeView.setLayoutParams(lp);
        lp.height = AppUtils.returnHeight(220, context);
        lp.width = AppUtils.returnWidth(220, context);
        if (item.getId() == -1) {
            iamgeView.setBackgroundResource(0);
            iamgeView.setImageBitmap(null);
            iamgeView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_login_sctp));
            helper.setVisible(R.id.ii_iv_delete, false);
            // The add tile reports clicks on the image itself through the adapter's child-click
            // listener.
            helper.addOnClickListener(R.id.ii_iv_image);
        } else if (item.getId() == 4) {
            helper.setVisible(R.id.ii_iv_delete, true);
            // A reused holder may still carry the click the add tile added.
            iamgeView.setOnClickListener(null);
            GlideUtils.loadViewHolder((Activity) context, item.getUrl(), iamgeView);
        }
        // The delete view gets a click on every row, but it is visible only on image rows.
        helper.addOnClickListener(R.id.ii_iv_delete);

    }
}
