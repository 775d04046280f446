// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete with a settable type here; the SDK's BaseResp is abstract.
 */
public class BaseResp {
  public int errCode;
  public int type;
  public int getType() {
    return type;
  }
  public interface ErrCode {
    int ERR_OK = 0;
    int ERR_USER_CANCEL = -2;
    int ERR_AUTH_DENIED = -4;
  }
}
