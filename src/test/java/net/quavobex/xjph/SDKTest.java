/*
 * Runs the login flow end to end: Start sets up SDK, launches WXEntryActivity with extras the stub
 * WeChat API reads, then waits for the message the stub UnityPlayer logs under tag Unity.
 */
package net.quavobex.xjph;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import net.quavobex.xjph.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
  String Start(int type, int errCode) throws Exception {
    SDK.Init(RuntimeEnvironment.getApplication(), "wx1", "s1", "GameRoot");
    // Sends the token request to a local file: URL instead of the WeChat host.
    SDK.api = "file:stubs";
    Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", type)
        .putExtra("errCode", errCode).putExtra("code", "c")).create();
    // The reply comes from GetAccessToken's own thread, so this polls up to 50 × 100 ms, about 5
    // s.
    for (int i = 0; i < 50 && ShadowLog.getLogsForTag("Unity").isEmpty(); i++) Thread.sleep(100);
    return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).findFirst().orElse("");
  }

  @Test
  public void Login() throws Exception {
    assertEquals("GameRoot.OnSdkLogin({\"access_token\":\"T1\",\"openid\":\"O1\"})", Start(1, 0));
  }

  @Test
  public void LoginRefused() throws Exception {
    assertEquals("GameRoot.OnSdkLogin(1)", Start(1, -4));
  }

  @Test
  public void Share() throws Exception {
    Start(2, 0);
    assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
  }
}
