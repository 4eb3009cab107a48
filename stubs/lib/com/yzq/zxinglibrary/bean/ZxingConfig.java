// Stand-in for yzq's zxing scanner com.yzq.zxinglibrary.bean.ZxingConfig (not served here): the
// scanner options passed to CaptureActivity as the "zxingConfig" extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Nothing reads these options here, whereas the library's scanner applies its beep, vibration,
 * bar-code and colour settings.
 */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true, shake = true, decodeBarCode = true, fullScreenScan = true;
    private int reactColor, frameLineColor, scanLineColor;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}
