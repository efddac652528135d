/*
 * Connects presenters to the screen that holds them. inject asks getPresenters for every non-null
 * presenter field marked @InjectField, walking from the target's own class up through its
 * superclasses until it reaches an android.* class. It then gives each presenter the target as its
 * view, plus either the activity and its intent or the fragment's context and arguments. It must
 * run after the fields are filled, since null fields are skipped and get nothing.
 */
package com.zenririx.jiankanghui.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.frame.InjectField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds a screen's @InjectField presenters (already set by Dagger) by reflection and hands each
 * one its view, context and intent or arguments.
 */
public class PresenterInjector {

    public static void inject(Object target) {
        for (BasePresenter presenter : getPresenters(target)) {
            // The target must implement FrameView. A target with no presenters never reaches this
            // cast.
            presenter.attachView((FrameView) target);
            if (target instanceof Activity) {
                presenter.setContext((Activity) target);
                presenter.setIntent(((Activity) target).getIntent());
            } else if (target instanceof Fragment) {
                presenter.setContext(((Fragment) target).getContext());
                presenter.setArguments(((Fragment) target).getArguments());
            }
        }
    }

    /**
     * The non-null @InjectField presenters declared by the target's class and its app superclasses.
     */
    public static List<BasePresenter> getPresenters(Object target) {
        List<BasePresenter> presenters = new ArrayList<>();
        // The walk stops at the first class whose name starts with android., so framework fields
        // are never scanned. Fields of the subclass are collected before those of its
        // superclasses.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(InjectField.class) && BasePresenter.class.isAssignableFrom(field.getType())) {
                    try {
                        // This lets private fields be read. An access failure is rethrown
                        // unchecked rather than skipping that presenter.
                        field.setAccessible(true);
                        BasePresenter presenter = (BasePresenter) field.get(target);
                        if (presenter != null) {
                            presenters.add(presenter);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return presenters;
    }
}
