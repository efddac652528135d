package com.zenririx.jiankanghui.frame;

/**
 * The view a presenter sees: toast output and a lifecycle provider.
 */
public interface FrameView {
    void showToast(CharSequence msg);

    com.trello.u2bb.u2bc_2<android.arch.lifecycle.u2bd_2.u2bb_2> getLifecycleProvider();
}
