/*
 * Formats scores as strings rounded half-up to one decimal, with a trailing zero and dot dropped.
 * Negative input becomes 0, and a value BigDecimal cannot parse, such as NaN, falls back to its
 * plain string.
 */
package com.welsavel.android.ui.oraltest.report;

import java.math.BigDecimal;

public class ScoreUtil {

    /**
     * 保留1位小数 四舍五入
     */
    public static String get1Decimal(float score){
        String tempScore="";
        if (score<0)  {
            score = 0;
        }
        try{
            // Float.toString keeps the printed value, so 2.35f gives 2.4, and 85.0 ends as "85".
            tempScore = "" + new BigDecimal(Float.toString(score)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            if(tempScore.indexOf(".") > 0){
                // For "100.0" only the last zero reaches the end, giving "100.", which the next
                // line turns into "100".
                tempScore = tempScore.replaceAll("0+?$", "");//去掉多余的0
                tempScore = tempScore.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }catch (Exception e){
            e.printStackTrace();
            tempScore = score + "";
        }

        return tempScore;
    }

    /**
     * 保留一位小数 四舍五入
     * 如果保留小数点后全都是0，则去掉
     */
    public static String getStrHalfUp(double d)
    {
        String temp ="";
        if (d<0){
            d=0;
        }
        try{
            BigDecimal b = new BigDecimal(Double.toString(d));
            // setScale keeps exactly one digit, so 2.25 becomes "2.3".
            temp = b.setScale(1,BigDecimal.ROUND_HALF_UP).toString();
            if(temp.indexOf(".")>0){
                temp = temp.replaceAll("0+?$", "");//去掉多余的0
                temp = temp.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }catch (Exception e){
            e.printStackTrace();
            temp = d +"";
        }

        return temp;
    }

}
