// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.modelbase;

/**
 * Has no members here, unlike the WeChat SDK class.
 */
public abstract class BaseReq {}
