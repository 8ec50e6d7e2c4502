/*
 * Shows the cloud hook entry image. The pop-up variant is used when isPop is true, and the XML
 * constructor always uses the normal one.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.BaseView;

public class CloudHookEntryView extends BaseView implements View.OnClickListener {

    private boolean isPop;

    /**
     * setImage runs only after isPop is set. It also needs the image view to have been inflated
     * already.
     */
    public CloudHookEntryView(Context context,boolean isPop) {
        super(context);
        this.isPop = isPop;
        setImage();
    }

    public CloudHookEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isPop = false;
        setImage();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.cloud_hook_entry_view, this);
    }

    /**
     * The image view is looked up on each call rather than kept in a field.
     */
    private void setImage() {
        ImageView imageView = (ImageView) findViewById(R.id.cloudHookEntryImageView);
        if(isPop){
            imageView.setImageResource(R.drawable.fw_ygj_enter_pop_img);
        } else{
            imageView.setImageResource(R.drawable.fw_ygj_enter_img);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }
}
