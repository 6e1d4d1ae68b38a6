/*
 * Checks how HttpUtil.getRequsetBean wraps a JSON body. The param must AES-decode back to the same
 * JSON text. The sign must be the md5 of md5(param), the md5 of the app secret and the app id
 * joined in that order. The token comes from the stored "token" preference, and an empty stored
 * value leaves the token null.
 */
package com.norlaro.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.norlaro.bean.RequestBean;
import com.norlaro.until.AesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every request is an AES param, an md5 sign, and the stored token only when there is one. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Test
    public void requestBeanCarriesEncryptedParamSignAndToken() {
        SPStaticUtils.put("token", "");
        JsonObject json = new JsonObject();
        json.addProperty("page", 2);
        json.addProperty("name", "原则");
        RequestBean bean = HttpUtil.getRequsetBean(RuntimeEnvironment.getApplication(), json);

        assertEquals(json.toString(), AesUtil.decode(bean.getParam()));
        assertEquals(HttpUtil.getMd5Value(HttpUtil.getMd5Value(bean.getParam())
                + HttpUtil.getMd5Value("APP_SECRET_PLACEHOLDER") + "APP_ID_PLACEHOLDER"), bean.getSecurity().getSign());
        assertEquals("APP_ID_PLACEHOLDER", bean.getSecurity().getAppId());
        assertNull(bean.getSecurity().getToken());

        // The token is read on each call, so a value stored after the first bean shows up in the
        // next one.
        SPStaticUtils.put("token", "t0k3n");
        assertEquals("t0k3n", HttpUtil.getRequsetBean(RuntimeEnvironment.getApplication(), json).getSecurity().getToken());
    }
}
