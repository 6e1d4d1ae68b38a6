/*
 * Collects the fields of a WeChat payment request through a fluent builder and sends them with the
 * WeChat open SDK. The values go into PayReq unchanged, sign included; nothing is computed or
 * checked here. toWXPayNotSign creates and registers the API with the builder's app id, then sends
 * the request.
 */
package com.norlaro.until;

import android.content.Context;

import com.norlaro.event.WeChartPayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a server-signed order to the WeChat app. The answer arrives later as WeChartPayEvent; a
 * request WeChat does not take is answered at once with -1 (failed).
 */
public class WXPayUtils {

    /**
     * The same builder object is kept rather than copied.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    public void toWXPayNotSign(Context context) {
        // A fresh API object is created on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        // Registered with the same app id that the request carries.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        // A false result means the request was not handed to WeChat; a true result says nothing
        // yet about the payment.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new WeChartPayEvent(-1));
        }
    }

    /**
     * Unset fields stay null and are sent as null.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * The builder is kept by reference, so setters called after build change what
         * toWXPayNotSign sends.
         */
        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
