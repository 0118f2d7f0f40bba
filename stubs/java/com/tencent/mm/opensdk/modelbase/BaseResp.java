// Stand-in for the WeChat open SDK (modelbase.BaseResp): WeChat's answer; errCode 0 means done
// (paid), -2 cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
