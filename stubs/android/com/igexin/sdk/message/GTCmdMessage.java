// Stand-in for the Getui push SDK's command-result message; this stand-in never produces one, the
// class exists for GTIntentService's callbacks.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final String pkgName;

    public GTCmdMessage(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
