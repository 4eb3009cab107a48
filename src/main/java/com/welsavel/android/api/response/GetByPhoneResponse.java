/*
 * Holds a list of DeviceMatchInfoBean records, each an int id, an int deviceType and a string
 * deviceNumber.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetByPhoneResponse extends BaseResponse {
    private List<DeviceMatchInfoBean> rows;

    public List<DeviceMatchInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceMatchInfoBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable so instances can be written by Java serialization; every field is an
     * int or a String, so no field blocks that.
     */
    public static class DeviceMatchInfoBean implements Serializable {
        private int id;
        /**
         * Kept as a raw int; this class attaches no meaning to its values and defaults it to 0.
         */
        private int deviceType;
        private String deviceNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }
    }
}
