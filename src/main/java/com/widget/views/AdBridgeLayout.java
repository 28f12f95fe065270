/*
 * A native ad layout that passes ad binding and resetting on to a presenter built around itself.
 * All four constructors create that presenter once the parent constructor has returned.
 * setNativeAd and resetAd first run the parent's handling and then forward the same call to the
 * presenter, so the two stay in step.
 */
package com.widget.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import unnamed.NativeAdModel;
import unnamed.NativeAdPresenter;

public class AdBridgeLayout extends NativeAdLayout {
    /**
     * Built with this layout as its argument, and null until initBridge runs at the end of a
     * constructor.
     */
    NativeAdPresenter bridge;

    public AdBridgeLayout(@NonNull Context context) {
        super(context);
        initBridge();
    }

    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBridge();
    }

    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBridge();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBridge();
    }

    private void initBridge() {
        bridge = new NativeAdPresenter(this);
    }

    @Override
    public void resetAd() {
        super.resetAd();
        // The parent resets before the presenter does.
        bridge.reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setNativeAd(NativeAdModel model) {
        super.setNativeAd(model);
        // The presenter gets the same model the parent just received.
        bridge.bindNativeAd(model);
    }
}
