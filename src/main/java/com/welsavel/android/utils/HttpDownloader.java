/*
 * Fetches text and files over HTTP with the JDK URLConnection API. download and downloadLrc read a
 * whole response body as UTF-8 text and follow a redirect header by calling themselves. Both
 * report the outcome through a CallBack and also return the text. Get_inputStream opens a raw
 * response stream, WriteFile copies any stream to a local file and reports through an
 * OnDownloadListener, and downloadZIP chains the two. The download methods are static and block
 * the calling thread until the transfer ends.
 */
package com.welsavel.android.utils;

import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class HttpDownloader {

    private URL url = null;
    private final String TAG = "TAG";

    /**
     * Receives the outcome of a fetch: flag true with the body text, or false with an empty
     * string, since result is assigned only after the whole body has been read.
     */
    public interface CallBack {
        public void result(boolean flag, String message);
    }
    public HttpDownloader() {
    }

    /**根据URL下载的文本*/
    public static String download(String urlStr,CallBack callBack) {
        StringBuffer sb = new StringBuffer();
        String result = "";
        String line = null;
        BufferedReader buffer = null;
        InputStreamReader inputStreamReader = null;
        try {
            // url对象将URL封装成url对象
            URL url = new URL(urlStr);
            URLConnection connection = url.openConnection();
            // Timeouts are in milliseconds: 15 s to connect and 30 s for each read.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setConnectTimeout(15000);
                ((HttpURLConnection) connection).setReadTimeout(30000);
            }
            connection.connect();

            HttpURLConnection connection2 = (HttpURLConnection) connection;
            int rc = connection2.getResponseCode();
            // A 200 falls through to the body read below; the empty branch only separates the
            // redirect handling.
            if (rc == HttpURLConnection.HTTP_OK) {

            }else {
                // Any non-200 status follows the MapHistoryLocation or Location header. The nested
                // call then invokes the callback and supplies the result.
                String newUrl = connection2
                        .getHeaderField("MapHistoryLocation");
                if (newUrl == null) {
                    newUrl = connection2.getHeaderField("Location");
                }
                if (newUrl != null) {
                    return download(newUrl,callBack);
                }
            }
            // Without either header the body is still read. An error status makes getInputStream
            // throw, and that is reported as a failure.
            connection.getContentLength();
            // The body is decoded as UTF-8 whatever charset the server declares.
            inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            buffer = new BufferedReader(inputStreamReader);
            line = buffer.readLine();
            while (line != null) {
                // Line breaks become single spaces, so a body of "a\nb\n" yields "a b ", including
                // a trailing space.
                sb.append(line).append(" ");
                line = buffer.readLine();
            }
            System.out.print(sb.toString());
            result = sb.toString();
            // The text passed to the callback is then also returned to the caller.
            callBack.result(true,result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callBack.result(false,result);
        } catch (IOException e1) {
            e1.printStackTrace();
            callBack.result(false,result);
        } finally{
            // Closing the BufferedReader also closes the wrapped reader, so the second close below
            // has no further effect.
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader !=null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**根据URL下载的文本*/
    public static String downloadLrc(String urlStr,CallBack callBack) {
        StringBuffer sb = new StringBuffer();
        String result = "";
        String line = null;
        BufferedReader buffer = null;
        InputStreamReader inputStreamReader = null;
        try {
            // url对象将URL封装成url对象
            URL url = new URL(urlStr);
            URLConnection connection = url.openConnection();
            // Unlike download, the timeouts are set on any URLConnection type, before the cast to
            // HttpURLConnection.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.connect();

            HttpURLConnection connection2 = (HttpURLConnection) connection;
            //得到响应码
            int rc = connection2.getResponseCode();
            // As in download, a 200 falls through to the body read.
            if (rc == HttpURLConnection.HTTP_OK) {

            }else if (rc==HttpURLConnection.HTTP_MOVED_TEMP){
                System.out.print("无法连接到");
                // Only a 302 is followed. If both headers are missing, new URL(null) throws
                // MalformedURLException, which is caught as an IOException failure.
                String newUrl = connection2.getHeaderField("MapHistoryLocation");
                if (newUrl == null) {
                    newUrl = connection2.getHeaderField("Location");
                }
                return  downloadLrc(newUrl,callBack);
            }
            // Statuses other than 200 and 302 also reach this read. For an error status
            // getInputStream throws, and the failure callback runs.
            connection.getContentLength();
            inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            buffer = new BufferedReader(inputStreamReader);
            line = buffer.readLine();
            while (line != null) {
                // Line breaks are kept as "\n". Lines "[00:01]a" and "[00:05]b" become
                // "[00:01]a\n[00:05]b\n", so timed lines stay separate.
                sb.append(line).append("\n");
                line = buffer.readLine();
            }
            result = sb.toString();
            callBack.result(true,result);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callBack.result(false,result);
        } catch (IOException e1) {
            e1.printStackTrace();
            callBack.result(false,result);
        } finally{
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader !=null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    //返回一个InputStream，用于图片文件的下载
    public static InputStream Get_inputStream(String url_str) throws MalformedURLException, IOException {
        // No timeouts are set here, and the caller owns the returned stream. An error status makes
        // getInputStream throw an IOException.
        URL url = new URL(url_str);
        HttpURLConnection urlconn = (HttpURLConnection) url.openConnection();
        return urlconn.getInputStream();
    }

    //输入流转换为本地文件
    public static void WriteFile(InputStream stream, String path, OnDownloadListener listener) {
        //用于将网络输入流写到本地
        OutputStream out = null;
        // WriteFile takes ownership of the stream: the finally block closes it whether the copy
        // succeeds or not.
        try {
            out = new FileOutputStream(new File(path));
            byte[] buf = new byte[4096];
            int i = 0;
            // read returns how many bytes it filled, up to 4096, and only that many are written. A
            // return of -1 marks the end of the stream.
            while ((i = stream.read(buf)) != -1) {
                out.write(buf, 0, i);
            }
            // The file is closed before onSuccess, so the listener sees complete data; the later
            // close in finally has no further effect.
            out.close();
            listener.onSuccess();
        } catch (Exception e) {
            // A null stream, an unwritable path or a read error all end here, and the listener
            // gets onFailed instead of onSuccess.
            listener.onFailed();
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    //下载多媒体文件 listener下载监听
    public static void downloadZIP(String url_str, String savePath, OnDownloadListener listener) throws IOException {
        // Errors while opening the connection reach the caller as an IOException without touching
        // the listener; only errors during the copy reach onFailed.
        InputStream inputStream = Get_inputStream(url_str);
        WriteFile(inputStream, savePath,listener);
    }
}
