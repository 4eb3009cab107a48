/*
 * Turns a Retrofit response body into the requested type by parsing the same text twice. The first
 * pass reads it as a BaseResponse to check the status code. The second pass runs it through the
 * Gson type adapter into the caller's type. An invalid code becomes an ApiException that
 * BaseSubscriber receives in onError, except for two message phrases, which fall through to normal
 * parsing.
 */
package me.hz.framework.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义ReponseBody转换
 *
 */
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;

    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Fallback charset used when the response declares none.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public T convert(ResponseBody responseBody) throws IOException {

        //读取响应内容
        String content = responseBody.string();

        //得到response的基类数据
        BaseResponse response = gson.fromJson(content, BaseResponse.class);
        // Gson returns null for empty content, so a blank body becomes an IOException, which
        // BaseSubscriber reports as a network failure.
        if (response == null) {
            responseBody.close();
            throw new IOException("Empty response body");
        }

        //当响应码错误时，抛出一个ApiException
        if(response.isCodeInvalid()) {
            responseBody.close();
            // A null message becomes empty so the contains checks below cannot throw.
            String errMsg = response.getMessage() == null ? "" : response.getMessage().toString() ;

            // Messages with these phrases are not thrown here, so parsing continues despite the
            // invalid code.
            if(!errMsg.contains("非法请求") && !errMsg.contains("登陆过期")) {
                throw new ApiException(response.getStatus(), errMsg);
            }
        }

        //获得媒体类型
        MediaType contentType = responseBody.contentType();

        //获取编码类型
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;

        //得到解析流
        ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes(charset));
        // The body was already consumed into a string, so the text is re-encoded with the header's
        // charset and read back as a stream for the adapter.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = new JsonReader(inputStreamReader);

        try{
            //得到泛型的对象
            return adapter.read(jsonReader);
        }finally {
            // The body is also closed after a successful or failed adapter read.
            responseBody.close();
        }
    }
}
