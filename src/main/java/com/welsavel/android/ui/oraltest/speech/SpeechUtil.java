/*
 * Helpers for speech evaluation: choosing an evaluation engine for a task type, writing audio
 * bytes to a file, and turning a PCM buffer into a volume level. Writes go through one
 * single-thread executor, so they run in submission order, away from the caller's thread.
 * computeVolume reads the buffer as 16-bit little-endian samples, takes their variance scaled down
 * by 512, and maps it onto a fixed threshold table to give a level from 0 to 27, or 30.
 */
package com.welsavel.android.ui.oraltest.speech;

import com.welsavel.android.ui.oraltest.speech.model.EngineStrategy;
import com.welsavel.android.ui.oraltest.speech.model.EvalEngineType;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechUtil {

    /**
     * One worker thread shared by every write keeps writes ordered; nothing in this class shuts it
     * down.
     */
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * ONLY_CHIVOX always gives CHIVOX. Under any other strategy, word, sentence and read_chapter
     * give TENCENT and every other type gives CHIVOX; for example sentence gives TENCENT. A null
     * writingType under another strategy throws NullPointerException in the switch.
     */
    static EvalEngineType getEngineType(EvalType writingType, EngineStrategy engineStrategy) {
        if (engineStrategy == EngineStrategy.ONLY_CHIVOX) {
            return EvalEngineType.CHIVOX;
        } else {
            switch (writingType) {
                case word:
                case sentence:
                case read_chapter:
                    return EvalEngineType.TENCENT;
                default:
                    return EvalEngineType.CHIVOX;
            }
        }
    }


    /**
     * 写音频到文件
     */
    public static synchronized void writeAudioData(final byte[] buffer, final String path, final boolean isAppend, final boolean isNewLine) {
        // The write runs on a background thread, so the file may not be written yet when this returns.
        // Writes from separate calls run one at a time, in call order.
        WRITE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The path is resolved only when the task runs, not when writeAudioData is called.
                File file = new File(path);

                RandomAccessFile raf = null;
                FileOutputStream fos = null;
                try {
                    // Mode "rw" creates the file if it is missing, and seeking to its current
                    // length puts the new bytes after any existing content; a single newline byte
                    // follows the buffer when isNewLine is set.
                    if (isAppend) {
                        try {
                            raf = new RandomAccessFile(file, "rw");
                            raf.seek(file.length());
                            raf.write(buffer);
                            if (isNewLine) {
                                raf.write("\n".getBytes());
                            }
                        } catch (IOException e) {
                            // Failures are only printed, so the caller never learns that a write
                            // failed.
                            e.printStackTrace();
                        }
                    } else {
                        // FileOutputStream creates the file or truncates it, so anything written
                        // earlier is lost.
                        try {
                            fos = new FileOutputStream(file);
                            fos.write(buffer);
                            fos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    // Only one of raf and fos is ever opened and the other stays null; closing in
                    // finally releases the file even when the write threw.
                    try {
                        if (raf != null) {
                            raf.close();
                        }

                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns 0 for null, empty or 1- or 2-byte buffers; otherwise it returns the level whose
     * threshold range contains the scaled variance of the samples.
     */
    public static int computeVolume(byte[] audioData) {
        int volume = 0;

        if (null == audioData || audioData.length == 0) {
            return volume;
        }

        // 每个采样占 2byte
        final int VALID_NUM = 2;

        // A buffer of exactly 2 bytes holds one sample and also returns 0.
        if (audioData.length > VALID_NUM) {
            int amData;
            long mean = 0;
            long volRageH = 0;
            int volSize = 0;

            // 获取转换后的每2byte的十进制数据之和
            for (int i = 0; i < audioData.length - 1; i++) {
                // The low byte is taken unsigned and the high byte signed, which gives a signed
                // 16-bit little-endian sample; for example, bytes 0x18 and 0xFC give 24 + (-4)*256
                // = -1000.
                amData = ((audioData[i] & 0xFF) + audioData[i + 1] * 256);
                mean += amData;
                // Together with the loop's own i++, this steps two bytes per pass; with an odd
                // length the last byte is never read.
                ++i;
            }

            // The number of whole samples, consistent with the loop: 5 bytes give 2 samples.
            int length = audioData.length / VALID_NUM;

            // 求平均值
            long amplitudeAve = mean / (long) length;

            // 偏差平方（右移9位）之和，再取平均值
            for (int i = 0; i < audioData.length - 1; i++) {
                int value = (int) ((audioData[i] & 0xFF) + audioData[i + 1] * 256 - amplitudeAve);
                // Each squared deviation is shifted right by 9, which divides it by 512 before it
                // is summed.
                volRageH += (long) ((value) * (value) >> 9);
                ++i;
            }

            // 音量评级参考值
            final long[] COMPARE_NUM = new long[]{329, 421, 543, 694, 895, 1146, 1476, 1890, 2433, 3118, 4011, 5142, 6612, 8478,
                    10900, 13982, 17968, 23054, 29620, 38014, 48828, 62654, 80491, 103294, 132686, 170366, 218728, 280830};

            // Example: samples 1000 and -1000 have mean 0, each gives 1000000>>9 = 1953, their sum
            // 3906 divided by 2 is 1953, which lies between 1890 and 2433, so the level is 8.
            long mins = volRageH / (long) length;

            // Each branch's lower-bound check repeats what the earlier branches already ruled out,
            // so the chain simply finds the first threshold above mins.
            if (mins < COMPARE_NUM[0]) {
                volume = 0;
            } else if (mins < COMPARE_NUM[1] && mins >= COMPARE_NUM[0]) {
                volume = 1;
            } else if (mins < COMPARE_NUM[2] && mins >= COMPARE_NUM[1]) {
                volume = 2;
            } else if (mins < COMPARE_NUM[3] && mins >= COMPARE_NUM[2]) {
                volume = 3;
            } else if (mins < COMPARE_NUM[4] && mins >= COMPARE_NUM[3]) {
                volume = 4;
            } else if (mins < COMPARE_NUM[5] && mins >= COMPARE_NUM[4]) {
                volume = 5;
            } else if (mins < COMPARE_NUM[6] && mins >= COMPARE_NUM[5]) {
                volume = 6;
            } else if (mins < COMPARE_NUM[7] && mins >= COMPARE_NUM[6]) {
                volume = 7;
            } else if (mins < COMPARE_NUM[8] && mins >= COMPARE_NUM[7]) {
                volume = 8;
            } else if (mins < COMPARE_NUM[9] && mins >= COMPARE_NUM[8]) {
                volume = 9;
            } else if (mins < COMPARE_NUM[10] && mins >= COMPARE_NUM[9]) {
                volume = 10;
            } else if (mins < COMPARE_NUM[11] && mins >= COMPARE_NUM[10]) {
                volume = 11;
            } else if (mins < COMPARE_NUM[12] && mins >= COMPARE_NUM[11]) {
                volume = 12;
            } else if (mins < COMPARE_NUM[13] && mins >= COMPARE_NUM[12]) {
                volume = 13;
            } else if (mins < COMPARE_NUM[14] && mins >= COMPARE_NUM[13]) {
                volume = 14;
            } else if (mins < COMPARE_NUM[15] && mins >= COMPARE_NUM[14]) {
                volume = 15;
            } else if (mins < COMPARE_NUM[16] && mins >= COMPARE_NUM[15]) {
                volume = 16;
            } else if (mins < COMPARE_NUM[17] && mins >= COMPARE_NUM[16]) {
                volume = 17;
            } else if (mins < COMPARE_NUM[18] && mins >= COMPARE_NUM[17]) {
                volume = 18;
            } else if (mins < COMPARE_NUM[19] && mins >= COMPARE_NUM[18]) {
                volume = 19;
            } else if (mins < COMPARE_NUM[20] && mins >= COMPARE_NUM[19]) {
                volume = 20;
            } else if (mins < COMPARE_NUM[21] && mins >= COMPARE_NUM[20]) {
                volume = 21;
            } else if (mins < COMPARE_NUM[22] && mins >= COMPARE_NUM[21]) {
                volume = 22;
            } else if (mins < COMPARE_NUM[23] && mins >= COMPARE_NUM[22]) {
                volume = 23;
            } else if (mins < COMPARE_NUM[24] && mins >= COMPARE_NUM[23]) {
                volume = 24;
            } else if (mins < COMPARE_NUM[25] && mins >= COMPARE_NUM[24]) {
                volume = 25;
            } else if (mins < COMPARE_NUM[26] && mins >= COMPARE_NUM[25]) {
                volume = 26;
            } else if (mins < COMPARE_NUM[27] && mins >= COMPARE_NUM[26]) {
                volume = 27;
            } else {
                // At or above the last threshold the level jumps to 30, so 28 and 29 are never
                // returned.
                volume = 30;
            }
        }
        return volume;
    }
}
