/*
 * Turns a flock's current age in days into vaccination reminder tasks: one public method covers
 * broilers and one covers layers, and both write each task through
 * TaskReflectionDBSQLiteHelper.addTask. Each method first picks the age band that Age falls in. It
 * then switches on PeriodGenerator.getAgeDifference, measured from that band's starting milestone
 * day. Finally it adds one TaskTB for that milestone and for every later milestone in its list.
 * Each TaskTB holds the flock Name, a shared creation stamp, an alarm value from
 * PeriodGenerator.getAlarmTime and a message built from Name and Type. The difference value
 * changes only the wording of entries, never the set of milestones, except at exactly day 14,
 * where a -1 result adds nothing.
 */
package com.evderex.ztjtest.algorithms;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evderex.ztjtest.databases.TaskReflectionDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 免疫接种计划 实现
 */
public class ReflectionVaccination {
	// 创建broiler每次免疫接种记录
 @SuppressLint("SimpleDateFormat")
public void setBroilerVaccinationAlertTimes(Context context,int Age,String Name,String Type) {

	// The current time is read once per call, so every task added in one call gets the same
	// creation stamp, however long the inserts take.
	Date dates=new Date();
    // Every TaskTB below takes f.format(dates) as its second argument, so changing this pattern
    // (day, then month, then three spaces before the time) changes the stored text of every new
    // task. No Locale is given, so the device default applies; that is the lint check the method's
    // SuppressLint annotation silences.
    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");

		// Broiler tasks go through TaskReflectionDBSQLiteHelper, as the layer method's do. Each
		// branch that adds tasks closes the helper after its last addTask.
		TaskReflectionDBSQLiteHelper mTaskDBSQLiteHelper = new TaskReflectionDBSQLiteHelper(
				context);
	// 确定接种的开始日龄：第一次接种
	if (Age == 0 || Age > 0 && Age < 14) {

		// Ages 0 through 13 land here, so all six broiler reminders are written, for days 1, 1,
		// 14, 15, 18 and 29. The switch on getAgeDifference(1, Age) only chooses wording here,
		// never which entries go in. A negative Age matches none of the bands below, so the method
		// returns without adding any task.
		switch (new PeriodGenerator().getAgeDifference(1, Age)) {
		// In this case the two day 1 entries name the combined vaccine and Marek's, as the default
		// branch does, in the past wording.
		case -1:
			// The TaskTB arguments are, in order: Name, the shared stamp, the alarm value from
			// getAlarmTime turned into a String by concatenation, and the message. A new
			// PeriodGenerator is built for each call, and the third getAlarmTime argument is 0 in
			// every call in this file.
			mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(1, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄. \n 方法:滴鼻点眼 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(1, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 马立克氏疫苗-1日龄.  \n 方法:颈部皮下注射.  "));
			// Later milestones keep the due wording even on the -1 path; only the milestone the
			// band is measured from switches to the past-tense prefix.
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(14, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
			// The day 29 message also mentions an earlier summer date near day 18, but that is
			// message text only; no second alarm is added for it.
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
		// Every value other than -1, including 0 and positive ones, lands here and gives all six
		// reminders the due wording.
		default:
			mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(1, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄时. \n 方法:滴鼻点眼 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(1, Age, 0)+""," 该为  "+Name+" 鸡群("+Type+")免疫 马立克氏疫苗-1日龄时.  \n 方法:颈部皮下注射.  "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(14, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
		}
		}
		// 14
		else if (Age == 14) {

		// At exactly day 14 the day 1 reminders lie behind the flock, so the list starts at day
		// 14. Any result other than -1 adds four tasks, for days 14, 15, 18 and 29.
		switch (new PeriodGenerator().getAgeDifference(14, Age)) {
		case -1:
			// No addTask runs on this path, so a -1 difference at Age 14 leaves the store without
			// any new broiler tasks.
			break;
		default:
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(14, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
		}

		}
		//15-------18
		   else if (Age == 15 || Age > 15 && Age < 18) {

			// Ages 15 to 17 are still measured from day 14, not day 15, so two difference values
			// matter. A -2 result drops day 14 and past-words day 15, giving three tasks. A -1
			// result past-words day 14 and keeps days 15, 18 and 29, giving four. Any other result
			// lists days 15, 18 and 29 as due.
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			case -2:
				// On this path the day 15 reminder is the one already passed, so it carries the
				// past wording while days 18 and 29 stay due.
				mTaskDBSQLiteHelper
								.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
										.getAlarmTime(15, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄.  \n 方法:皮下注射\n 方法:点眼. "));
						mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
								.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
						mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
								.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
						mTaskDBSQLiteHelper.close();
				break;
			// This is the only path in the 15 to 17 band that still writes a day 14 entry, in past
			// wording, so it adds one task more than the other two paths.
			case -1:
				mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
								.getAlarmTime(14, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄.  \n 方法:饮水   "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			// With no special difference, the day 14 reminder is left out entirely and the list
			// starts at day 15 with due wording.
			default:
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

			}
		// 18----29
		   else if (Age == 18 || Age > 18 && Age < 29) {

			   // Ages 18 to 28 are measured from day 18. A -1 result past-words the day 18 entry,
			   // and any other result keeps it due; both paths then add the day 29 entry. For
			   // example, Age 20 writes two tasks whose alarm strings come from getAlarmTime(18,
			   // 20, 0) and getAlarmTime(29, 20, 0).
			   switch (new PeriodGenerator().getAgeDifference(18, Age)) {
				case -1:
			mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄.  \n 方法:刺种 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
			default:
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
			}
		}
		// 29----
		else if (Age == 29 || Age > 29) {

			   // This band is open-ended, so any Age from 29 up writes exactly one task, the day
			   // 29 reminder. For example, Age 200 still adds it, with its alarm from
			   // getAlarmTime(29, 200, 0). A -1 result only swaps in the past wording.
			   switch (new PeriodGenerator().getAgeDifference(29, Age)) {
			   case -1:
			mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(29, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			break;
			   default:
			mTaskDBSQLiteHelper
			.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
					.getAlarmTime(29, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫  鸡痘苗-29日龄时(夏季在18日龄左右刺种).  \n 方法:刺种  "));
			mTaskDBSQLiteHelper.close();
			   break;
		}
		}


	}

	/*
	 * 创建layer每次免疫接种记录
	 */
 @SuppressLint("SimpleDateFormat")
	public void setLayerVaccinationAlertTimes(Context context,int Age,String Name,String Type)

	{
		// The stamp and formatter are local to this call, just as in the broiler method, so
		// nothing is shared between the two methods or between calls.
		Date dates=new Date();
	    // This is the same pattern as the broiler formatter, so stamps from both kinds of flock
	    // read alike.
	    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
		// Layer tasks go through the reflection helper, as the broilers' do.
		TaskReflectionDBSQLiteHelper mTaskDBSQLiteHelper = new TaskReflectionDBSQLiteHelper(
				context);
		// 确定接种的开始日龄：第一次接种
		if (Age == 0 || Age > 0 && Age < 14) {

			// Layers follow a longer list of ten reminders: day 1 twice, then days 14, 15, 18, 25,
			// 35, 49, 84 and 112. Ages 0 through 13 write all ten. As with broilers, a -1 from
			// getAgeDifference(1, Age) changes only the wording of the two day 1 entries.
			switch (new PeriodGenerator().getAgeDifference(1, Age)) {
			case -1:
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(1, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄. \n 方法:滴鼻点眼 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(1, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 马立克氏疫苗-1日龄.  \n 方法:颈部皮下注射.  "));
				mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),  new PeriodGenerator()
								.getAlarmTime(14, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
				// Up to day 18 the layer list matches the broiler one. Past that point day 29 is
				// absent, and day 25 repeats the combined vaccine first given on day 1.
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
				// Day 112 is the last layer milestone, and every layer path that adds tasks ends
				// with this entry before closing the helper.
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			// Any value other than -1 lands here and writes the same ten reminders, all with the
			// due wording.
			default:
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(1, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-1日龄时. \n 方法:滴鼻点眼 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(1, Age, 0)+""," 该为  "+Name+" 鸡群("+Type+")免疫 马立克氏疫苗-1日龄时.  \n 方法:颈部皮下注射.  "));
				mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),  new PeriodGenerator()
								.getAlarmTime(14, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}
			}
			// 14
			else if (Age == 14) {

			// At exactly day 14, a -1 result prints a marker line to standard output and adds
			// nothing. Any other result adds eight reminders, for days 14, 15, 18, 25, 35, 49, 84
			// and 112.
			switch (new PeriodGenerator().getAgeDifference(14, Age)) {
			case -1:
				System.out.println("C ");
				break;
			default:
				mTaskDBSQLiteHelper
						.addTask(new TaskTB(Name,f.format(dates),  new PeriodGenerator()
								.getAlarmTime(14, Age, 0)+"","该为"+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄时.  \n 方法:饮水   "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
				mTaskDBSQLiteHelper
				.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
						.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
				mTaskDBSQLiteHelper.close();
				break;
			}

			}
			// 15----18
			else if (Age == 15 || Age > 15 && Age < 18) {
				// This band follows the broiler 15 to 17 rule, measured from day 14. A -2 result
				// skips day 14 and past-words day 15, giving seven tasks. A -1 result past-words
				// day 14 and keeps day 15, giving eight. Any other result lists day 15 onward as
				// due, giving seven.
				switch (new PeriodGenerator().getAgeDifference(14, Age)) {
				case -2:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),  new PeriodGenerator()
									.getAlarmTime(15, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄.  \n 方法:皮下注射\n 方法:点眼. "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				case -1:
					// Only this path in the band writes a day 14 entry for a flock already older
					// than day 14, and it uses the past wording.
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),  new PeriodGenerator()
									.getAlarmTime(14, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 鸡传染性法氏囊病疫苗-2周龄.  \n 方法:饮水   "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				// The default path starts the list at day 15, so the day 14 reminder is dropped,
				// exactly as in the broiler method.
				default:
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(15, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 禽流感灭活苗-2周龄时.  \n 方法:皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				}

				}

			// 18----25
			else if (Age == 18 || Age > 18 && Age < 25) {
				// Ages 18 to 24 are measured from day 18. A -1 result past-words day 18, and both
				// paths then add days 25, 35, 49, 84 and 112, six tasks in all. For example, Age
				// 22 with any other result writes a due day 18 entry and the five later ones.
				switch (new PeriodGenerator().getAgeDifference(18, Age)) {
				case -1:
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+""," 昨天是为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄.  \n 方法:刺种 "));
			
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(18, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡痘苗-18日龄时.  \n 方法:刺种 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(25, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				}

			}

			// 25----35
			else if (Age == 25 || Age > 25 && Age < 35) {
				// Ages 25 to 34 are measured from day 25, and each path writes five tasks, for
				// days 25, 35, 49, 84 and 112. Only the day 25 wording depends on whether the
				// result is -1.
				switch (new PeriodGenerator().getAgeDifference(25, Age)) {
				case -1:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(25, Age, 0)+ "","昨天是为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(25, Age, 0)+ "","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎二联苗-25日龄时. \n 方法:滴鼻点眼  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(35, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				}

			}

			// 35-----49
			else if (Age == 35 || Age > 35 && Age < 49) {
				// Ages 35 to 48 are measured from day 35, and each path writes four tasks, for
				// days 35, 49, 84 and 112. A -1 result past-words only the day 35 entry.
				switch (new PeriodGenerator().getAgeDifference(35, Age)) {
				case -1:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(35, Age, 0)+ "","昨天是为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(35, Age, 0)+ "","该为  "+Name+" 鸡群("+Type+")免疫 传染性鼻炎疫苗-35日龄时. \n 方法:颈部皮下注射 "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));
					mTaskDBSQLiteHelper.close();
					break;
				}

			}

			// 49----84
			else if (Age == 49 || Age > 49 && Age < 84) {
				// Ages 49 to 83 are measured from day 49, and each path writes three tasks, for
				// days 49, 84 and 112.
				switch (new PeriodGenerator().getAgeDifference(49, Age)) {
				case -1:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(49, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(49, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 传染性喉气管炎疫苗-49日龄时. \n 方法:饮水  "));
					// On this path the day 84 and day 112 messages begin with an English word
					// before 该为. Any code that matches on how a message starts will see a
					// different opening than in most entries.
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(84, Age, 0)+"","It's 该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
					.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
							.getAlarmTime(112, Age, 0)+"","It's 该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				}

			}
			// 84----112
			else if (Age == 84 || Age > 84 && Age < 112) {
				// Ages 84 to 111 are measured from day 84, and each path writes two tasks, for
				// days 84 and 112. On both paths the day 112 message carries the same English
				// opening word.
				switch (new PeriodGenerator().getAgeDifference(84, Age)) {
				case -1:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(84, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(112, Age, 0)+"","It's 该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(84, Age, 0)+"","It's 该为  "+Name+" 鸡群("+Type+")免疫 鸡传染性喉炎疫苗-84日龄时. \n 方法:饮水  "));
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(112, Age, 0)+"","It's 该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				}

			}

			// 112----
			else if (Age == 112 || Age > 112) {
				// This band is open-ended, so any Age from 112 up writes exactly one task, the day
				// 112 reminder. A -1 from getAgeDifference(112, Age) only swaps in the past
				// wording.
				switch (new PeriodGenerator().getAgeDifference(112, Age)) {
				case -1:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(112, Age, 0)+"","昨天是为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				default:
					mTaskDBSQLiteHelper
							.addTask(new TaskTB(Name,f.format(dates),new PeriodGenerator()
									.getAlarmTime(112, Age, 0)+"","该为  "+Name+" 鸡群("+Type+")免疫 新城疫-鸡传染性支气管炎-产蛋下降综合症灭活苗-112日龄时. \n 方法:注射  "));

					mTaskDBSQLiteHelper.close();
					break;
				}

			}
	}
}
