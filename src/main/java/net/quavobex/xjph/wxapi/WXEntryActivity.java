/*
 * Receives responses from the WeChat SDK and forwards login results to Unity. onCreate and
 * onNewIntent pass the current intent to SDK.wxapi.handleIntent with this activity as handler, so
 * responses arrive in onResp. A successful login passes its auth code to SDK.GetAccessToken; a
 * successful share shows a toast.
 */
package net.quavobex.xjph.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;

import net.quavobex.xjph.SDK;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  /**
   * Compared with resp.getType() to tell login responses from share responses.
   */
  private static final int RETURN_MSG_TYPE_LOGIN = 1;
  private static final int RETURN_MSG_TYPE_SHARE = 2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.i("SDK", "WXEntryActivity OnCreate");
    SDK.wxapi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.i("SDK", "onNewIntent");

    // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
    setIntent(intent);
    SDK.wxapi.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq req) {
    Log.i("SDK", "onReq");
  }

  /**
   * Holds the most recent login auth code; overwritten on each successful login response.
   */
  private String code;

  @Override
  public void onResp(BaseResp resp) {
    Log.i("SDK", "onResp errCode = " + resp.errCode);
    // A failed login reports "1" to Unity; every branch finishes this activity.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        UnityPlayer.UnitySendMessage(SDK.receiver, "OnSdkLogin", "1");
        finish();
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        // A cancelled share closes silently; only a cancelled login is reported.
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN)
          UnityPlayer.UnitySendMessage(SDK.receiver, "OnSdkLogin", "1");
        finish();
        break;
      case BaseResp.ErrCode.ERR_OK:
        switch (resp.getType()) {
          case RETURN_MSG_TYPE_LOGIN:
            // The cast relies on the type check above identifying an auth response.
            code = ((SendAuth.Resp) resp).code;
            Log.e("SDK", "SendAuth.Resp.code = " + code);
            SDK.GetAccessToken(code);
            finish();
            break;
          case RETURN_MSG_TYPE_SHARE:
            Toast.makeText(this, "微信分享成功", Toast.LENGTH_LONG).show();
            finish();
            break;
          default:
            finish();
        }
        break;
      default:
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN)
          UnityPlayer.UnitySendMessage(SDK.receiver, "OnSdkLogin", "1");
        finish();
        break;
    }
  }
}
