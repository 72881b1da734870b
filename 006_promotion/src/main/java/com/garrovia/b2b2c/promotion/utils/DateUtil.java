/*
 * Decides whether one date-time string comes strictly before another, both parsed as yyyy-MM-dd
 * HH:mm:ss.
 */
package com.garrovia.b2b2c.promotion.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Returns true if beginTime is strictly before endTime; values without a time part are taken as midnight.
     */
    public static boolean compareTime(String beginTime,String endTime){
        // A value with no colon counts as date-only, so yyyy-MM-dd gets " 00:00:00" appended. A
        // null argument throws here.
        if (beginTime.indexOf(":")==-1){
            beginTime += " 00:00:00";
        }
        if (endTime.indexOf(":")==-1){
            endTime += " 00:00:00";
        }
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared across
        // threads.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date dt1 = df.parse(beginTime);
            Date dt2 = df.parse(endTime);
            // Equal instants return false, because only a strictly earlier begin time counts.
            if (dt1.getTime() >= dt2.getTime()){
                return false;
            }else{
                return true;
            }
        }catch(ParseException e){
            e.printStackTrace();
            return false;
        }
    }
}
