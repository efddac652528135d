/*
 * Gson model for a security-token response: a request id plus a nested SecurityTokenInfo holding
 * an access key id, access key secret, security token and expiration. The field names follow the
 * capitalised JSON keys, and the accessors only read and write them.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

public class LiveStsTokenModel {

    /**
     * The field and the nested class share one name; Java tells them apart by context, reading the
     * field in expressions and the class in type positions.
     */
    @SerializedName("SecurityTokenInfo")
    private  SecurityTokenInfo SecurityTokenInfo;

    @SerializedName("RequestId")
    private String RequestId;


    public LiveStsTokenModel.SecurityTokenInfo getSecurityTokenInfo() {
        return SecurityTokenInfo;
    }

    public void setSecurityTokenInfo(LiveStsTokenModel.SecurityTokenInfo securityTokenInfo) {
        // Setters assign the capitalised fields directly, because the lowercase parameter names
        // never shadow them.
        SecurityTokenInfo = securityTokenInfo;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }


    /**
     * Static, so it can be built without an enclosing LiveStsTokenModel instance.
     */
    public static class SecurityTokenInfo {

        @SerializedName("AccessKeySecret")
        private  String AccessKeySecret;

        @SerializedName("SecurityToken")
        private  String SecurityToken;

        /**
         * Kept as the raw JSON string; nothing here parses it or checks it against the current
         * time.
         */
        @SerializedName("Expiration")
        private  String Expiration;

        @SerializedName("AccessKeyId")
        private  String AccessKeyId;


        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }
    }
}
