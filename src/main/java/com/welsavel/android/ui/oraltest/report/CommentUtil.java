/*
 * Turns a user score and a full score into a remark: the percentage is truncated to an int and
 * checked against bands at 90, 80, 70, 60 and 50, with a default below 50.
 */
package com.welsavel.android.ui.oraltest.report;

public class CommentUtil {
    public static String getComment(float userScore, float fullScore){
        // For example, 30 of 40 gives 75, which falls in the 70 band.
        int score = (int) ( (userScore / fullScore) * 100);

        String comment = "得分不如人意，同学还需努力。";
        if (score>=90) {
            comment = "同学同学请收下我膝盖";
        }else if(score>=80){
            comment = "您已击败很多很多很多同学。";
        }

        else if(score>=70){
            comment = "成绩不错，继续努力吧。";
        }

        else if(score>=60){
            comment = "及格了(￣.￣) 多练练，分还能上去！";
        }

        else if(score>=50){
            comment = "离及格很近了，再来一遍怎么样？";
        }

        return comment;
    }
}
