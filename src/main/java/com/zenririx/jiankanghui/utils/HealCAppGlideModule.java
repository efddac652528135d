package com.zenririx.jiankanghui.utils;

import com.bumptech.glide.module.AppGlideModule;

//在 Android 中使用 Glide 的 HealCAppGlideModule 类的声明
public class HealCAppGlideModule extends AppGlideModule {
    /**
     * Overrides nothing from AppGlideModule, so all of its defaults apply.
     */
    public HealCAppGlideModule() {
        super();
    }
}
