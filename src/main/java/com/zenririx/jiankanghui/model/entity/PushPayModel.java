package com.zenririx.jiankanghui.model.entity;

/**
 * The body of a payment push; no member is read.
 */
public class PushPayModel {
}
