package com.welsavel.android.utils;

/**
 * Score Suggestion Tip Generation Utility
 * Picks a message from the tip library based on the score range
 * Tips follow a "praise for high scores, encouragement for low scores" style
 */
public final class ScoreTipsUtil {

    private ScoreTipsUtil() {}

    /**
     * Rows run from the highest band to the lowest; getTips' index 0–5 depends on this order.
     */
    private static final String[][] TIPS_LIBRARY = {
        // 90+ Excellent Performance
        {
            "非常出色！发音标准，表达流畅，继续保持！",
            "太棒了！已熟练掌握本课内容，可以挑战更高难度！",
            "成绩优异！听说能力扎实，保持每天练习的好习惯！"
        },
        // 80-89 Very Good
        {
            "表现很棒！再打磨发音细节，就能更上一层楼！",
            "成绩不错！坚持听录音、多模仿，向满分冲刺！",
            "很棒了！注意个别单词的发音，多听多练会更好！"
        },
        // 70-79 Good
        {
            "得分不错！多听录音、多模仿，要加油哦！",
            "基础扎实！加强口语表达练习，会有明显进步！",
            "不错的开始！坚持每天朗读，流利度会越来越好！"
        },
        // 60-69 Pass
        {
            "继续加油！多听原声录音跟读模仿，下次一定更好！",
            "别灰心！每天练习10分钟，进步看得见！",
            "还需努力！重点练习薄弱题型，多听多说是关键！"
        },
        // 40-59 Needs Practice
        {
            "还需加大练习！多听录音、多模仿，要加油哦！",
            "别气馁！从跟读模仿开始，一步一步积累，会有进步！",
            "基础还需巩固！建议每天坚持听读练习，巩固课本内容！"
        },
        // Below 40
        {
            "要多加练习哦！先从听懂、会读开始，相信你会进步！",
            "加油！多听录音多跟读，把基础打牢，下次一定更好！",
            "需要更多练习！课后多听多读，遇到困难随时请教老师！"
        }
    };

    public static String getTips(float score) {
        // Negative scores get no tip. NaN passes every check and lands in the lowest band.
        if (score < 0) return "";
        int index;
        if (score >= 90) index = 0;
        else if (score >= 80) index = 1;
        else if (score >= 70) index = 2;
        else if (score >= 60) index = 3;
        else if (score >= 40) index = 4;
        else index = 5;

        String[] candidates = TIPS_LIBRARY[index];
        // Pick a tip of the current level by the integer score (the same score always yields the same tip)
        return candidates[(int) Math.max(0, score) % candidates.length];
    }
}
