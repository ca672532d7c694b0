/*
 * Turns a flock's age in days into reminder rows in the task database, one row per vaccination on
 * a fixed broiler or layer schedule that is due from the flock's age band onward. Each method
 * first picks an age band with its if/else chain. It then asks PeriodGenerator for an age
 * difference, which selects a switch case. That case adds TaskTB rows through a TaskDBSQLiteHelper
 * built for this call and closes the helper after the rows are written. Every row carries the
 * flock name, one shared creation timestamp, an alarm time from PeriodGenerator.getAlarmTime keyed
 * by the vaccination day, and a Chinese message naming the vaccine and how to give it.
 */
package com.evderex.ztjtest.algorithms;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no fields: both methods build their date, formatter and helper per call and share the same
 * band-then-switch structure. They differ only in the vaccination days they cover: broilers use
 * days 1, 1, 14, 15, 18 and 29, and layers use days 1, 1, 14, 15, 18, 25, 35, 49, 84 and 112.
 */
public class Vaccinations {

	// Adds reminder tasks for the vaccinations that are still due at the given age.
	// An age difference of -1 (or -2 for the day-15 shot) means the first due vaccination was yesterday.
	@SuppressLint("SimpleDateFormat")
	public void setBroilerVaccinationAlertTimes(Context context, int Age, String Name, String Type) {
		// Read once, so every row added in this call gets the same creation timestamp no matter
		// how long the inserts take.
		Date date = new Date();
		// Stores day/month/year, then three spaces, then 24-hour hours:minutes:seconds, using the
		// device's default locale and time zone as SimpleDateFormat does without explicit
		// arguments.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
		// A fresh helper for this call; each case that writes rows closes it at the end, so it is
		// not meant to be used after the switch.
		TaskDBSQLiteHelper mTaskDBSQLiteHelper = new TaskDBSQLiteHelper(context);
		// Because && binds tighter than ||, this reads Age == 0 || (Age > 0 && Age < 14), so it
		// covers ages 0 through 13. A negative Age matches none of the bands in this chain, and no
		// row is added.
		if (Age == 0 || Age > 0 && Age < 14) {
			// Only -1 is singled out; any other result, including 0 or a positive number, goes to
			// default. For example, with Age 5 and a result of 3, default writes six rows with
			// alarm days 1, 1, 14, 15, 18 and 29.
			switch (new PeriodGenerator().getAgeDifference(1, Age)) {
			// Writes the same six rows as default, but the two day-1 messages start with 昨天是为
			// instead of 该为, so they read as a record of yesterday's dose rather than a to-do.
			case -1:
				// The "" + concatenation turns getAlarmTime's result into the String that TaskTB
				// receives, whatever type it returns; the third argument is 0 in every call in
				// this class.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄." + " \n " + "方法:滴鼻点眼 "));
				// The two day-1 vaccines get separate rows built with the same getAlarmTime
				// arguments (1, Age, 0), so they are scheduled against the same day.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 马立克氏疫苗-1日龄. " + " \n " + "方法:颈部皮下注射.  "));
				// Days 14 and 15 are separate rows: the bursal-disease vaccine in drinking water
				// on day 14 and the inactivated avian influenza injection on day 15, although both
				// messages say two weeks of age.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				// The day-29 message notes that in summer this pox dose is given around day 18,
				// but the code schedules it at day 29 whatever the season.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				// Without this break, control would fall into default and add the six rows a
				// second time on a helper that has already been closed.
				break;
			default:
				// Default for ages 0 to 13: every broiler shot is still ahead, so all six messages
				// use the upcoming 该为 wording.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄时." + " \n " + "方法:滴鼻点眼 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						" 该为  " + Name + " 鸡群(" + Type + ")免疫 马立克氏疫苗-1日龄时. " + " \n " + "方法:颈部皮下注射.  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

		} else if (Age == 14) {
			// At exactly day 14 the difference is taken against day 14, and a result of -1 writes
			// no rows at all.
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			case -1:
				break;
			default:
				// Four shots remain from day 14: bursal disease on day 14, avian influenza on day
				// 15, and the two pox doses on days 18 and 29.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

		} else if (Age == 15 || Age > 15 && Age < 18) {
			// With Age 16, a result of -1 writes a past-tense row for day 14 plus upcoming rows
			// for 15, 18 and 29. A result of -2 writes a past-tense row for day 15 plus 18 and 29.
			// Any other result writes only 15, 18 and 29.
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			case -2:
				// This past-tense day-15 message lists two method lines, 皮下注射 and 点眼, while the
				// upcoming day-15 messages list only 皮下注射.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄. " + " \n " + "方法:皮下注射" + "\n " + "方法:点眼. "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				// Default here has no day-14 row, so a 15 to 17 day flock whose difference is
				// neither -1 nor -2 gets no reminder about the day-14 shot.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 18 || Age > 18 && Age < 29) {
			// Ages 18 to 28: only the two pox doses remain. With -1 the day-18 row is written in
			// the past tense; otherwise both rows are upcoming.
			switch (new PeriodGenerator().getAgeDifference(18, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 29 || Age > 29) {
			// Age 29 or older, with no upper bound, gets one row for the day-29 pox dose, written
			// in the past tense when the difference is -1.
			switch (new PeriodGenerator().getAgeDifference(29, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(29, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种). " + " \n " + "方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

		}
	}

	/**
	 * Layer version of the same logic, with ten rows instead of six. Its bands after day 18 break
	 * at 25, 35, 49, 84 and 112 instead of 29, so each band starts at the next vaccination day in
	 * the layer list.
	 */
	@SuppressLint("SimpleDateFormat")
	public void setLayerVaccinationAlertTimes(Context context, int Age, String Name, String Type) {
		// Same shared timestamp, formatter pattern and per-call helper as in the broiler method.
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
		TaskDBSQLiteHelper mTaskDBSQLiteHelper = new TaskDBSQLiteHelper(context);
		// Ages 0 to 13, as in the broiler method. For example, with Age 3 and any result other
		// than -1, ten upcoming 该为 rows are written; with -1 the two day-1 rows switch to the past
		// tense.
		if (Age == 0 || Age > 0 && Age < 14) {
			switch (new PeriodGenerator().getAgeDifference(1, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄." + " \n " + "方法:滴鼻点眼 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 马立克氏疫苗-1日龄. " + " \n " + "方法:颈部皮下注射.  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				// From here the layer list differs from the broiler one: a second
				// Newcastle–bronchitis dose on day 25 takes the place of the day-29 pox dose,
				// followed by the vaccines due on days 35, 49, 84 and 112.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				// Default for layers aged 0 to 13 writes ten rows in the same order as the -1
				// case; only the two day-1 prefixes differ.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄时." + " \n " + "方法:滴鼻点眼 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(1, Age, 0),
						" 该为  " + Name + " 鸡群(" + Type + ")免疫 马立克氏疫苗-1日龄时. " + " \n " + "方法:颈部皮下注射.  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

		} else if (Age == 14) {
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			// With -1 at exactly day 14 this branch writes no rows and only prints "C " to
			// standard output.
			case -1:
				System.out.println("C ");
				break;
			default:
				// Eight upcoming rows from day 14 onward: days 14, 15, 18, 25, 35, 49, 84 and 112.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄时. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 15 || Age > 15 && Age < 18) {
			// As for broilers, ages 15 to 17 are compared against day 14. A result of -2 gives 7
			// rows, with day 15 in the past tense and no day-14 row. A result of -1 gives 8 rows,
			// with day 14 in the past tense and day 15 upcoming. Default gives 7 rows from day 15
			// onward.
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			case -2:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄. " + " \n " + "方法:皮下注射" + "\n " + "方法:点眼. "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(14, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性法氏囊病疫苗-2周龄. " + " \n " + "方法:饮水   "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				// Default here has no day-14 row, so such a flock gets no reminder about the
				// day-14 bursal-disease shot.
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(15, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 禽流感灭活苗-2周龄时. " + " \n " + "方法:皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 18 || Age > 18 && Age < 25) {
			// Ages 18 to 24 end at 24, not 28 as for broilers, because the next layer dose is on
			// day 25. Both cases write six rows (18, 25, 35, 49, 84, 112); -1 only turns the
			// day-18 row into the past tense.
			switch (new PeriodGenerator().getAgeDifference(18, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						" 昨天是为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(18, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡痘苗-18日龄时. " + " \n " + "方法:刺种 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 25 || Age > 25 && Age < 35) {
			// Ages 25 to 34 write five rows (25, 35, 49, 84, 112); -1 marks the day-25 row as
			// yesterday's.
			switch (new PeriodGenerator().getAgeDifference(25, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(25, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时." + " \n " + "方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 35 || Age > 35 && Age < 49) {
			// Ages 35 to 48 write four rows (35, 49, 84, 112); -1 puts the day-35 row in the past
			// tense.
			switch (new PeriodGenerator().getAgeDifference(35, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(35, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性鼻炎疫苗-35日龄时." + " \n " + "方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 49 || Age > 49 && Age < 84) {
			// Ages 49 to 83 write three rows (49, 84, 112); -1 puts the day-49 row in the past
			// tense.
			switch (new PeriodGenerator().getAgeDifference(49, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(49, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 传染性喉气管炎疫苗-49日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 84 || Age > 84 && Age < 112) {
			// Ages 84 to 111 write two rows (84 and 112); -1 puts the day-84 row in the past
			// tense.
			switch (new PeriodGenerator().getAgeDifference(84, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(84, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 鸡传染性喉炎疫苗-84日龄时." + " \n " + "方法:饮水  "));
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		} else if (Age == 112 || Age > 112) {
			// Age 112 or older, with no upper bound, gets one row for the day-112 inactivated
			// vaccine, written in the past tense when the difference is -1.
			switch (new PeriodGenerator().getAgeDifference(112, Age)) {
			case -1:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"昨天是为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			default:
				mTaskDBSQLiteHelper.addTask(new TaskTB(Name, formatter.format(date), "" + new PeriodGenerator().getAlarmTime(112, Age, 0),
						"该为  " + Name + " 鸡群(" + Type + ")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时." + " \n " + "方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
		}
	}

}
