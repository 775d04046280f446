// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Ignores appId; every intent becomes a SendAuth.Resp for onResp.
 */
public class WXAPIFactory {
  public static IWXAPI createWXAPI(Context context, String appId) {
    return (intent, handler) -> {
      SendAuth.Resp resp = new SendAuth.Resp();
      resp.type = intent.getIntExtra("type", 0);
      resp.errCode = intent.getIntExtra("errCode", 0);
      resp.code = intent.getStringExtra("code");
      handler.onResp(resp);
      return true;
    };
  }
}
