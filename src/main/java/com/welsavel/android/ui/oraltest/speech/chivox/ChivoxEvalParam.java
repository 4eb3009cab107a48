/*
 * Holds the shape of an evaluation request for Gson: app user id, audio format and the request
 * block. The audio block describes mono wav with 2-byte samples at 16000 Hz, served by the "cloud"
 * core. setEvalType maps the EvalType through toChivoxCoreType, and T fixes the type of refText.
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

import com.welsavel.android.ui.oraltest.speech.model.EvalType;

class ChivoxEvalParam<T> {
    private App app = new App();
    private Audio audio = new Audio();
    private String coreProvideType = "cloud";
    private Request request = new Request();

    public void setEvalType(EvalType evalType) {
        this.request.coreType = evalType.toChivoxCoreType();
    }

    public void setRefText(T refText) {
        this.request.refText = refText;
    }

    public class App {
        public String userId = "guest";
    }

    private class Audio {
        private String audioType = "wav" ;
        private int channel = 1 ;
        private int sampleBytes = 2 ;
        private int sampleRate = 16000;
    }

    private class Request {
        private String coreType ;
        private int rank = 100 ;
        private T refText ;
        /**
         * Sent with each request together with rank 100.
         */
        private float precision = 0.5f ;
    }
}
