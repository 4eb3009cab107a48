package com.welsavel.android.mqtt.request;

import com.welsavel.android.mqtt.Command;
import com.welsavel.android.mqtt.MqttService;
import java.io.Serializable;
import java.util.UUID;

/** Base of the requests sent to the T1 device over MQTT; sendXxx build and publish one request each. */
public class BaseRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cmd;
    private String token;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Asks the device for one page of the books it holds (reply: GetDeviceInfoResponseBean). */
    public static void sendGetDeviceResMsg(int page) {
        PageRequest request = new PageRequest();
        request.data.page = page;
        publish(request, Command.CMD_GET_DEVICE_INFO);
    }

    /** Asks the device for its state and free space (reply: HeatBeatResponsetBean). */
    public static void sendHeatBeatMsg() {
        publish(new HeatBeatRequestBean(), Command.CMD_HEAT_BEAT);
    }

    /** Asks which tracks of a book the device already has (reply: QueryAlumbDetailResponseBean). */
    public static void sendQueryAlumbDetailMsg(String bookId, int type) {
        BookRequest request = new BookRequest();
        request.data.bookid = bookId;
        request.data.restype = type;
        publish(request, Command.CMD_QUERY_ALUMB_RES);
    }

    private static void publish(BaseRequestBean request, String cmd) {
        request.setCmd(cmd);
        request.setToken(UUID.randomUUID().toString());
        MqttService.publish(request);
    }

    private static class PageRequest extends BaseRequestBean {
        private final PageData data = new PageData();
    }

    private static class PageData implements Serializable {
        private int page;
    }

    private static class BookRequest extends BaseRequestBean {
        private final BookData data = new BookData();
    }

    private static class BookData implements Serializable {
        private String bookid;
        private int restype;
    }
}
