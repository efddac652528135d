/*
 * Serializable holder of a user id, a description and security-token credentials with an expiry
 * time, all as public fields with no accessors.
 */
package com.zenririx.jiankanghui.model.entity;

import java.io.Serializable;

public class LiveUserInfoModel implements Serializable {

    public String userId;
    public String stsAccessKey;
    public String userDesp;
    public String stsSecretKey;
    public String stsSecurityToken;
    public String stsExpireTime;
}
