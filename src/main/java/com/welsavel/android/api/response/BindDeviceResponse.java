/*
 * Response type extending BaseResponse that nests two levels: rows is a BindInfo, whose proveDTO
 * holds a prove String and a sign String.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class BindDeviceResponse extends BaseResponse {
    private BindInfo rows;

    public BindInfo getRows() {
        return rows;
    }

    public void setRows(BindInfo rows) {
        this.rows = rows;
    }

    public static class BindInfo {
        /**
         * Reaching prove or sign needs both getRows() and getProveDTO() to be non-null first.
         */
        private ProveDTO proveDTO;

        public ProveDTO getProveDTO() {
            return proveDTO;
        }

        public void setProveDTO(ProveDTO proveDTO) {
            this.proveDTO = proveDTO;
        }
    }

    /**
     * Declared beside BindInfo rather than inside it, so it is named BindDeviceResponse.ProveDTO.
     */
    public static class ProveDTO {
        private String prove;
        private String sign;

        public String getProve() {
            return prove;
        }

        public void setProve(String prove) {
            this.prove = prove;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
