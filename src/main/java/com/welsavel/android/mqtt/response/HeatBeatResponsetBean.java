/*
 * Heartbeat reply whose data reports the device's total and free card space and its firmware
 * version string.
 */
package com.welsavel.android.mqtt.response;

import java.io.Serializable;

public class HeatBeatResponsetBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * long rather than int so sizes above 2147483647 fit without overflow.
         */
        private long cardTotal;
        private long cardAvailable;
        private String firmwareVersion;

        public long getCardTotal() {
            return cardTotal;
        }

        public void setCardTotal(long cardTotal) {
            this.cardTotal = cardTotal;
        }

        public long getCardAvailable() {
            return cardAvailable;
        }

        public void setCardAvailable(long cardAvailable) {
            this.cardAvailable = cardAvailable;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }
    }
}
