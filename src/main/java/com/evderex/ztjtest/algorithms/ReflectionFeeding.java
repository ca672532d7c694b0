/*
 * Writes feed-change reminder tasks for one flock into the reflection task database, choosing
 * which of the day-7, 14, 21 and 28 reminders to store from the flock's current age. The broiler
 * and layer methods run the same age ladder. Nested ifs find the seven-day band the age falls in,
 * and a PeriodGenerator age difference for that band's first milestone picks a message variant.
 * Each selected milestone then becomes a TaskTB holding the flock name, a shared creation stamp,
 * an alarm time from getAlarmTime and a message. Each method opens a TaskReflectionDBSQLiteHelper
 * per call, and each branch that writes closes it after its last addTask.
 */
package com.evderex.ztjtest.algorithms;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evderex.ztjtest.databases.TaskReflectionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores the feed-change alerts (day 7, 14, 21 and 28) of a flock, depending on its current age.
 */

public class ReflectionFeeding {

    /**
     * Adds the broiler feed alerts for a flock of the given age. Ages 0 to 6 and 7 to 13 both
     * store all four milestones, 14 to 20 store days 14, 21 and 28, 21 to 27 store days 21 and 28,
     * and 28 or more store only day 28. A negative age matches no band and stores nothing. The
     * SuppressLint covers a formatter built without an explicit Locale.
     */
    @SuppressLint("SimpleDateFormat")
    public void setBroilersFeedingAlertTimes(Context context, int Age, String Name, String Type){

        // Captured once, so every task written by this call carries the same creation stamp, even
        // though it is formatted again for each task.
        Date d = new Date();

        // The creation stamp pattern puts three spaces between the date and the time, and it
        // follows the device's default locale.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");

        // Opened before the band tests and closed by each writing branch after its final addTask,
        // so any new write in a branch must go before that branch's close.
        TaskReflectionDBSQLiteHelper mTaskDBSQLiteHelper = new TaskReflectionDBSQLiteHelper(context);

        // The left part reduces to Age < 0, so this test means Age < 0 or Age >= 7, and its else
        // handles ages 0 to 6. Each nested if repeats the pattern and peels off one seven-day
        // band. For Age 10 this test is true because 10 >= 7. The day-14 test is false because 10
        // is neither below 7 nor at least 14, so control reaches the day-7 switch.
        if ((Age != 0 && Age <= 0) || Age >= 7) {

            // Inside the outer branch this is true for Age < 0 or Age >= 14. False means 7 to 13,
            // which the day-7 switch below handles.
            if ((Age != 7 && Age <= 7) || Age >= 14) {

                // Given the outer tests, true means Age < 0 or Age >= 21, and false means 14 to
                // 20.
                if ((Age != 14 && Age <= 14) || Age >= 21){

                    // True means Age < 0 or Age >= 28. False means 21 to 27, where only the day-21
                    // and day-28 alerts remain.
                    if ((Age != 21 && Age <= 21) || Age >= 28){

                        // Reached only by negative ages or by ages 28 and above. Negative ages
                        // fail here and write no task.
                        if (Age == 28 || Age > 28){

                            // The result of getAgeDifference for milestone 28 and the current age
                            // is matched against -1 only. Any other value, including 0, takes the
                            // default.
                            switch (new PeriodGenerator().getAgeDifference(28, Age)){

                                // A -1 difference stores the same single day-28 alert as the
                                // default, with 昨天 placed before the message.
                                case -1:
                                    mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(28,Age,0),
                                            "昨天 该时期   "+ Name + "  鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                    mTaskDBSQLiteHelper.close();
                                    break;
                                default:
                                    mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(28,Age,0),
                                            "该时期   "+ Name + "  鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                    mTaskDBSQLiteHelper.close();
                                    break;
                            }
                        }
                    }else {

                        // Day-21 band, ages 21 to 27, writing two tasks. In this band and in the
                        // day-14 and day-7 bands, the broiler day-28 message uses the English
                        // wording rather than the Chinese form used in the 0-to-6 band and the
                        // 28-plus band.
                        switch (new PeriodGenerator().getAgeDifference(21, Age)){

                            case -1:
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(21,Age,0),
                                        "昨天 该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                                // Like every getAlarmTime call in this method, the day-28 alarm is
                                // computed from the milestone and the current Age, with the third
                                // argument fixed at 0.
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                        "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                                mTaskDBSQLiteHelper.close();
                                break;
                            default:
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(21,Age,0),
                                        "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                        "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                                mTaskDBSQLiteHelper.close();
                                break;

                        }
                    }
                }else {
                    // Day-14 band, ages 14 to 20, writing three tasks for days 14, 21 and 28. The
                    // -1 case differs from the default only in its first message.
                    switch (new PeriodGenerator().getAgeDifference(14, Age)) {

                        case -1:
                            // Prefixing an empty string turns the getAlarmTime result into the
                            // String passed as TaskTB's third argument.
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(14,Age,0),
                                    "昨天  该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                    "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                            mTaskDBSQLiteHelper.close();
                            break;
                        default:
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(14,Age,0),
                                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                    "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                            mTaskDBSQLiteHelper.close();
                            break;

                    }
                }
            }else {
                // Day-7 band, ages 7 to 13, writing all four alerts. A flock exactly 7 days old
                // therefore still gets a day-7 reminder, with 昨天 added when the difference is -1.
                switch (new PeriodGenerator().getAgeDifference(7, Age)){

                    case -1:
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                                "昨天 该时期 "+ Name +" 鸡群("+Type+") 饲料为 育成期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                                "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                        mTaskDBSQLiteHelper.close();
                        break;
                    default:
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                                "该时期 "+ Name +" 鸡群("+Type+") 饲料为 育成期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                                "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                "Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));
                        mTaskDBSQLiteHelper.close();
                        break;

                }
            }
        }else {

            // Ages 0 to 6 skip the difference check, so this band never writes the 昨天 variant. It
            // always stores four milestones, and its day-28 message uses the Chinese wording.
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 育成期饲料 "));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                    "该时期 "+ Name +" 鸡群("+Type+") 饲料为 生长期饲料 "));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                    "该时期  "+Name+"  鸡群("+Type+") 饲料为 产蛋期饲料 "));
            mTaskDBSQLiteHelper.close();

        }
    }

    /**
     * Layer version of the same age ladder. It writes to the same reflection store, and the
     * day-7 alert uses 育雏期 in place of 育成期. Every day-28 text has the
     * same form in every band. Bands, alert sets and the -1 handling match the broiler method.
     */
    @SuppressLint("SimpleDateFormat")
    public void setLayersFeedingAlertTimes(Context context, int Age, String Name, String Type){

        // Uses the same single creation stamp, stamp pattern and per-call helper lifetime as the
        // broiler method.
        Date d = new Date();

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");

        TaskReflectionDBSQLiteHelper mTaskDBSQLiteHelper = new TaskReflectionDBSQLiteHelper(context);

        // The same band tests as the broiler method: this is true for Age < 0 or Age >= 7, and its
        // else covers ages 0 to 6. A negative age again passes every outer test, fails the day-28
        // check and writes nothing.
        if ((Age != 0 && Age <= 0) || Age >= 7) {

            if ((Age != 7 && Age <= 7) || Age >= 14) {

                if ((Age != 14 && Age <= 14) || Age >= 21){

                    if ((Age != 21 && Age <= 21) || Age >= 28){

                        if (Age == 28 || Age > 28){

                            // Ages 28 and above store only the day-28 alert, and a -1 result adds
                            // 昨天 to its message.
                            switch (new PeriodGenerator().getAgeDifference(28, Age)){

                                case -1:
                                    mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(28,Age,0),
                                            "昨天 该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                    mTaskDBSQLiteHelper.close();
                                    break;
                                default:
                                    mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                            "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                    mTaskDBSQLiteHelper.close();
                                    break;
                            }
                        }
                    }else {

                        // Ages 21 to 27 store the day-21 and day-28 alerts. The -1 case changes
                        // only the day-21 message.
                        switch (new PeriodGenerator().getAgeDifference(21, Age)){

                            case -1:
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(21,Age,0),
                                        "昨天 该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                        "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                mTaskDBSQLiteHelper.close();
                                break;
                            default:
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(21,Age,0),
                                        "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                                mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                        "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                                mTaskDBSQLiteHelper.close();
                                break;

                        }
                    }
                }else {
                    // Ages 14 to 20 store alerts for days 14, 21 and 28. Only the first message
                    // depends on the -1 check.
                    switch (new PeriodGenerator().getAgeDifference(14, Age)) {

                        case -1:
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(14,Age,0),
                                    "昨天 该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                            mTaskDBSQLiteHelper.close();
                            break;
                        default:
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(14,Age,0),
                                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                            mTaskDBSQLiteHelper.close();
                            break;

                    }
                }
            }else {
                // Ages 7 to 13 store all four alerts. As in the other bands, the switch affects
                // only the first message written.
                switch (new PeriodGenerator().getAgeDifference(7, Age)){

                    case -1:
                        // In the layer method, the day-7 message ends without the trailing space
                        // that the other messages carry, so string matching against stored
                        // messages must allow for that.
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                                "昨天 该时期 "+ Name + " 鸡群("+Type+") 饲料为 育雏期饲料"));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                        mTaskDBSQLiteHelper.close();
                        break;
                    default:
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 育雏期饲料"));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
                        mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                                "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
                        mTaskDBSQLiteHelper.close();
                        break;

                }
            }
        }else {

            // Ages 0 to 6 have no difference check, so all four layer alerts use the plain message
            // form.
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),"" + new PeriodGenerator().getAlarmTime(7,Age,0),
                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 育雏期饲料"));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(14,Age,0),
                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(21,Age,0),
                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 生长期饲料 "));
            mTaskDBSQLiteHelper.addTask(new TaskTB(Name,f.format(d),""+ new PeriodGenerator().getAlarmTime(28,Age,0),
                    "该时期 "+ Name + " 鸡群("+Type+") 饲料为 产蛋期饲料 "));
            mTaskDBSQLiteHelper.close();

        }
    }
}
