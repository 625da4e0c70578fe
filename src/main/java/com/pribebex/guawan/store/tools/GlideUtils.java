/*
 * Supplies Glide request options that show a shared error image as placeholder and on failure.
 * getInstance creates the singleton and the shared options on first call, so it must run before
 * either getApply method, which otherwise return or use null; getApplyOfNoCache builds fresh
 * options on each call.
 */
package com.pribebex.guawan.store.tools;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pribebex.guawan.store.R;

public class GlideUtils {
    private static GlideUtils glideUtils;
    private static RequestOptions options;

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        if(options==null) {
            options = new RequestOptions()
                    .placeholder(R.drawable.error_img_bg)
                    .error(R.drawable.error_img_bg);
        }
        return glideUtils;
    }

    public RequestOptions getApply(){
        return options;
    }

    public RequestOptions getApply(int defaultPicId){
        options.error(defaultPicId).placeholder(defaultPicId);
        return options;
    }

    /**
     * A new object per call, skipping both memory and disk caches, so each load fetches the image
     * again.
     */
    public RequestOptions getApplyOfNoCache(){

        return new RequestOptions()
                .placeholder(R.drawable.error_img_bg)
                .error(R.drawable.error_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘缓存
                .skipMemoryCache(true) //跳过内存缓存
                ;
    }

}
