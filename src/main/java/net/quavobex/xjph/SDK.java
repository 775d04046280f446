/*
 * Handles WeChat login for Unity. Init stores the API handle, the receiver object and a token
 * query that carries appId and secret, so it must run first. GetAccessToken fetches the token on a
 * new thread and sends the reply, or "1", to the receiver's OnSdkLogin.
 */
package net.quavobex.xjph;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import net.quavobex.xjph.util.JsonUtil;

import java.net.URL;
import java.util.Scanner;

public class SDK {
  public static IWXAPI wxapi;
  public static String receiver;
  public static String api = "https://api.weixin.qq.com";
  private static String query;

  public static void Init(Context context, String appId, String secret, String receiver) {
    wxapi = WXAPIFactory.createWXAPI(context, appId);
    SDK.receiver = receiver;
    query = "/sns/oauth2/access_token?appid=" + appId + "&secret=" + secret + "&code=";
  }

  public static void GetAccessToken(final String code) {
    new Thread(() -> {
      // Stays "1" unless the fetch succeeds and JsonUtil.GetKey finds a non-empty access_token.
      String msg = "1";
      try {
        // The "\\A" delimiter makes next() return the whole response body.
        String reply = new Scanner(new URL(api + query + code + "&grant_type=authorization_code")
            .openStream()).useDelimiter("\\A").next();
        if (!JsonUtil.GetKey(reply, "access_token").isEmpty()) msg = reply;
      } catch (Exception e) {
        Log.e("SDK", e.toString());
      }
      UnityPlayer.UnitySendMessage(receiver, "OnSdkLogin", msg);
    }).start();
  }
}
