/*
 * Schedules feed-change reminders for a flock by writing task rows through TaskDBSQLiteHelper.
 * Each public method finds the band that Age falls in (0–6, 7–13, 14–20, 21–27, or 28 and up). It
 * then adds one TaskTB for each stage boundary among days 7, 14, 21 and 28 that is not yet behind
 * that band. PeriodGenerator.getAlarmTime computes each alarm from the boundary and Age. One
 * helper is opened per call and closed after the last add in the matched branch.
 */
package com.evderex.ztjtest.algorithms;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evderex.ztjtest.databases.TaskDBSQLiteHelper;
import com.evderex.ztjtest.databaseutils.TaskTB;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has no fields; each call creates its own formatter, helper and PeriodGenerator objects.
 */
public class Feeding {
	
    /**
     * Broiler schedule: the stage-7 task names 育成期 feed, stages 14 and 21 name 生长期, and stage 28
     * names 产蛋期. A negative Age matches no branch and adds nothing.
     */
    @SuppressLint("SimpleDateFormat")
	public void setBroilersFeedingAlertTimes(Context context,int Age,String Name,String Type){
    	
    	  // Captured once, so every task added in this call carries the same creation timestamp
    	  // string.
    	  Date dates = new Date();//创建日期对象
    	  // The stored creation string follows this exact pattern, including the three spaces
    	  // before the hour.
    	  SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
    	  
    	  // Opened before branching and closed inside each branch after its last addTask, so any
    	  // new add must come before that close.
    	  TaskDBSQLiteHelper mTaskDBSQLiteHelper=new TaskDBSQLiteHelper(context);
    	  
    	  	// Ages 0–6: every boundary is still ahead, so all four tasks are added. Example Age 3:
    	  	// boundary 7 gives an alarm 4 days from now, 14 gives 11 days, 21 gives 18 and 28
    	  	// gives 25.
    	  	if(Age==0||(Age>0)&&(Age < 7)){
    	  		// The long millis from getAlarmTime becomes a decimal string through concatenation
    	  		// with an empty string.
    	  		mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 育成期饲料 "));
    			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
    			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
    			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期  "+Name+"  鸡群("+Type+") 饲料为 产蛋期饲料 "));
    			mTaskDBSQLiteHelper.close();
    			
    					    	  
    	  		}else if((Age==7)||(Age>7)&&(Age < 14)){
    	  			// getAgeDifference(7, Age) is 7 - Age. It is 0 at Age 7, which takes default
    	  			// with the alarm five minutes from now, and -1 at Age 8, which takes case -1.
    	  			// At Ages 9–13 it is -2 to -6, which getAlarmTime matches with no case, so the
    	  			// stage-7 task is stored with alarm "0".
    	  			switch(new PeriodGenerator().getAgeDifference(7, Age)){
    	  				case -1:
    	  					// Age 8 passed the stage-7 boundary one day ago, so the message gets
    	  					// the 昨天 prefix while the alarm is set five minutes from now.
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 育成期饲料 "));
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    	// The stage-28 message in this band and the next two uses mixed
        			    	// English text instead of the 该时期 wording of the first band.
        			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));  					
        			    	mTaskDBSQLiteHelper.close();
    	  					break;
    	  				// Covers Age 7 and Ages 9–13 with the same four tasks but no 昨天 prefix.
    	  				default:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 育成期饲料 "));
        			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));  					
        			    	mTaskDBSQLiteHelper.close();
    	  					break;
    	  			}
    	 
    	  						
    	  			
    	  		}else if((Age==14)||(Age>14)&&(Age < 21)){
    	  			// Same pattern with boundary 14. Age 14 gives difference 0, Age 15 gives -1
    	  			// and the 昨天 prefix, and Ages 16–20 store alarm 0 for the stage-14 task. The
    	  			// 21 and 28 tasks stay in the future; Age 16, for example, gives 5 and 12
    	  			// days.
    	  			switch(new PeriodGenerator().getAgeDifference(14, Age)){
    	  				case -1:
    	  			    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"昨天  该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
    	  			    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
            			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));  					
            			    	mTaskDBSQLiteHelper.close();
    	  					break;
    	  				default:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 "));  					
        			    	mTaskDBSQLiteHelper.close();
    	  					break;
    	  			}
    	 
    	  			
    	  			
    	  		}else if((Age==21)||(Age>21)&&(Age < 28)){
    	  			// Boundary 21: only the 21 and 28 tasks remain. Example Age 24: the difference
    	  			// is -3, so the stage-21 alarm is 0 and the stage-28 alarm is 4 days from now.
    	  			switch(new PeriodGenerator().getAgeDifference(21, Age)){
    	  				case -1:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
            			    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 ")); 
                	    	mTaskDBSQLiteHelper.close();
                	    	break;
    	  				default:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
            			    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"Your Chicken of Entry Name  "+Name+" And Type "+Type+" 饲喂 产蛋期饲料 ")); 
                	    	mTaskDBSQLiteHelper.close();
    	  					break;
    	  			}

    	  			
    	  		}else if((Age==28)||(Age>28)){
    	  			// Age 28 and above adds a single stage-28 task. Age 28 or 29 sets it five
    	  			// minutes from now, with 29 taking the 昨天 prefix. Age 30 or more gives alarm 0
    	  			// because getAlarmTime has no case below -1.
    	  			switch(new PeriodGenerator().getAgeDifference(28, Age)){
    	  				case -1:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"昨天 该时期   "+Name+"  鸡群("+Type+") 饲料为 产蛋期饲料 "));
    	  					mTaskDBSQLiteHelper.close();
    	  					break;
    	  				
    	  				default:
    	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期   "+Name+"  鸡群("+Type+") 饲料为 产蛋期饲料 "));
    	  					mTaskDBSQLiteHelper.close();
    	  					break;
    	  			}
    	 
    	  			
    	  			
    	  		}
    	  	
      	
      
      	
    }

    /**
     * Layer schedule with the same bands, boundaries and alarm arithmetic as
     * setBroilersFeedingAlertTimes. The stage-7 task names 育雏期 feed instead of 育成期, and every
     * message keeps the Chinese 该时期 form with no English stage-28 text.
     */
    @SuppressLint("SimpleDateFormat")
	public void setLayersFeedingAlertTimes(Context context,int Age,String Name,String Type){
    	
    	Date dates = new Date();//创建日期对象
  	  SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy   HH:mm:ss");
  	  
  	  // As in the broiler method, each branch closes this helper after its last add.
  	  TaskDBSQLiteHelper mTaskDBSQLiteHelper=new TaskDBSQLiteHelper(context);
  	  
  	  	// Ages 0–6: all four boundaries are ahead. Example Age 5 gives alarms 2, 9, 16 and 23 days
  	  	// from now.
  	  	if(Age==0||(Age>0)&&(Age < 7)){
			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 育雏期饲料"));
			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
			mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 "));
			mTaskDBSQLiteHelper.close();

  	  		}else if((Age==7)||(Age>7)&&(Age < 14)){
  	  			// Age 7 and Ages 9–13 take default, while Age 8 takes case -1 with the 昨天 prefix.
  	  			// The stage-7 alarm is five minutes ahead for Ages 7 and 8 and 0 for Ages 9–13.
  	  			switch(new PeriodGenerator().getAgeDifference(7, Age)){
  	  				case -1:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 育雏期饲料"));
				    	mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
   			    		mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
					    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 ")); 
   	  					mTaskDBSQLiteHelper.close();
   	  					break;
  	  				default:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(7, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 育雏期饲料"));
        			    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
        			    mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 ")); 
        			    mTaskDBSQLiteHelper.close();
   	  					break;
  	  			}

  	  						
  	  			
  	  		}else if((Age==14)||(Age>14)&&(Age < 21)){
  	  			// Ages 14–20: three tasks, with the stage-14 one handled like the stage-7 one
  	  			// above but against boundary 14.
  	  			switch(new PeriodGenerator().getAgeDifference(14, Age)){
  	  				case -1:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 ")); 
   			    		mTaskDBSQLiteHelper.close();
   			    		break;
  	  				default:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(14, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 ")); 
   			    		mTaskDBSQLiteHelper.close();
  	  					break;
  	  			}

  	  			
  	  		}else if((Age==21)||(Age>21)&&(Age < 28)){
  	  			// Ages 21–27: stage-21 and stage-28 tasks. Example Age 22 takes case -1, and the
  	  			// stage-28 alarm is 6 days ahead.
  	  			switch(new PeriodGenerator().getAgeDifference(21, Age)){
  	  				case -1:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 ")); 
   			    		mTaskDBSQLiteHelper.close();
   			    		break;
  	  				default:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(21, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 生长期饲料 "));
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 "));
   			    		mTaskDBSQLiteHelper.close();
  	  					break;
  	  			}


  	  			
  	  		}else if((Age==28)||(Age>28)){
  	  			// Age 28 and up: one stage-28 task, whose alarm is five minutes ahead for Age 28
  	  			// or 29 and 0 from Age 30.
  	  			switch(new PeriodGenerator().getAgeDifference(28, Age)){
  	  				case -1:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"昨天 该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 "));
  	  					mTaskDBSQLiteHelper.close();
  	  					break;

  	  				default:
  	  					mTaskDBSQLiteHelper.addTask(new TaskTB(Name, f.format(dates),""+new PeriodGenerator().getAlarmTime(28, Age, 0),"该时期 "+Name+" 鸡群("+Type+") 饲料为 产蛋期饲料 "));
  	  					mTaskDBSQLiteHelper.close();
    	  				break;
    	  			}

  	  			
  	  			
  	  		}
  	     }    	
  	  	
  		
  
  
}
