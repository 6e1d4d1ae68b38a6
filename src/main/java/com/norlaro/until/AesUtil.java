/*
 * Encrypts and decrypts strings with one shared AES cipher in CBC mode with PKCS5 padding. The
 * static block builds the cipher once from a fixed key and IV. encode returns Base64 ciphertext,
 * and decode turns that text back into the plain string.
 */
package com.norlaro.until;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;
import cn.hutool.crypto.symmetric.SymmetricAlgorithm;

import javax.crypto.SecretKey;

/**
 * AES加密解密
 *
 */
public class AesUtil {
    /** Aes加密的key密匙,与后台统一 */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final int LENGTH = 16;
    private final static String PADDING = "AES/CBC/PKCS5Padding";//AES是加密方式
    private static final AES aes;
    private static final String ivString = "6848f6947ceb4a42";

    static {
        SecretKey key = SecureUtil.generateKey(SymmetricAlgorithm.AES.getValue(), AES_KEY.getBytes());
        aes = SecureUtil.aes();
        // The IV is set before init so that the CBC cipher is created with it.
        aes.setIv(ivString.getBytes());
        aes.init(PADDING, key);
    }

    /**
     * 加密
     *
     * @param data 待加密的字符串
     * @return 加密后的字符串
     */
    public static String encode(String data) {
        return aes.encryptBase64(data);
    }

    /**
     * 解密
     *
     * @param encodeStr 待解密的字符串
     * @return 解密后的字符串
     */
    public static String decode(String encodeStr) {
        // Hutool's decryptStr accepts Base64 input, so text produced by encode can be passed
        // straight in.
        return aes.decryptStr(encodeStr);
    }
}
