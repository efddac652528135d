/*
 * Support-library FileProvider subclass with no added behavior.
 */
package com.zenririx.jiankanghui.utils;

import android.support.v4.content.FileProvider;

//获取文件
public class GenericFileProvider extends FileProvider {
    public GenericFileProvider() {
        super();
    }
}
