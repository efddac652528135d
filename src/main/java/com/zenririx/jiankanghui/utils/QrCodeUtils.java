/*
 * Encodes a string with ZXing's QRCodeWriter into a 400 by 400 bit matrix, then copies it pixel by
 * pixel into an ARGB bitmap: black for set modules, white otherwise.
 */
package com.zenririx.jiankanghui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws text (a login or payment URL) as a square QR code bitmap.
 */
public class QrCodeUtils {
    private static final int SIZE = 400;

    /**
     * Returns null if there is no content or it can't be encoded.
     */
    public static Bitmap createQrCode(String content) {
        if (content == null) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            // Pixels are stored row-major, so the module at x=3, y=2 lands at index 2*400+3 = 803.
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
